package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.domain.entities.SearchFilterOptionMetadata

/**
 * Maps an API data search filter option metadata to a domain search filter option metadata.
 * This is a helper mapper used in [DataSearchFilterOptionToSearchFilterOptionMapper]. */
class DataSearchFilterOptionMetadataToDBSearchFilterOptionMetadata: Mapper<List<String>, SearchFilterOptionMetadata>() {
    /**
     * Wraps the list without filtering, so an empty or duplicated list passes through unchanged.
     */
    override fun map(value: List<String>): SearchFilterOptionMetadata = SearchFilterOptionMetadata(value)
    
    /**
     * Returns the wrapped list, so map followed by reverseMap yields the same values.
     */
    fun reverseMap(value: SearchFilterOptionMetadata): List<String> = value.values
}
