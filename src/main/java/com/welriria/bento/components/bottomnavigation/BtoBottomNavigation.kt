package com.welriria.bento.components.bottomnavigation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * A single bottom navigation item, placed in the row of a navigation bar.
 *
 * @param selected Whether this item is selected.
 * @param onClick A lambda that will be called when this item is clicked.
 * @param icon A [ImageVector] that will show as an icon.
 * @param modifier The modifier to be applied to this item.
 * @param enabled Represents whether this button is enabled. If not enabled, [onClick] will not be
 * invoked.
 * @param text The string that will show as the label for this item.
 * @param alwaysShowLabel If true, the text of this item will always be shown. If false, it will be
 * hidden when not selected.
 * @param interactionSource The [MutableInteractionSource] for the interactions of this item.
 * @param textStyle Text style of the label when this item is not selected.
 * @param textStyleSelected Text style of the label when this item is selected.
 * @param colors Color parameters applied to this item.
 */
@Composable
fun RowScope.BtoBottomNavigation(
    selected: Boolean,
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: BentoTextStyle = BentoTheme.componentsParams.btoBottomNavigation().textStyle,
    textStyleSelected: BentoTextStyle = BentoTheme.componentsParams.btoBottomNavigation().textStyleSelected,
    colors: BtoBottomNavigationColors = BentoTheme.componentsParams.btoBottomNavigation().colors
) {
    // The same selected/unselected color feeds both the icon tint and the label, so the two always
    // animate together; disabled items also use the unselected color.
    val contentColor: Color = if(selected) colors.selectedContentColor() else colors.unselectedContentColor()
    // Animates towards the new color on each change of selected; the first composition starts at
    // the target, so there is no fade on first display.
    val animatedContentColor by animateColorAsState(targetValue = contentColor, label = "")

    // Read here, outside remember, so the ripple theme below is built from the value present at
    // first composition.
    val indicatorColor = colors.indicatorColor()
    // Created once; the ripple keeps the indicator color of the first composition
    val rippleTheme = remember { BtoBottomNavigationRippleTheme(indicatorColor) }

    // Overrides the ripple only for this item's content, so the press ripple uses the indicator
    // color instead of the platform default.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleTheme.configuration()) {
        // Picked outside the label lambda so the label recomposes with the right style when
        // selected flips.
        val textStyleFinal = if(selected) textStyleSelected else textStyle
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = {
                Icon(
                    imageVector = icon,
                    contentDescription = text,
                    modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                    tint = animatedContentColor
                )
            },
            modifier = modifier,
            enabled = enabled,
            label = if(text != null) {
                {
                    // Limited to one line so a long label cannot grow the bar's height.
                    BtoText(
                        text = text,
                        style = textStyleFinal,
                        color = animatedContentColor,
                        maxLines = 1
                    )
                }
            } else  {
                // With a null label no text slot is reserved, so alwaysShowLabel has no visible
                // effect.
                null
            },
            alwaysShowLabel = alwaysShowLabel,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = colors.selectedContentColor(),
                selectedTextColor = colors.selectedContentColor(),
                indicatorColor = colors.indicatorColor(),
                unselectedIconColor = colors.unselectedContentColor(),
                unselectedTextColor = colors.unselectedContentColor(),
                disabledIconColor = colors.unselectedContentColor(),
                disabledTextColor = colors.unselectedContentColor()
            ),
            interactionSource = interactionSource,
        )
    }
}
