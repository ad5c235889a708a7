package com.welriria.core.classes

/**
 * [SemVer] represent a Semantic Version class (https://semver.org)
 * @param major Major version
 * @param minor Minor version
 * @param patch Patch version
 */
data class SemVer(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0
) : Comparable<SemVer> {

    enum class Version {
        MAJOR,
        MINOR,
        PATCH
    }

    /**
     * Negative parts are rejected at construction, so every SemVer holds non-negative numbers;
     * copy with a negative value throws too.
     */
    init {
        require(major >= 0) { "Major version must be a positive number" }
        require(minor >= 0) { "Minor version must be a positive number" }
        require(patch >= 0) { "Patch version must be a positive number" }
    }

    /**
     * Compares all three parts, so compareTo orders on major, then minor, then patch.
     */
    private val comparator = SemVerComparator()

    /**
     * Compare with other [SemVer]
     * @param other A [SemVer] to compare
     * @return
     * -1 If current [SemVer] is less than [other] [SemVer]
     * 1 If current [SemVer] is greater than [other] [SemVer]
     * 0 If both are equal
     */
    override fun compareTo(other: SemVer): Int {
        return comparator.compare(this, other)
    }

    override fun toString(): String {
        // Default text always has three parts, for example SemVer(1) prints "1.0.0".
        return toString(Version.PATCH)
    }

    /**
     * Format the [SemVer] to a [String] depending on the specific [Version]
     * @param upToVersion Version
     * @return [String] version
     */
    fun toString(upToVersion: Version): String {
        // Lower parts are dropped, not rounded; SemVer(2, 5, 9) gives "2" for MAJOR and "2.5" for
        // MINOR.
        return when (upToVersion) {
            Version.MAJOR -> "$major"
            Version.MINOR -> "$major.$minor"
            Version.PATCH -> "$major.$minor.$patch"
        }
    }
}
