package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.domain.entities.DateFlexibility

/**
 * Maps a [DateFlexibility] model into its string representation and vice-versa
 * by string to model. */
class DateFlexibilityToStringDateMapper: Mapper<DateFlexibility, String>() {
    override fun map(value: DateFlexibility): String = value.toString()
    
    /**
     * Any lookup failure, including an unknown name, yields null instead of throwing.
     */
    fun reverseMap(value: String): DateFlexibility? {
        return try {
            DateFlexibility.valueOf(value)
        } catch(exception: Exception) {
            null
        }
    }
}
