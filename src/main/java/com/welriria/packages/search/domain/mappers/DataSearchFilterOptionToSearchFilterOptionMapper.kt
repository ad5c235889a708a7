package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.data.entities.DataSearchFilterOption
import com.welriria.packages.search.domain.entities.SearchFilterOption

/**
 * Maps an API data search filter option to a domain search filter option.
 * This is a helper mapper used in [DataSearchFilterToSearchFilterMapper]. */
class DataSearchFilterOptionToSearchFilterOptionMapper: Mapper<DataSearchFilterOption, SearchFilterOption>() {
    /**
     * Fields are passed positionally, so reordering the constructor parameters of either class
     * silently swaps same-typed values such as value and caption.
     */
    override fun map(value: DataSearchFilterOption): SearchFilterOption
    = SearchFilterOption(
        value.isSelected,
        value.value,
        value.caption,
        value.count,
        DataSearchFilterOptionMetadataToDBSearchFilterOptionMetadata().map(value.metadata)
    )
    
    /**
     * Mirror of map; keep the argument order identical in both directions.
     */
    fun reverseMap(value: SearchFilterOption): DataSearchFilterOption
    = DataSearchFilterOption(
        value.isSelected,
        value.value,
        value.caption,
        value.count,
        DataSearchFilterOptionMetadataToDBSearchFilterOptionMetadata().reverseMap(value.metadata)
    )
}
