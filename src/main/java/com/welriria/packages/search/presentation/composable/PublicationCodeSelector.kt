/*
 * Draws a segmented selector of two or more publication-code options in a fixed 250 by 40 dp pill,
 * with a highlighted indicator behind the chosen option. PublicationCodeSelector checks its
 * inputs, gets a state object from rememberPublicationCodeSelectorState, and pushes the current
 * selection into it from a LaunchedEffect. The layout reads per-option text colours and the
 * selected index from that state. A custom measure policy splits the width into equal slots,
 * places the indicator under the selected slot and then places the options on top.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * Composable function to display publication code selector.
 *
 * @param options selector options
 * @param selectedOption selected option
 * @param onOptionSelected on selected option lambda
 * @param enabled enabled / disabled selector
 */
@Composable
public fun PublicationCodeSelector(
    options: List<PublicationCodeSelectorItem>,
    selectedOption: PublicationCodeSelectorItem,
    onOptionSelected: (PublicationCodeSelectorItem) -> Unit,
    enabled: Boolean = true,
) {
    // Both checks throw IllegalArgumentException during composition. The second uses equals, so
    // selectedOption must be equal to an entry in the list.
    require(options.size >= 2) { "PublicationCodeSelector composable requires at least 2 options" }
    require(options.contains(selectedOption)) { "Invalid selected option [$selectedOption]" }

    // The brand colour becomes the selected text colour and the contrast colour the unselected
    // one.
    val contentBackgroundBrandColor = BentoTheme.materialColor.contentBackgroundBrand
    val textContrastColor = BentoTheme.materialColor.textContrast
    val state = rememberPublicationCodeSelectorState(
        options = options,
        selectedOption = selectedOption,
        selectorPrimaryColor = contentBackgroundBrandColor,
        selectorSecondaryColor = textContrastColor,
    )

    // Re-runs whenever the list or the selection changes and hands over the effect's coroutine
    // scope, which Compose cancels on the next key change or when the selector leaves composition.
    // indexOf returns the first equal entry, and the require above keeps it from being -1.
    LaunchedEffect(key1 = options, key2 = selectedOption) {
        state.selectOption(
            scope = this,
            index = options.indexOf(selectedOption),
        )
    }

    // Each option emits two children, an Option box and a Background box, so three options arrive
    // as Option, Background, Option, Background, Option, Background.
    Layout(
        content = {
            val textColors = state.textColors

            options.forEachIndexed { index, optionItem ->
                val optionModifier = Modifier
                    .layoutId(PublicationCodeSelectorOption.Option)
                    .clickable(enabled = enabled) {
                        // Only reports the tap. The indicator moves once the caller recomposes
                        // with the new selectedOption.
                        onOptionSelected(optionItem)
                    }

                Box(modifier = optionModifier, contentAlignment = Alignment.Center) {
                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                            imageVector = optionItem.icon,
                            contentDescription = optionItem.title,
                            tint = textColors[index],
                        )
                        Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                        BtoText(
                            text = optionItem.title,
                            style = BentoTheme.materialFontStyle.body,
                            color = textColors[index],
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }

                val backgroundItemModifier = Modifier
                    .layoutId(PublicationCodeSelectorOption.Background)
                    .clip(RoundedCornerShape(size = BentoTheme.foundationRadius.rounded))
                    .background(BentoTheme.materialColor.contentBackgroundHighlighted)

                // Only the first of these boxes is measured and placed. The others are never
                // placed.
                Box(modifier = backgroundItemModifier)
            }
        },
        measurePolicy = { measurables, constraints ->
            val optionWidth = constraints.maxWidth.div(options.size)

            val childConstraints = Constraints.fixed(optionWidth, constraints.maxHeight)

            val optionPlaceables = measurables
                .filter { it.layoutId == PublicationCodeSelectorOption.Option }
                .map { it.measure(constraints = childConstraints) }

            // Only the first background item is measured and placed as the selection indicator
            val backgroundPlaceable = measurables
                .first { it.layoutId == PublicationCodeSelectorOption.Background }
                .measure(constraints = childConstraints)

            layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                // Placed before the options so it draws beneath them. Slot width uses integer
                // division: with a 500 px maximum width and three options, each slot is 166 px and
                // 2 px stay unused at the end. With selectedIndex 2 the indicator starts at x =
                // 332, and toInt drops any fraction of the product.
                backgroundPlaceable.placeRelative(
                    x = (state.selectedIndex * optionWidth).toInt(),
                    y = 0,
                )

                // Options sit side by side at multiples of the slot width. Constraints.fixed
                // forces each one to exactly the slot width and the full height.
                optionPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(x = optionWidth * index, y = 0)
                }
            }
        },
        modifier = Modifier
            .width(250.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(size = BentoTheme.foundationRadius.rounded))
            .background(BentoTheme.materialColor.contentBackgroundHighlightedDark),
    )
}

/**
 * remember has no keys, so the state is built from the first call's options, selection and colours
 * and then kept across recompositions. Later selection changes reach it only through selectOption
 * in PublicationCodeSelector.
 */
@Composable
public fun rememberPublicationCodeSelectorState(
    options: List<PublicationCodeSelectorItem>,
    selectedOption: PublicationCodeSelectorItem,
    selectorPrimaryColor: Color,
    selectorSecondaryColor: Color,
): DefaultPublicationCodeSelectorState {
    return remember {
        DefaultPublicationCodeSelectorState(
            options = options,
            selectedOption = selectedOption,
            selectedTextColor = selectorPrimaryColor,
            unselectedTextColor = selectorSecondaryColor,
        )
    }
}
