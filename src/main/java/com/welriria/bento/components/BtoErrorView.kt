package com.welriria.bento.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Composable function to display an error view component.
 *
 * This view is used to display a error message to users when an error occurs,
 * along with an optional subtitle and an icon
 *
 * @param title The main text displayed as the title.
 * @param modifier The [Modifier] to be applied to this composable..
 * @param subtitle The secondary text displayed as the subtitle. Defaults to the generic "try again later" error string.
 * @param image The [ImageVector] icon to be displayed. Default is a sad face icon.
 */
@Composable
fun BtoErrorView(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = stringResource(R.string.generic_error_try_again_later),
    image: ImageVector = BentoTheme.materialIcon.faceSad,
) {
    // Passing onClick as null is what hides the retry button for this variant.
    CoreErrorView(title, subtitle, image, modifier, onClick = null)
}

/**
 * Another variant of the [BtoErrorView] that includes a "Try Again" button.
 * By clicking this button you can retry your action, by invoking the action lambda.
 * Uses [BtoButton] under the hood with `secondaryColors`
 *
 * @param title The main text displayed as the title.
 * @param modifier The [Modifier] to be applied to this composable..
 * @param subtitle The secondary text displayed as the subtitle. Defaults to the generic "try again later" error string.
 * @param image The [ImageVector] icon to be displayed. Default is a beach icon.
 * @param onClick The lambda invoked when "Try Again" button is clicked.
 */
@Composable
fun BtoErrorViewReload(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = stringResource(R.string.generic_error_try_again_later),
    image: ImageVector = BentoTheme.materialIcon.beach,
    onClick: () -> Unit,
) {
    CoreErrorView(title, subtitle, image, modifier, onClick)
}

/**
 * Shared layout for both public error views; the order is icon, title, optional subtitle, then
 * optional button.
 */
@Composable
private fun CoreErrorView(
    title: String,
    subtitle: String,
    image: ImageVector,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
){
    // The xl padding is applied after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Box(
        modifier = modifier
            .padding(all = BentoTheme.foundationSpacing.xl),
    ) {
        // wrapContentSize plus Center keeps the block centred in whatever space the caller's
        // modifier gives the Box, while items stack from the top inside the column.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {

            // The icon is decorative, so contentDescription is null and screen readers announce
            // only the title and subtitle text.
            Icon(
                imageVector = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = BentoTheme.foundationSpacing.s)
                    .size(BentoTheme.foundationIconSize.huge),
                tint = BentoTheme.materialColor.iconPrimary,
            )

            BtoText(
                text = title,
                style = BentoTheme.materialFontStyle.lead,
                color = BentoTheme.materialColor.text,
                textAlign = TextAlign.Center
            )

            // A blank subtitle (empty or whitespace only) drops the whole subtitle row, including
            // its top padding, so callers can pass "" to show only the title.
            if (subtitle.isNotBlank()) {
                BtoText(
                    text = subtitle,
                    style = BentoTheme.materialFontStyle.bodySmall,
                    modifier = Modifier
                        .padding(top = BentoTheme.foundationSpacing.xs),
                    color = BentoTheme.materialColor.text,
                    textAlign = TextAlign.Center
                )
            }

            // The button exists only for the reload variant; BtoErrorView passes null, so the same
            // layout serves both without an empty button slot.
            if(onClick != null) {
                val buttonText = stringResource(R.string.generic_error_screen_try_again_button)
                val colorParams =
                    BentoTheme.componentsParams.btoButton().secondaryColors
                // fillMaxWidth spans the column's width, which is set by its widest child, so the
                // button matches the title or subtitle width rather than the screen.
                BtoButton(
                    onClick = onClick,
                    text = buttonText,
                    modifier = Modifier
                        .padding(top = BentoTheme.foundationSpacing.l)
                        .fillMaxWidth(),
                    colors = colorParams
                )
            }
        }
    }
}

/**
 * Renders once for each brand from PreviewsBrandsProvider, so every theme can be checked with the
 * default subtitle and icon.
 */
@Composable
private fun ErrorViewPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand) {
        BtoErrorView("This is the Error Title")
    }
}

@Composable
private fun ErrorViewReloadPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand) {
        // The empty lambda is enough to make the retry button appear in the preview.
        BtoErrorViewReload("This is the Error Title") {

        }
    }
}
