/*
 * Helpers that turn nullable text into a String and underline text.
 */
package com.welriria.core.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan

/**
 * With replaceEmpty false, empty text is returned as is.
 */
fun CharSequence?.getOrDefault(default: String = "", replaceEmpty: Boolean = true): String =
    if (replaceEmpty && isNullOrEmpty()) default else this?.toString() ?: default

fun CharSequence.underline() = SpannableString(this).apply {
    setSpan(UnderlineSpan(), 0, length, 0)
}
