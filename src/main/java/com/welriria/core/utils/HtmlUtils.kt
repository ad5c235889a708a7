/*
 * Turns HTML strings into styled text. One helper rewrites bold span markup into <b> tags. A chain
 * of setHtmlText overloads parses HTML and shows it in a TextView, with every link sent to a
 * caller-supplied listener. The String overloads funnel into the Spanned overload, which copies
 * the text, has makeLinkClickable swap each URLSpan for a ClickableSpanUnderlineable, then
 * installs LinkMovementMethod so taps reach those spans.
 */
package com.welriria.core.utils

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

import com.welriria.core.presentation.classes.ClickableSpanUnderlineable

import java.util.regex.Pattern

object HtmlUtils {

    /**
     * Replace <span class='Bold'> tag with <b>...
     * @param htmlText: full HTML text
     */
    fun replaceSpanClassBoldToBold(htmlText: String): String {
        // The input is returned unchanged when the two match counts below differ.
        var result = htmlText
        val patternOpen = Pattern.compile("(?<=<span class=\"Bold\">).*?(?=</span>)")
        val matcherOpen = patternOpen.matcher(htmlText)
        var opens = 0
        // patternOpen matches only the inner text through lookbehind and lookahead, while
        // patternClose matches the whole element with its tags; both are lazy, so each match stops
        // at the first </span> after the opening tag.
        while (matcherOpen.find()) {
            opens++
        }
        val patternClose = Pattern.compile("(<span class=\"Bold\">).*?(</span>)")
        val matcherClose = patternClose.matcher(htmlText)
        var closes = 0
        while (matcherClose.find()) {
            closes++
        }
        if (opens == closes) {
            val m1 = patternOpen.matcher(htmlText)
            val m2 = patternClose.matcher(htmlText)
            var end = 0
            var begin: String
            var middle: String
            var sb = ""
            // Each pass copies the text between the previous element and this one, then the inner
            // text wrapped in <b>. For example, a<span class="Bold">x</span>b yields a, then
            // <b>x</b>, and the tail step below adds b, giving a<b>x</b>b.
            while (m1.find() && m2.find()) {
                begin = htmlText.substring(m1.start(), m1.end())
                middle = "<b>" + begin + "</b>"
                begin = htmlText.substring(end, m2.start())
                end = m2.end()
                sb += begin + middle
            }
            // Appends whatever follows the last match; with no matches, end stays 0 and the whole
            // input is copied.
            if (end < htmlText.length) {
                begin = htmlText.substring(end, htmlText.length)
                sb += begin
            }
            result = sb
        }
        return result
    }

    fun fromHtml(source: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Set the clickable HTML text to the [textView]
     */
    fun setHtmlText(
        textView: TextView?,
        html: String,
        listener: HtmlTextViewListener
    ) {
        // Defaults underline to true.
        setHtmlText(
            textView,
            html,
            true,
            listener
        )
    }

    /**
     * Set the clickable HTML text to the [textView]
     *
     * @param underline Indicates whether to add the underline or not
     * @param listener Listener for the clickable link
     */
    fun setHtmlText(
        textView: TextView?, html: String, underline: Boolean,
        listener: HtmlTextViewListener
    ) {
        val sequence = Html.fromHtml(html)
        setHtmlText(
            textView,
            sequence,
            underline,
            listener
        )
    }

    fun setHtmlText(
        textView: TextView?, html: Spanned, underline: Boolean,
        listener: HtmlTextViewListener
    ) {
        // A null view or empty text does nothing, leaving the view's previous text and movement
        // method in place.
        if (textView != null) {
            if (!TextUtils.isEmpty(html)) {
                // A mutable copy is needed because the spans are replaced below.
                val strBuilder = SpannableStringBuilder(html)
                val urls = strBuilder.getSpans(
                    0,
                    html.length, URLSpan::class.java
                )
                for (span in urls) {
                    makeLinkClickable(
                        strBuilder,
                        span,
                        underline,
                        listener
                    )
                }
                textView.text = strBuilder
                textView.movementMethod =
                    LinkMovementMethod.getInstance() // Mandatory to enable the link clicking
            }
        }
    }

    private fun makeLinkClickable(
        strBuilder: Spannable, span: URLSpan,
        underline: Boolean, listener: HtmlTextViewListener?
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable =
            ClickableSpanUnderlineable(underline) {
                listener?.onHtmlLinkClicked(span.url)
            }
        // The new span keeps the original range and flags. The URLSpan is removed afterwards so
        // that a tap is handled by the new span, which passes the link's url to the listener.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface HtmlTextViewListener {

        fun onHtmlLinkClicked(url: String)
    }
}
