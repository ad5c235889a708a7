/*
 * Shows a modal progress box whose colours and dimensions come from two interfaces, which
 * BtoFloatingLoaderDefaults fills when the caller passes none. The dialog holds a centred column
 * with the spinner and an optional caption. All styling is read through those two objects during
 * composition, so either one can be swapped to restyle the loader without changing the layout.
 */
package com.welriria.bento.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * A modal loader: a progress indicator, with an optional [text] below it, in a small box floating
 * over the screen. Back and outside taps don't close it; [onDismissRequest] is what the dialog
 * reports when they are tried.
 */
@Composable
fun BtoFloatingLoader(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    colors: BtoFloatingLoaderColors = BtoFloatingLoaderDefaults.colors(),
    sizes: BtoFloatingSizes = BtoFloatingLoaderDefaults.sizes(),
) {
    // Since neither back nor outside taps dismiss it, the caller hides the loader by no longer
    // composing it, for example once loading ends.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The width is fixed at sizes.width(), while the height only has a floor, so a long
        // caption makes the box grow downward. The background comes before the padding, so the
        // rounded fill covers the padded area as well.
        Column(
            modifier = modifier
                .width(sizes.width())
                .defaultMinSize(minHeight = sizes.minHeight())
                .background(colors.backgroundColor(), RoundedCornerShape(BentoTheme.foundationRadius.large))
                .padding(BentoTheme.foundationSpacing.l),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = colors.progressColor())
            // With a null text only the spinner remains, centred in a box at least minHeight tall.
            if (text != null) {
                BtoText(
                    text = text,
                    modifier = Modifier.padding(top = BentoTheme.foundationSpacing.m),
                    style = BentoTheme.materialFontStyle.body,
                    color = colors.contentColor(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

object BtoFloatingLoaderDefaults {
    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        progressColor: Color = BentoTheme.materialColor.iconAccent,
        contentColor: Color = BentoTheme.materialColor.text,
    ): BtoFloatingLoaderColors = DefaultBtoFloatingLoaderColors(backgroundColor, progressColor, contentColor)

    @Composable
    fun sizes(): BtoFloatingSizes = DefaultBtoFloatingSizes(width = 200.dp, minHeight = 120.dp)
}
