/*
 * Draws one check indicator at the theme's medium icon size. The vector comes from
 * icons.icons(checkType, enabled, checked) and the tint from colors.checkColor(enabled, checked).
 * When the chosen vector changes, the old and new icons cross-fade. If onClick is given, the icon
 * becomes clickable.
 */
package com.welriria.bento.components.internal

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

@Composable
fun BtoCheckItem(
    modifier: Modifier = Modifier,
    checkType: BtoCheckItemCheckType,
    colors: BtoCheckItemColors = BtoCheckItemDefaults.colors(),
    icons: BtoCheckItemIcons = BtoCheckItemDefaults.icons(),
    enabled: Boolean = true,
    checked: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The Box fixes the footprint, so the fillMaxSize icon below always fills exactly the medium
    // icon size.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.size(BentoTheme.foundationIconSize.medium),
    ) {
        // The content is keyed on the returned vector, so only a change of vector animates,
        // including a change to or from null. The fade-in is delayed by 50 ms, so the outgoing
        // icon fades over 0–200 ms and the incoming one over 50–250 ms.
        AnimatedContent(
            targetState = icons.icons(
                checkType = checkType,
                enabled = enabled,
                checked = checked,
            ),
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 200,
                        delayMillis = 50,
                    ),
                    initialAlpha = 0f,
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 200,
                        delayMillis = 0,
                    ),
                    targetAlpha = 0f,
                )
            }, label = "",
        ) { targetIcon ->

            if (targetIcon != null) {
                // The clickable modifier is added only when a handler exists, so a non-interactive
                // item gets no click semantics or ripple.
                val iconModifier = if (onClick != null) {
                    Modifier.fillMaxSize().clickable(
                        onClick = onClick,
                    )
                } else {
                    Modifier.fillMaxSize()
                }
                // A null contentDescription gives the icon no accessibility label of its own.
                Icon(
                    imageVector = targetIcon,
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = colors.checkColor(
                        enabled = enabled,
                        checked = checked,
                    ),
                )
            }
        }
    }
}

/**
 * Renders once for each brand that PreviewsBrandsProvider supplies.
 */
@Preview
@Composable
private fun BtoCheckItemPreview(
    @PreviewParameter(
        PreviewsBrandsProvider::class,
    ) brand: BentoBrand,
) {
    BentoTheme(
        brand = brand,
    ) {
    }
}
