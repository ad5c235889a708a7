/*
 * Draws annotated text through BtoText and reports which character offset was tapped, by storing
 * each new text layout in remembered state and using it to convert tap positions into offsets.
 */
package com.welriria.bento.components.internal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Defaults come from BentoTheme, and onClick receives a character offset within text, not a pixel
 * position.
 */
@Composable
fun BtoClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: BentoTextStyle = BentoTheme.materialFontStyle.body,
    color: Color = BentoTheme.materialColor.text,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    // Latest text layout, used to map a tap position to a character offset
    var ref = remember { mutableStateOf<TextLayoutResult?>(null) }

    // The tap handler is appended after the caller's modifier, so it attaches to the same element
    // as the caller's modifiers.
    BtoText(
        text = text,
        style = style,
        modifier = modifier
            .pointerInput(onClick) {
                // Because pointerInput is keyed on onClick, a new lambda restarts this detector,
                // and a tap before the first layout is silently dropped.
                detectTapGestures{pos ->
                    ref.value?.let {onClick(it.getOffsetForPosition(pos))}
                }
            },
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = {ref.value = it; onTextLayout(it)}
    )
}
