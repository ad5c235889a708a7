/*
 * Turns a duration string into java.time.Duration: ISO text goes to Duration.parse, anything else
 * must match the TimeSpan regex and is summed from its parts.
 */
package com.welriria.core.utils

import java.time.Duration

object DurationUtils {

    private val TIME_SPAN_REGEX = Regex("^(-)?(?:(\\d+)\\.)?(\\d{1,2}):(\\d{2}):(\\d{2})(?:\\.(\\d{1,7}))?$")

    /**
     * Parses a duration as the Sunweb API sends it: a .NET TimeSpan ("[-][d.]hh:mm:ss[.fffffff]",
     * e.g. "00:15:00" or "1.02:00:00"), or ISO-8601 ("PT15M").
     *
     * @throws IllegalArgumentException when it is neither
     */
    fun parseSunweb(value: String): Duration {
        val text = value.trim()
        // Leading P or -P means ISO-8601, parsed with its own sign.
        if (text.startsWith("P", ignoreCase = true) || text.startsWith("-P", ignoreCase = true)) {
            return Duration.parse(text)
        }
        val match = TIME_SPAN_REGEX.matchEntire(text)
            ?: throw IllegalArgumentException("Not a duration: [$value]")
        val (sign, days, hours, minutes, seconds, fraction) = match.destructured
        // Up to seven fraction digits are padded to nanoseconds: "5" becomes 500000000, half a
        // second.
        val nanos = if (fraction.isEmpty()) 0L else fraction.padEnd(9, '0').toLong()
        val duration = Duration.ofDays(days.ifEmpty { "0" }.toLong())
            .plusHours(hours.toLong())
            .plusMinutes(minutes.toLong())
            .plusSeconds(seconds.toLong())
            .plusNanos(nanos)
        // The sign applies to the whole sum: "-1.02:00:00" is minus 26 hours.
        return if (sign == "-") duration.negated() else duration
    }
}
