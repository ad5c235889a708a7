/*
 * Turns an HTML-marked string into styled Compose text and, when given a callback, reports which
 * link was tapped. BtoEnrichedText converts the raw string once with asHTML and then uses either
 * BtoClickableText or plain BtoText. Only the clickable path sends tap offsets to onItemClick,
 * which reads the "url_tag" annotation at that offset and sorts the href into mail, phone or web
 * before calling the callback. The two previews render the same sample markup for each brand, one
 * without a callback and one with a callback.
 */
package com.welriria.bento.components.internal

import com.welriria.bento.components.utils.PreviewBentoComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.core.extensions.asHTML
import com.welriria.core.utils.HrefUtils

@Composable
fun BtoEnrichedText(
    text: String,
    style: BentoTextStyle,
    modifier: Modifier = Modifier,
    color: Color = BentoTheme.materialColor.text,
    linkColor: Color = BentoTheme.materialColor.textLink,
    linkTextDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign? = null,
    onHtmlLinkClicked: ((LinkClicked) -> Unit)? = null,
) {
    // The font size comes from the chosen style, so the converted markup is sized to match the
    // surrounding text. Link color and decoration go to the conversion, not to the text
    // composable.
    val annotatedString = text.asHTML(style.textStyle.fontSize, linkColor, linkTextDecoration)
    // A null callback makes the links untappable, because the plain BtoText branch gets no click
    // handler.
    if (onHtmlLinkClicked != null) {
        BtoClickableText(
            text = annotatedString,
            modifier = modifier,
            style = style,
            color = color,
            textAlign = textAlign,
            onClick = { onItemClick(annotatedString, it, onHtmlLinkClicked) },
        )
    } else {
        BtoText(
            text = annotatedString,
            style = style,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
        )
    }
}

private fun onItemClick(
    content: AnnotatedString,
    index: Int,
    onHtmlLinkClicked: (LinkClicked) -> Unit,
) {
    // Only annotations covering exactly the tapped offset are read. A tap outside any link finds
    // none, so the callback is not called, and if several annotations overlap only the first is
    // used.
    content.getStringAnnotations("url_tag", index, index).firstOrNull()?.apply {
        val link = when {
            // Mail is tested before phone, so an href that both checks accept is reported as MAIL.
            // Only these two cases go through removePrefix; any other href is passed on unchanged
            // as WEB.
            HrefUtils.isAMail(item) -> LinkClicked(
                HrefUtils.removePrefix(item),
                LinkType.MAIL
            )

            HrefUtils.isAPhone(item) -> LinkClicked(
                HrefUtils.removePrefix(item),
                LinkType.PHONE
            )

            else -> LinkClicked(item, LinkType.WEB)
        }
        onHtmlLinkClicked(link)
    }
}

@Composable
@PreviewBentoComponent
private fun EnrichedTextPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    val text =
        """
        Una prima parte di testo
        <a href='mail:test@mail.example'><b>Link</b> </a>una seconda parte di testo
        <a href='mail:prova@mail.example'>Link</a> una terza parte di testo
        una quarta parte con<a href='https://www.site.example'>Link</a>
        una quinta parte di testo <a href='tel:+390000000000'>Link</a>
        """.trimIndent()

    BentoTheme(brand) {
        BtoEnrichedText(text = text, style = BentoTheme.materialFontStyle.body)
    }
}

@Composable
@PreviewBentoComponent
private fun EnrichedTextClickablePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    val text =
        """
        Una prima parte di testo
        <a href='mail:test@mail.example'><b>Link</b> </a>una seconda parte di testo
        <a href='mail:prova@mail.example'>Link</a> una terza parte di testo
        una quarta parte con<a href='https://www.site.example'>Link</a>
        una quinta parte di testo <a href='tel:+390000000000'>Link</a>
        """.trimIndent()

    BentoTheme(brand) {
        BtoEnrichedText(
            text = text,
            style = BentoTheme.materialFontStyle.body,
            onHtmlLinkClicked = {}
        )
    }
}
