/*
 * Enumerates lesson difficulty levels, with an UNKNOWN member beside the three named ones.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

enum class LessonLevel {
    BEGINNER,
    AVERAGE,
    EXPERT,
    UNKNOWN
}
