/*
 * Drops each tag the regex matches unless its name is allowed, compared ignoring case; kept tags
 * keep their attributes.
 */
package com.welriria.core.presentation.classes

/**
 * Removes HTML tags from a text, except the [allowedTags]: "<p>Hi <b>you</b><br/></p>" cleaned
 * with BREAK_LINE allowed gives "Hi you<br/>". The text between tags is kept.
 */
class HtmlCleaner(vararg val allowedTags: HtmlTag) {

    enum class HtmlTag(val tagName: String) {
        ANCHOR("a"),
        BREAK_LINE("br"),
    }

    fun clean(html: String): String = TAG.replace(html) { match ->
        val name = match.groupValues[1]
        if (allowedTags.any { it.tagName.equals(name, ignoreCase = true) }) match.value else ""
    }

    private companion object {
        /**
         * Only a letter may follow < or </, so text like "a < b" is not taken for a tag.
         */
        val TAG = Regex("</?([a-zA-Z][a-zA-Z0-9]*)\\b[^>]*>")
    }
}
