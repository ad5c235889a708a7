/*
 * Turns a participant stage into a representative birth date string relative to today, and
 * classifies a birth date string back into a stage by age. Both directions go through the date
 * string mapper, so the strings share its year-month-day format. Both also measure against the
 * same today given at construction.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.core.extensions.subtractYears
import com.welriria.packages.search.domain.entities.ParticipantStage
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date

/**
 * Maps a participant stage to a date string representation and a date string representation to
 * a participant stage.
 * @param today The current date */
class ParticipantStageToStringDateMapper(private val today: Date): Mapper<ParticipantStage, String>() {
    private val dateMapper = DateToStringDateMapper()
    /**
     * Each stage is sent as today minus a fixed default age: 30 years for adults, 10 for children
     * and 1 for babies.
     */
    override fun map(value: ParticipantStage): String {
        return when(value) {
            ParticipantStage.ADULT -> dateMapper.map(today.subtractYears(ADULT_YEARS_DEFAULT))
            ParticipantStage.CHILDREN -> dateMapper.map(today.subtractYears(CHILD_YEARS_DEFAULT))
            ParticipantStage.BABY -> dateMapper.map(today.subtractYears(BABY_YEARS_DEFAULT))
        }
    }
    
    /**
     * Returns null when the string does not parse as a date.
     */
    fun reverseMap(value: String): ParticipantStage? {
        val required = dateMapper.reverseMap(value)
        return if(required != null) {
            val givenDate = required.localDateOf()
            val todayDate = today.localDateOf()
            // Period.between counts completed years, so a birth date one day short of 17 years ago
            // gives 16 and is classed as a child.
            val period = Period.between(givenDate, todayDate)
            when {
                // Ages of 17 or more are adults, 2 to 16 are children and under 2 are babies. A
                // date after today gives a negative year count and lands in baby.
                period.years >= ADULT_YEARS_MINIMUM -> ParticipantStage.ADULT
                period.years >= CHILD_YEARS_MINIMUM -> ParticipantStage.CHILDREN
                else -> ParticipantStage.BABY
            }
        } else null
    }
    
    /**
     * Reads the day fields through a Calendar in the default time zone, which drops the time of
     * day.
     */
    private fun Date.localDateOf(): LocalDate {
        val calendar = Calendar.getInstance().apply { time = this@localDateOf }
        return LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
    
    /**
     * The default ages 30, 10 and 1 fall inside the ranges the minimums set, which are 17 and up,
     * 2 to 16, and below 2.
     */
    companion object {
        const val ADULT_YEARS_DEFAULT = 30
        const val ADULT_YEARS_MINIMUM = 17
        const val CHILD_YEARS_DEFAULT = 10
        const val CHILD_YEARS_MINIMUM = 2
        const val BABY_YEARS_DEFAULT = 1
        const val BABY_YEARS_MINIMUM = 0
    }
}
