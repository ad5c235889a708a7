/*
 * Lesson levels from BEGINNER to EXPERT, plus UNKNOWN, with ordinals in declaration order.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataLessonLevel {
    BEGINNER, AVERAGE, EXPERT, UNKNOWN
}
