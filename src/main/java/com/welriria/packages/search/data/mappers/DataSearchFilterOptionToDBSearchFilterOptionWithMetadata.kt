/*
 * Turns a data-layer option back into a database option with its metadata rows, stamping the
 * filter type given at construction on the option.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.data.entities.DataSearchFilterOption

class DataSearchFilterOptionToDBSearchFilterOptionWithMetadata(private val filterType: DataSearchFilter.Type): Mapper<DataSearchFilterOption, DBSearchFilterOptionWithMetadata>() {
    override fun map(value: DataSearchFilterOption): DBSearchFilterOptionWithMetadata {
        // The type goes through DataSearchFilterTypeMapperToDBSearchFilterType, which covers all
        // seven data-layer types.
        val option = DBSearchFilterOption(
            filterType = DataSearchFilterTypeMapperToDBSearchFilterType().map(filterType),
            isSelected = value.isSelected,
            value = value.value,
            caption = value.caption,
            count = value.count
        )
        // Every metadata row gets filterId 0 here; this mapper does not link the rows to a
        // particular filter.
        val metadata =
            DataSearchFilterOptionMetadataToDBSearchFilterOptionMetadata(filterId = 0L).map(value.metadata)!!
        return DBSearchFilterOptionWithMetadata(
            option = option,
            metadata = metadata
        )
    }

}
