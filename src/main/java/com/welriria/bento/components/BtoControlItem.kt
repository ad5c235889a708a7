package com.welriria.bento.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.welriria.bento.components.internal.BtoCheckItem
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoCheckItemColors
import com.welriria.bento.components.internal.BtoCheckItemDefaults
import com.welriria.bento.components.internal.BtoCheckItemIcons
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * A versatile checkable list item.
 *
 * This composable renders a check indicator (based on [checkType]), a title, an optional subtitle,
 * and optional leading/trailing icons. It resolves colors and icons for the checked and
 * enabled/disabled states.
 *
 * @param title The main text label of the item.
 * @param onCheckedChanged The callback invoked with the toggled value when the user clicks the control item.
 * @param subtitle An optional secondary text to display below the [title]. Defaults to null.
 * @param titleFontStyle The typography text style applied to [title]. Defaults to [BtoControlItemDefaults.titleFontStyle].
 * @param subtitleFontStyle The typography text style applied to [subtitle]. Defaults to [BtoControlItemDefaults.subtitleFontStyle].
 * @param leadingIcon An optional composable content rendered directly to the left of the text.
 * @param trailingIcon An optional composable content rendered directly to the right of the text.
 * @param checkType Defines the type of the check indicator. Defaults to CHECK_BOX.
 * @param enabled Controls the enabled state. When false, the item is not clickable and is rendered with the disabled colors. Defaults to true.
 * @param checked Whether the control item is checked. Controls the visual state of both the check indicator and text colors. Defaults to true.
 * @param colors [BtoControlItemColors] that will be used to resolve the text colors for this control item in different states. Defaults to [BtoControlItemDefaults.colors].
 * @param checkColors [BtoCheckItemColors] that will be used to resolve the check indicator colors for different states. Defaults to [BtoCheckItemDefaults.colors].
 * @param checkIcons [BtoCheckItemIcons] that will be used to resolve the icons for different check types and states. Defaults to [BtoCheckItemDefaults.icons].
 * @param modifier [Modifier] to be applied to the root [Row].
 */
@Composable
fun BtoControlItem(
    title: String,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleFontStyle: BentoTextStyle = BtoControlItemDefaults.titleFontStyle,
    subtitleFontStyle: BentoTextStyle = BtoControlItemDefaults.subtitleFontStyle,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    checkType: BtoCheckItemCheckType = BtoCheckItemCheckType.CHECK_BOX,
    enabled: Boolean = true,
    checked: Boolean = true,
    colors: BtoControlItemColors = BtoControlItemDefaults.colors(),
    checkColors: BtoCheckItemColors = BtoCheckItemDefaults.colors(),
    checkIcons: BtoCheckItemIcons = BtoCheckItemDefaults.icons(),
) {
    // The whole row is the click target, so tapping the title or either icon toggles the item as
    // well, not only the indicator.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .conditional(enabled) {
                // The lambda is remembered against both onCheckedChanged and checked, so each
                // toggle builds a new one that inverts the current value; keying on the callback
                // alone would keep reporting the first state it saw.
                clickable(onClick = remember(onCheckedChanged, checked) { { onCheckedChanged(!checked) } })
            }
            .padding(BentoTheme.foundationSpacing.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator receives the same checked and enabled values as the text, so both always
        // show the same state.
        BtoCheckItem(checked = checked, enabled = enabled, checkType = checkType, colors = checkColors, icons = checkIcons)

        // Each optional icon brings its own leading spacer, so an absent icon leaves no double
        // gap.
        if (leadingIcon != null) {
            Spacer(Modifier.width(BentoTheme.foundationSpacing.m))
            leadingIcon()
        }

        // This spacer always comes before the text, separating it from the check indicator or from
        // the leading icon when one is shown.
        Spacer(Modifier.width(BentoTheme.foundationSpacing.m))

        // The text column takes all remaining width, which keeps the trailing icon pinned to the
        // end of the row however short the title is.
        Column(modifier = Modifier.weight(1f)) {
            BtoText(text = title, style = titleFontStyle, color = colors.titleColor(enabled = enabled))
            // A null, empty or whitespace-only subtitle is skipped together with its spacer, so a
            // title-only item has no gap below the title.
            if (subtitle != null && subtitle.isNotBlank()) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(text = subtitle, style = subtitleFontStyle, color = colors.subtitleColor(enabled = enabled))
            }
        }

        if (trailingIcon != null) {
            Spacer(Modifier.width(BentoTheme.foundationSpacing.m))
            trailingIcon()
        }
    }
}

// ======================================================
// Preview
// ======================================================

@Preview
@Composable
private fun ControlItemPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(brand) {
    Column {
        // The item does not hold its own checked state; the caller keeps it and writes back the
        // value passed to onCheckedChanged.
        var checked1 by remember { mutableStateOf(true) }
        BtoControlItem(
            title = "Standard list item",
            onCheckedChanged = { checked1 = it },
            checked = checked1,
            leadingIcon = { Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp)) }
        )

        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = BentoTheme.materialColor.contentDivider)

        // This second item starts unchecked, so the preview shows both states of an enabled item.
        var checked2 by remember { mutableStateOf(false) }
        BtoControlItem(
            title = "Standard list item",
            onCheckedChanged = { checked2 = it },
            checked = checked2
        )
    }
}

/**
 * Disabled items are shown both checked and unchecked with a subtitle and both icons, so every
 * disabled color is on screen at once.
 */
@Preview
@Composable
private fun ControlItemDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(brand) {
    Column {
        // With enabled false the onCheckedChanged lambda is never invoked, so an empty lambda is
        // enough here.
        BtoControlItem(
            title = "Standard list item",
            subtitle = "This is a detailed description",
            onCheckedChanged = {},
            checked = true,
            enabled = false,
            leadingIcon = { Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp)) },
            trailingIcon = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) }
        )

        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = BentoTheme.materialColor.contentDivider)

        BtoControlItem(
            title = "Standard list item",
            subtitle = "This is a detailed description",
            onCheckedChanged = {},
            checked = false,
            enabled = false,
            leadingIcon = { Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp)) },
            trailingIcon = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) }
        )
    }
}
