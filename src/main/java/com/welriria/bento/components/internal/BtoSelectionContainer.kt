package com.welriria.bento.components.internal

import com.welriria.bento.components.utils.PreviewBentoComponent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 *
 * A selection container including data of the selection and the content inside it.
 *
 * Usage:
 *
 * ```kotlin
 *
 *    BtoSelectionContainer {
 *        Text(
 *            text = "Text inside component..."
 *        )
 *    }
 * ```
 *
 * @param colors Colors used to customize the component according to the context in which it is used
 * @param modifier Modifiers to be added to the component (`Modifier.*`)
 * @param content The content of the selection container
 */
@Composable
internal fun BtoSelectionContainer(
    colors: BtoSelectionContainerColors = BentoTheme.componentsParams.btoSelectionContainer().colors,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {

    // Rebuilt on every recomposition from the two color functions, so a color change in the theme
    // or in the passed colors reaches the selection without extra state.
    val textSelectionColors = TextSelectionColors(
        handleColor = colors.textSelectionHandleColor(),
        backgroundColor = colors.textSelectionBackgroundColor()
    )


    // The provider must wrap SelectionContainer, because selectable text inside reads
    // LocalTextSelectionColors when it draws handles and highlight; outside it, the Material
    // defaults would apply.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        SelectionContainer(
            modifier = modifier,
            content = content
        )
    }
}


///
// Preview
///

@PreviewBentoComponent
@Composable
internal fun BtoSelectionContainerPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    // The theme is needed here because the default colors argument reads
    // BentoTheme.componentsParams.
    BentoTheme(brand = brand) {
        BtoSelectionContainer {
            Text(
                "Text selectable"
            )
        }
    }
}
