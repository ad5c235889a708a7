/*
 * Holds the selected option as an animated fractional index and derives each option's text color
 * from it. selectOption animates that index within the caller's scope, and the colors recompute as
 * it moves, so the text fades between options.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class DefaultPublicationCodeSelectorState(
    options: List<PublicationCodeSelectorItem>,
    selectedOption: PublicationCodeSelectorItem,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
) : PublicationCodeSelectorState {
 
    /**
     * Starts at the initial option's position; if selectedOption is not in options, indexOf yields
     * -1.
     */
    private val _selectedIndex = Animatable(options.indexOf(selectedOption).toFloat())
    override val selectedIndex: Float
        get() = _selectedIndex.value
 
    private val numOptions = options.size
 
    // Each option's color blends toward the selected color the closer it is to the animated index.
    private val _textColors = derivedStateOf {
        (0 until numOptions).map {
            // Example: at index 1.3, option 1 gets fraction 0.7 and option 2 gets 0.3. Option 0 is
            // 1.3 away, capped at 1, so it stays unselected.
            lerp(
                start = unselectedTextColor,
                stop = selectedTextColor,
                fraction = 1f - abs(selectedIndex - it).coerceAtMost(1f)
            )
        }
    }
 
    override val textColors: List<Color>
        get() = _textColors.value
 
    private val animationSpec = tween<Float>(
        durationMillis = 500,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
 
    /**
     * Calling this during an animation retargets the same Animatable, which cancels the earlier
     * animateTo.
     */
    override fun selectOption(scope: CoroutineScope, index: Int) {
        scope.launch {
            _selectedIndex.animateTo(index.toFloat(), animationSpec)
        }
    }
}
