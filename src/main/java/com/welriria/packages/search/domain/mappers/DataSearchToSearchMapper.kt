/*
 * Converts a whole search result between data and domain form, copying the total unchanged and
 * converting the filters through the filter mapper.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.data.entities.DataSearch
import com.welriria.packages.search.domain.entities.Search

/**
 * Maps an API data search to a domain search. */
class DataSearchToSearchMapper: Mapper<DataSearch, Search>() {
    override fun map(value: DataSearch): Search
    = Search(value.total, DataSearchFilterToSearchFilterMapper().map(value.filters))
    
    /**
     * Filters are reversed one at a time, with a new filter mapper created for each.
     */
    fun reverseMap(value: Search): DataSearch = DataSearch(value.total, value.filters.map { DataSearchFilterToSearchFilterMapper().reverseMap(it) })
    
}
