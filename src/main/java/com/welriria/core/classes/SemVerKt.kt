package com.welriria.core.classes

/**
 * Transform a [String] into [SemVer]
 *
 * @throws IllegalArgumentException If it is not possible to parse
 * @throws NumberFormatException If the format is not valid
 */
@Throws(IllegalArgumentException::class, NumberFormatException::class)
fun String.toSemVer(): SemVer {
    val versions = this.split('.')

    // split always returns at least one element, so this branch never runs; an empty string fails
    // on toInt below instead.
    if (versions.isEmpty()) {
        throw IllegalArgumentException("The string must be at lest a number")
    }

    // Major must be a plain integer; "v1" or "" throws NumberFormatException.
    val major = versions[0].toInt()

    val minor: Int = if (versions.getOrNull(1) != null) {
        versions[1].toInt()
    } else {
        0
    }

    val patch: Int = if (versions.getOrNull(2) != null) {
        val patchString = versions[2]
        // Patch takes only the first run of digits, so "1.2.3-beta" gives patch 3, while
        // "1.2.beta" throws.
        Regex("\\d+").findAll(patchString).firstOrNull()?.value?.toInt() ?: throw NumberFormatException()
    } else {
        0
    }

    return SemVer(major, minor, patch)
}

/**
 * Transform a [String] into [SemVer]
 *
 * @return If is not possible to convert returns null
 */
fun String?.toSemVerOrNull(): SemVer? {
    if (this == null) {
        return null
    }
    // Any parse failure, including a negative part rejected by SemVer, yields null instead of
    // throwing.
    return try {
        this.toSemVer()
    } catch (e: Exception) {
        null
    }
}
