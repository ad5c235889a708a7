package com.welriria.bento.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * **BtoBanner** is a highly customizable information display component that can be used in various contexts,
 * such as notifications, alerts, or informational blocks. It supports full customization of content, style,
 * and interaction.
 *
 *
 * ## Overview
 *
 * The `BtoBanner` component offers extensive customization options:
 * - **Title**: Main headline text.
 * - **Message**: Supporting description text.
 * - **Action**: Optional clickable text.
 *
 * All components are styled using theme-aware defaults and fully customizable through parameters.
 *
 *
 * ## Parameter Reference
 *
 * @param title The main text at the top. Optional.
 * @param message The secondary description text. Optional.
 * @param modifier Modifier to apply to the root container (`Surface`).
 * @param colors Defines color behavior for all visual elements. Can be customized using [BtoBannerDefaults.colors].
 * @param borderWidth Width of the outline border.
 * @param actionText Text for the optional action link (like "Contact support").
 * @param onActionClick Lambda triggered when the action text is tapped. If null, the action text is not clickable. Optional.
 *
 *
 * ## Usage
 *
 * ### Basic
 *
 * ```kotlin
 * BtoBanner(
 *     title = "Update Available",
 *     message = "A new version of the app is ready to install."
 * )
 * ```
 *
 * With an action:
 *
 * ```kotlin
 * BtoBanner(
 *     title = "Connection Lost",
 *     message = "Trying to reconnect...",
 *     actionText = "Try Again",
 *     onActionClick = { println("Try again clicked") }
 * )
 * ```
 *
 *
 * ## Remarks
 *
 * - `BtoBanner` wraps its content in a `Surface` with rounded corners and a border.
 * - Only **non-null** text fields will be shown. Null or blank values are skipped entirely.
 * - All `Text` components are styled using consistent theme-based typography.
 *
 *
 * ## See also
 *
 * - [BtoBannerColors]
 * - [BtoBannerDefaults]
 * - [BentoTheme]
 */
@Composable
fun BtoBanner(
    title: String? = null,
    message: String? = null,
    modifier: Modifier = Modifier,
    colors: BtoBannerColors = BtoBannerDefaults.colors(),
    borderWidth: Dp = BentoTheme.foundationBorder.medium,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    // The shape, border and background are all passed to Surface, so the border follows the large
    // corner radius. The caller's modifier is applied outside the content padding.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
        color = colors.background(),
        border = BorderStroke(borderWidth, colors.border()),
        content = {
            Column(
                modifier = Modifier.padding(BentoTheme.foundationSpacing.l)
            ) {
                // A blank string, such as "   ", is skipped the same way as null. No text and no
                // spacer are emitted for it.
                if (!title.isNullOrBlank()) {
                    BtoText(
                        text = title,
                        style = BtoBannerDefaults.titleFontStyle,
                        color = colors.titleText()
                    )
                    // This spacer belongs to the title, so a title with no message and no action
                    // still leaves xs of empty space at the bottom. Moving it into the message
                    // branch would drop the gap only when there is no title.
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                }

                // A message is never followed by its own spacer. Any gap before the action comes
                // from the action branch.
                if (!message.isNullOrBlank()) {
                    BtoText(
                        text = message,
                        style = BtoBannerDefaults.messageFontStyle,
                        color = colors.messageText()
                    )
                }
                // The action is shown whenever actionText has content, even if onActionClick is
                // null. In that case the text is drawn but does not react to taps.
                if (!actionText.isNullOrBlank()) {
                    // The m gap above the action is always added, whether or not a title or
                    // message came before it. A banner with only an action therefore starts with
                    // this gap under the top padding.
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    // The Box spans the full width, so that BottomEnd alignment pushes the action
                    // text to the trailing edge instead of leaving it at the start of the column.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        BtoText(
                            text = actionText,
                            style = BtoBannerDefaults.actionFontStyle,
                            color = colors.actionText(),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .conditional(onActionClick != null) {
                                    // The lambda uses a safe call even though the condition above
                                    // already checked onActionClick. The modifier block is a
                                    // separate lambda, so the compiler cannot smart-cast the
                                    // captured parameter inside it.
                                    this.clickable { onActionClick?.invoke() }
                                }
                        )
                    }
                }
            }
        }
    )
}


@Preview(name = "01. Banner Preview")
@Composable
private fun BannerPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // BentoTheme is supplied here so that the BentoTheme reads below resolve for the brand given
    // by the preview provider.
    BentoTheme(brand = brand) {
        Column(
            modifier = Modifier
                .background(BentoTheme.materialColor.screenBackground)
                .padding(BentoTheme.foundationSpacing.l),
            verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.l)
        ) {
            BtoBanner(
                title = "Información importante",
                message = "Este es un banner informativo.",
            )
            BtoBanner(
                title = "Información importante",
                message = "Este es un banner informativo con una acción.",
                actionText = "Más información",
                onActionClick = {},
            )
            // This case passes a title although its message says there is no title. It renders the
            // same layout as the action case above.
            BtoBanner(
                title = "Título",
                message = "Este es un banner informativo sin título.",
                actionText = "Más información",
                onActionClick = {},
            )
            // Title only, with a null message. This shows the trailing xs spacer that the title
            // always adds.
            BtoBanner(
                title = "Información importante",
                message = null,
            )
            BtoBanner(
                title = "Información importante",
                message = null,
                actionText = "Más información",
                onActionClick = {},
            )
            BtoBanner(
                title = null,
                message = "Este es un banner informativo sin título.",
            )
            BtoBanner(
                title = null,
                message = "Este es un banner informativo sin título.",
                actionText = "Más información",
                onActionClick = {},
            )
        }
    }
}
