/*
 * Translates a data-layer lesson level into the domain enum one to one.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataLessonLevel
import com.alsavex.myportal.modules.selfservices.domain.entities.LessonLevel
import com.welriria.core.classes.Mapper

class DataLessonLevelMapperToLessonLevelMapper :
    Mapper<DataLessonLevel, LessonLevel>() {
    override fun map(value: DataLessonLevel): LessonLevel {
        // Because this is an exhaustive when expression, adding a DataLessonLevel constant breaks
        // compilation until a matching branch exists.
        return when (value) {
            DataLessonLevel.BEGINNER -> LessonLevel.BEGINNER
            DataLessonLevel.AVERAGE -> LessonLevel.AVERAGE
            DataLessonLevel.EXPERT -> LessonLevel.EXPERT
            DataLessonLevel.UNKNOWN -> LessonLevel.UNKNOWN
        }
    }
}
