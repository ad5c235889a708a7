package com.welriria.bento.components.tabView

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.BtoIcon
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.icons.BentoIcon
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * BentoTab
 *
 * BentoTab is a component that wraps the official Material 3 [Tab] component.
 * This component is the visual representation of a tab within a tab row.
 * It must be used within a tab row, such as [BtoTabRow] or [BtoScrollableTabRow].
 *
 *
 * @param selected is the current selected state. If true, the selected style will be applied.
 * @param text is the text that will be displayed in the tab.
 * @param onClick is the callback that will be called when the tab is pressed.
 * @param modifier is the modifier that you will like to apply to the tab.
 * @param enabled is the enabled state. If false, the tab will be disabled.
 * @param icon is the icon that will be displayed in the tab. This will be rendered above the text.
 * @param interactionSource is the interaction source that will be used to track the interaction state.
 * @param selectedTextStyle is the text style that will be applied to the selected tab.
 * @param unselectedTextStyle is the text style that will be applied to the unselected tab.
 * @param selectedContentColor is the color of the content when the tab is selected.
 * @param unselectedContentColor is the color of the content when the tab is unselected.
 * */
@Composable
fun BtoTab(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember {
        // Created once per composition of this tab and kept across recompositions, so pressed and
        // hover state survive while a caller does not supply its own source.
        MutableInteractionSource()
    },
    selectedTextStyle: BentoTextStyle = BtoTabDefaults.selectedTextFontStyle,
    unselectedTextStyle: BentoTextStyle = BtoTabDefaults.unselectedTextStyle,
    selectedContentColor: Color = BtoTabDefaults.colors().selectedContentColor(),
    unselectedContentColor: Color = BtoTabDefaults.colors().unselectedContentColor(),
) {
    // The same selected and unselected colors are handed to Tab as well as to the text, so the
    // icon and indicator ripple follow the selection state just as the label does.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = {
            val style = when (selected) {
                // Style and color are picked here from the selected flag, so a change in selection
                // restyles the label on the next recomposition without extra state.
                true -> selectedTextStyle
                false -> unselectedTextStyle
            }
            val color = when (selected) {
                // The text gets an explicit color rather than inheriting the content color from
                // Tab, so the label always uses exactly the color passed for its state.
                true -> selectedContentColor
                false -> unselectedContentColor
            }

            BtoText(
                text = text,
                style = style,
                color = color,
                maxLines = 2,
            )
        },
        icon = icon,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
        interactionSource = interactionSource,
    )
}

/**
 * Each preview is rendered once per brand supplied by PreviewsBrandsProvider, so every brand theme
 * shows the tab.
 */
@Preview(
    name = "BtoTab - Unselected",
)
@Composable
private fun TabUnselectedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
): Unit = BentoTheme(brand = brand) {
    // A tab sizes to its content; the full-width column centers it so it reads as a lone tab
    // rather than one stretched across the row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BtoTab(
            selected = false,
            text = "Tab",
            onClick = { /* Do nothing */ },
        )
    }
}

@Preview(
    name = "BtoTab - Selected",
)
@Composable
private fun TabSelectedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
): Unit = BentoTheme(brand = brand) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BtoTab(
            selected = true,
            text = "Tab",
            onClick = { /* Do nothing */ },
        )
    }
}

/**
 * The fixed height of 100 dp leaves room for the icon stacked above the text, which needs more
 * height than a text-only tab.
 */
@Preview(
    name = "BtoTab - Selected Icon",
)
@Composable
private fun TabSelectedWithIconPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
): Unit = BentoTheme(brand = brand) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BtoTab(
            selected = true,
            text = "Tab",
            onClick = { /* Do nothing */ },
            icon = {
                BtoIcon(
                    imageVector = BentoIcon.Foundation.Add,
                    tint = BentoTheme.foundationColor.grey000,
                    contentDescription = null,
                )
            }
        )
    }
}
