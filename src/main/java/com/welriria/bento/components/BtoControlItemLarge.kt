/*
 * Renders a selectable card that does not keep its own checked state. The whole card reports the
 * inverse of the current `checked` value to `onCheckedChanged`, and the caller must pass the new
 * value back in. Background, border, title and subtitle colors are read from `colors` using the
 * current `enabled` and `checked` flags, so the card restyles each time those values change. The
 * title row ends in a checkmark that scales in and out as `checked` flips, and an optional
 * subtitle and extra content are stacked below it. Two previews draw the card once for each brand
 * supplied by the provider.
 */
package com.welriria.bento.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * `checked` defaults to true, so a caller that leaves it out gets a checked card whose first tap
 * reports false.
 */
@Composable
fun BtoControlItemLarge(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    extraContent: @Composable (() -> Unit)? = null,
    onCheckedChanged: (Boolean) -> Unit,
    titleFontStyle: BentoTextStyle = BtoControlItemLargeDefaults.titleFontStyle,
    subtitleFontStyle: BentoTextStyle = BtoControlItemLargeDefaults.subtitleFontStyle,
    enabled: Boolean = true,
    checked: Boolean = true,
    colors: BtoControlItemLargeColors = BtoControlItemLargeDefaults.colors(),
) {
    // The click handler sits on the container's modifier, which makes the whole card the tap
    // target. When `enabled` is false, `clickable` ignores taps. For example, tapping with
    // `checked` = true calls `onCheckedChanged(false)`, and the checkmark only leaves once the
    // caller recomposes with `checked` = false.
    BtoContainer(
        shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
        modifier = modifier.clickable(enabled = enabled, onClick = { onCheckedChanged.invoke(!checked) }),
        contentPadding = BentoTheme.foundationSpacing.m,
        backgroundColor = colors.backgroundColor(enabled = enabled, checked = checked),
        border = BorderStroke(
            width = BtoControlItemLargeDefaults.border,
            color = colors.borderColor(enabled = enabled, checked = checked)
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // `weight(1f)` gives the title all the width left over after the icon box, so a
                // long title is ellipsized instead of pushing the checkmark out of the row.
                BtoText(
                    text = title,
                    style = titleFontStyle,
                    modifier = Modifier.weight(1f),
                    color = colors.titleColor(
                        enabled = enabled,
                        checked = checked
                    ),
                    overflow = TextOverflow.Ellipsis,
                )
                // This box keeps its icon size even when nothing is drawn inside it, so the space
                // stays reserved and the title width does not jump when the checkmark appears.
                Box(
                    modifier = Modifier
                        .padding(start = BentoTheme.foundationSpacing.xs)
                        .size(BentoTheme.foundationIconSize.medium),
                    contentAlignment = Alignment.TopStart
                ) {
                    // When `checked` changes, the new content scales up from 0 while the old
                    // content scales down to 0 at the same time. Unchecked content is empty, so
                    // unchecking shrinks the icon away. `checkedIconColor()` takes no flags, so
                    // the tint stays the same when the card is disabled.
                    AnimatedContent(
                        targetState = checked,
                        label = "",
                        transitionSpec = {
                            scaleIn(
                                initialScale = 0F,
                            ) togetherWith scaleOut(
                                targetScale = 0F
                            )
                        }
                    ) { isShown ->
                        if (isShown) {
                            Icon(
                                imageVector = BentoTheme.materialIcon.checkmarkCircle,
                                contentDescription = "",
                                modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                                tint = colors.checkedIconColor()
                            )
                        }
                    }
                }
            }
            // A subtitle that is null, empty or only whitespace is skipped together with its
            // spacer, so no gap is left under the title.
            if (subtitle?.isNotBlank() == true) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = subtitle,
                    style = subtitleFontStyle,
                    color = colors.subtitleColor(enabled = enabled, checked = checked),
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Extra content goes last in the column, inside the padded container, so it lies
            // within the card's clickable area.
            extraContent?.invoke()
        }
    }
}

@Preview
@Composable
internal fun BtoControlItemLargePreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        // This preview relies on the default `checked` = true, so the checkmark is visible.
        BtoControlItemLarge(title = "60 x 80 cm", subtitle = "800g", onCheckedChanged = {})
    }
}

@Preview
@Composable
internal fun BtoControlItemLargeWithExtraContentPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        // This preview shows the extra content placed below the subtitle.
        BtoControlItemLarge(
            title = "60 x 80 cm", subtitle = "800g", onCheckedChanged = {}, extraContent = {
                Text("Extra content example")
            }
        )
    }
}
