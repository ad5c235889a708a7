/*
 * Translates filter types between the data enum and the domain enum in both directions, with each
 * constant going to the constant of the same name.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.domain.entities.SearchFilter

/**
 * Maps an API data search filter type to a domain search filter type.
 * This is a helper mapper used in [DataSearchFilterToSearchFilterMapper]. */
class DataSearchFilterTypeToSearchFilterTypeMapper: Mapper<DataSearchFilter.Type, SearchFilter.Type>() {
    /**
     * This when is an expression over an enum with no else branch, so it must be exhaustive.
     * Adding a constant to the data enum stops compilation until a branch is added here.
     */
    override fun map(value: DataSearchFilter.Type): SearchFilter.Type
    = when(value) {
        DataSearchFilter.Type.PARTICIPANTS -> SearchFilter.Type.PARTICIPANTS
        DataSearchFilter.Type.DURATION -> SearchFilter.Type.DURATION
        DataSearchFilter.Type.DESTINATION -> SearchFilter.Type.DESTINATION
        DataSearchFilter.Type.DEPARTURE_DATE -> SearchFilter.Type.DEPARTURE_DATE
        DataSearchFilter.Type.TRANSPORT_TYPE -> SearchFilter.Type.TRANSPORT_TYPE
        // The two selected types stay distinct from DEPARTURE_DATE and pass through as their own
        // constants.
        DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED -> SearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED
        DataSearchFilter.Type.DEPARTURE_DATE_SELECTED -> SearchFilter.Type.DEPARTURE_DATE_SELECTED
    }
    
    /**
     * Exact inverse of map, so map followed by reverseMap returns the starting constant. For
     * example, DURATION goes to DURATION and back.
     */
    fun reverseMap(value: SearchFilter.Type): DataSearchFilter.Type
    = when(value) {
        SearchFilter.Type.PARTICIPANTS -> DataSearchFilter.Type.PARTICIPANTS
        SearchFilter.Type.DURATION -> DataSearchFilter.Type.DURATION
        SearchFilter.Type.DESTINATION -> DataSearchFilter.Type.DESTINATION
        SearchFilter.Type.DEPARTURE_DATE -> DataSearchFilter.Type.DEPARTURE_DATE
        SearchFilter.Type.TRANSPORT_TYPE -> DataSearchFilter.Type.TRANSPORT_TYPE
        SearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED -> DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED
        SearchFilter.Type.DEPARTURE_DATE_SELECTED -> DataSearchFilter.Type.DEPARTURE_DATE_SELECTED
    }
}
