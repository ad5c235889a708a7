package com.welriria.core.classes

import java.util.Comparator

/**
 * [SemVerComparator] Is a util class used to compare [SemVer] classes
 */
class SemVerComparator(val upToVersion: SemVer.Version = SemVer.Version.PATCH) :
    Comparator<SemVer> {
    /**
     * Compare two [SemVer]
     * @param o1 A [SemVer] Object
     * @param o2 A [SemVer] Object
     * @return
     * 1 if [o1] is greater than [o2]
     * -1 if [o1] is less than [o2]
     * 0 if are equals
     */
    override fun compare(o1: SemVer?, o2: SemVer?): Int {
        // Null sorts before any SemVer, and two nulls are equal.
        if (o1 == null && o2 == null) {
            return 0
        }
        if (o1 == null) {
            return -1
        }
        if (o2 == null) {
            return 1
        }

        if (o1.major > o2.major) {
            return 1
        } else if (o1.major < o2.major) {
            return -1
        }

        // With MAJOR, versions sharing a major are equal, for example 1.2.0 and 1.9.3 compare as
        // 0.
        if (upToVersion == SemVer.Version.MAJOR) {
            return 0
        }

        if (o1.minor > o2.minor) {
            return 1
        } else if (o1.minor < o2.minor) {
            return -1
        }

        // With MINOR, patch is ignored, so 1.2.0 and 1.2.7 compare as 0.
        if (upToVersion == SemVer.Version.MINOR) {
            return 0
        }

        if (o1.patch > o2.patch) {
            return 1
        } else if (o1.patch < o2.patch) {
            return -1
        }

        return 0
    }
}
