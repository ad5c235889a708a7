/*
 * Provides the design system's text in two overloads. The String form wraps its input in an
 * AnnotatedString and forwards every argument to the AnnotatedString form, which alone calls
 * Material3 Text. That form applies the style's allCaps flag and passes the style's underlying
 * textStyle, so changes to text rendering belong there.
 */
package com.welriria.bento.components.internal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.intl.LocaleList

import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * The design system's text: draws [text] in a [BentoTextStyle] (upper-cased when the style is
 * allCaps) and in [color], the theme's text colour by default.
 */
@Composable
fun BtoText(
    text: String,
    modifier: Modifier = Modifier,
    style: BentoTextStyle = BentoTheme.materialFontStyle.body,
    color: Color = BentoTheme.materialColor.text,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Delegating keeps plain and annotated strings rendered the same way; any new parameter must
    // be added to both overloads and forwarded here.
    BtoText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style,
        color = color,
        textAlign = textAlign,
        textDecoration = textDecoration,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

@Composable
fun BtoText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: BentoTextStyle = BentoTheme.materialFontStyle.body,
    color: Color = BentoTheme.materialColor.text,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Upper-casing uses the current locale list, so under a Turkish locale i becomes dotted İ. The
    // color passed here takes precedence over the colour in style.textStyle unless it is
    // Color.Unspecified.
    Text(
        text = if (style.allCaps) text.toUpperCase(LocaleList.current) else text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        textDecoration = textDecoration,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style.textStyle,
    )
}
