/*
 * Adds String extensions for hashing, accent stripping, HTML-to-AnnotatedString conversion and
 * parsing into locales, Gson lists, maps and enums, java.time values and Dates. Most parsers come
 * in pairs: a throwing form that turns any failure into a bare IllegalArgumentException, and an
 * OrNull form that calls it and maps that failure to null. List and map parsing add an OrEmpty
 * form on top of OrNull. The HTML path marks list tags with a bullet, parses the markup with
 * HtmlCompat, then maps each Android span to a Compose SpanStyle through the private spanStyle
 * overloads.
 */
package com.welriria.core.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welriria.core.log.SundioLog

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date
import java.util.Locale

/**
 * Matches an opening <li tag lazily up to its first '>', so attributes and line breaks inside the
 * tag are included but the item text is not.
 */
private const val LIST_REGEX = "<li(.|\\n)*?>"
/**
 * Bullet plus tab that asHTML inserts after each matched list tag.
 */
private const val BULLET = "•\t"

/**
 * Tag under which asHTML records each link's URL; readers of the AnnotatedString must look up
 * links with this same tag.
 */
const val URL_TAG = "url_tag"

/**
 * Returns 32 lowercase hex characters for MD5's 16 bytes; if MD5 is unavailable it logs and
 * returns the input unchanged.
 */
fun String.toMD5Hash(): String {
    try {
        // Create MD5 Hash
        val digest: MessageDigest = MessageDigest
            .getInstance("MD5")
        digest.update(this.toByteArray())
        val messageDigest: ByteArray = digest.digest()

        // Create Hex String
        val hexString = StringBuffer()
        for (i in messageDigest.indices) {
            // Masking with 0xFF reads the byte as unsigned, so byte -1 becomes 255 and then "ff";
            // without it, toHexString of a negative Int gives eight hex digits.
            var h: String = Integer.toHexString(0xFF and messageDigest[i].toInt())
            // Pads single digits, so byte 10 gives "a" and then "0a", and every byte yields
            // exactly two characters.
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        SundioLog.e("StringExtensions", e, true)
        return this
    }
}

/**
 * Same contract as toMD5Hash, but over the UTF-8 bytes and in uppercase hex, 40 characters; any
 * exception logs and returns the input.
 */
fun String.toSHA1Hash(): String {
    try {
        val digest: MessageDigest? = MessageDigest.getInstance("SHA-1")
        val bytes: ByteArray? = digest?.digest(this.toByteArray(Charset.forName("UTF-8")))
        val sb: StringBuilder = StringBuilder()

        if (bytes != null) sb.apply {
            for (i in bytes.indices) {
                // %02X prints a Byte unsigned and zero padded, so -1 gives "FF" and 10 gives "0A".
                val b = String.format("%02X", bytes[i] )
                append(b)
            }
        }
        return sb.toString()

    } catch (e: Exception) {
        SundioLog.e("StringExtensions", e, true)
        return this
    }
}

/**
 * NFD splits an accented letter into its base letter plus a combining mark, and the regex then
 * drops the marks, so "  Café " becomes "Cafe" after the trim.
 */
fun String.removeDiacritics(): String {
    return Normalizer.normalize(this.trim(), Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
}

fun String.toLocale(): Locale {
    try {
        // Identifiers such as "nl_NL" use an underscore, which a language tag spells "nl-NL".
        return Locale.forLanguageTag(this.replace('_', '-'))
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

fun String.toLocaleOrNull(): Locale? {
    return try {
        toLocale()
    } catch (e: Exception) {
        null
    }
}

/**
 * Because T is reified, the anonymous TypeToken subclass captures the full List<T> type, so Gson
 * builds elements of T rather than generic maps. A new Gson is created per call unless one is
 * passed.
 */
inline fun <reified T> String.toList(gson: Gson = Gson()): List<T> {
    return try {
        gson.fromJson(this, object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

inline fun <reified T> String.toListOrNull(gson: Gson = Gson()): List<T>? {
    return try {
        toList(gson)
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> String.toListOrEmpty(gson: Gson = Gson()): List<T> {
    return toListOrNull(gson) ?: emptyList()
}

/**
 * Works like toList with K and V captured; Gson converts each JSON object key to K.
 */
inline fun <reified K, reified V> String.toMap(gson: Gson = Gson()): Map<K, V> {
    return try {
        gson.fromJson(this, object : TypeToken<Map<K, V>>() {}.type)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

inline fun <reified K, reified V> String.toMapOrNull(gson: Gson = Gson()): Map<K, V>? {
    return try {
        toMap(gson)
    } catch (e: Exception) {
        null
    }
}

inline fun <reified K, reified V> String.toMapOrEmpty(gson: Gson = Gson()): Map<K, V> {
    return toMapOrNull(gson) ?: emptyMap()
}

/**
 * Parsing is driven by classOfT; the reified T only fixes the return type.
 */
inline fun <reified T : Enum<T>> String.toEnum(classOfT: Class<T>, gson: Gson = Gson()): T {
    return try {
        gson.fromJson(this, classOfT)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

inline fun <reified T : Enum<T>> String.toEnumOrNull(classOfT: Class<T>, gson: Gson = Gson()): T? {
    return try {
        toEnum(classOfT, gson)
    } catch (e: Exception) {
        null
    }
}

/**
 * Accepts ISO-8601 local date-time text without an offset; java.time needs API 26, hence the
 * annotation.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalDateTime(): LocalDateTime {
    return try {
        LocalDateTime.parse(this)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalDateTimeOrNull(): LocalDateTime? {
    return try {
        toLocalDateTime()
    } catch (e: Exception) {
        null
    }
}

/**
 * Expects the ISO local date form, year-month-day.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalDate(): LocalDate {
    return try {
        LocalDate.parse(this)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalDateOrNull(): LocalDate? {
    return try {
        toLocalDate()
    } catch (e: Exception) {
        null
    }
}

/**
 * Expects ISO local time; seconds and fractions are optional.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalTime(): LocalTime {
    return try {
        LocalTime.parse(this)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalTimeOrNull(): LocalTime? {
    return try {
        toLocalTime()
    } catch (e: Exception) {
        null
    }
}

/**
 * SimpleDateFormat uses the default locale and time zone, and the default pattern has no zone, so
 * the text is read as device-local time. parse(String) may stop before the end of the text, so
 * trailing characters after a match are accepted.
 */
fun String.toDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ss") : Date {
    return try {
        SimpleDateFormat(pattern).parse(this)
    } catch (e: Exception) {
        throw IllegalArgumentException()
    }
}

fun String.toDateOrNull(pattern: String = "yyyy-MM-dd'T'HH:mm:ss") : Date? {
    return try {
        toDate(pattern)
    } catch (e: Exception) {
        null
    }
}

// region HTML Support

private fun Spanned.spanStyle(
    span: SuperscriptSpan
) = SpanStyle(baselineShift = BaselineShift.Superscript)

private fun Spanned.spanStyle(
    span: SubscriptSpan
) = SpanStyle(baselineShift = BaselineShift.Subscript)

/**
 * Scales the caller's base size, so 16.sp with a sizeChange of 1.25 gives 20.sp; the value is read
 * without its unit and always returned as sp.
 */
private fun Spanned.spanStyle(
    span: RelativeSizeSpan,
    fontSize: TextUnit
) = SpanStyle(fontSize = (fontSize.value * span.sizeChange).sp)

private fun Spanned.spanStyle(
    span: ForegroundColorSpan
) = SpanStyle(color = Color(span.foregroundColor))

/**
 * Only bold, italic and bold-italic map to a style; any other style, such as NORMAL, yields null,
 * and asHTML adds nothing for that span.
 */
private fun Spanned.spanStyle(
    span: StyleSpan
): SpanStyle? = when (span.style) {
    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
    Typeface.BOLD_ITALIC -> SpanStyle(
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic
    )
    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
    else -> null
}

private fun Spanned.spanStyle(
    span: UnderlineSpan
) = SpanStyle(textDecoration = TextDecoration.Underline)

private fun Spanned.spanStyle(
    span: StrikethroughSpan
) = SpanStyle(textDecoration = TextDecoration.LineThrough)

fun String.asHTML(
    fontSize: TextUnit,
    linkColor: Color,
    linkTextDecoration: TextDecoration = TextDecoration.Underline
): AnnotatedString {
    // Inserts " •\t" after every opening list tag, so each item's text starts with a visible
    // bullet character.
    val newHtmlString = this.replace(Regex(LIST_REGEX)) {
        "${it.value} $BULLET"
    }
    return buildAnnotatedString {
        val spanned: Spanned = HtmlCompat.fromHtml(
            newHtmlString,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Spans of every type are fetched over the whole text; the when below picks the ones it
        // handles.
        val spans: Array<out Any> = spanned.getSpans(0, spanned.length, Any::class.java)
        // The plain text goes into the still-empty builder first, so each span's start and end in
        // spanned index the same characters in the AnnotatedString.
        append(spanned.toString())
        for (span: Any? in spans) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val spanStylesList: SpanStyle? = when (span) {
                is URLSpan -> {
                    // The URL is stored as an annotation over the link text, so a click handler
                    // can find it by URL_TAG at the clicked offset.
                    addStringAnnotation(URL_TAG, span.url, start, end)
                    SpanStyle(color = linkColor,textDecoration = linkTextDecoration)
                }
                else -> {
                    when (span) {
                        is SuperscriptSpan -> spanned.spanStyle(span)
                        is SubscriptSpan -> spanned.spanStyle(span)
                        is RelativeSizeSpan -> spanned.spanStyle(span, fontSize)
                        is StyleSpan -> spanned.spanStyle(span)
                        is UnderlineSpan -> spanned.spanStyle(span)
                        is StrikethroughSpan -> spanned.spanStyle(span)
                        is ForegroundColorSpan -> spanned.spanStyle(span)
                        is BulletSpan -> SpanStyle(baselineShift = BaselineShift.None)
                        else -> SpanStyle(baselineShift = BaselineShift.None)
                    }
                }
            }
            // A null style, from an unmapped StyleSpan, adds nothing.
            spanStylesList?.let { addStyle(it, start, end) }
        }
    }
}
// endregion
