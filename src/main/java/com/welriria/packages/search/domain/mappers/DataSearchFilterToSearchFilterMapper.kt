/*
 * Converts a data search filter to its domain form and back, delegating the filter type to the
 * type mapper and the options to the option mapper.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.domain.entities.SearchFilter

/**
 * Maps an API data search filter to a domain search filter. */
class DataSearchFilterToSearchFilterMapper: Mapper<DataSearchFilter, SearchFilter>() {
    /**
     * Type and options are converted by separate helper mappers, and the whole options list is
     * handed to the option mapper's map.
     */
    override fun map(value: DataSearchFilter): SearchFilter
    = SearchFilter(
        DataSearchFilterTypeToSearchFilterTypeMapper().map(value.type),
        DataSearchFilterOptionToSearchFilterOptionMapper().map(value.options)
    )
    
    /**
     * Options are reversed one at a time, with a fresh option mapper created for each element.
     */
    fun reverseMap(value: SearchFilter): DataSearchFilter
    = DataSearchFilter(
        DataSearchFilterTypeToSearchFilterTypeMapper().reverseMap(value.type),
        value.options.map { DataSearchFilterOptionToSearchFilterOptionMapper().reverseMap(it) }
    )
}
