/*
 * Matches prefixes ignoring case, so "MAILTO:" counts as e-mail; removePrefix cuts the first
 * listed prefix the link starts with.
 */
package com.welriria.core.utils

/**
 * Tells the kind of an HTML link target (e-mail, phone, else web) and strips the scheme of an
 * e-mail or phone target, e.g. "tel:+31 20 000" -> "+31 20 000".
 */
object HrefUtils {
    private val MAIL_PREFIXES = listOf("mailto:", "mail:")
    private const val PHONE_PREFIX = "tel:"

    fun isAMail(href: String): Boolean = MAIL_PREFIXES.any { href.startsWith(it, ignoreCase = true) }

    fun isAPhone(href: String): Boolean = href.startsWith(PHONE_PREFIX, ignoreCase = true)

    /**
     * A link with none of the prefixes, such as a web address, is returned unchanged.
     */
    fun removePrefix(href: String): String =
        (MAIL_PREFIXES + PHONE_PREFIX).firstOrNull { href.startsWith(it, ignoreCase = true) }
            ?.let { href.substring(it.length) }
            ?: href
}
