/*
 * Builds a data-layer option from a database option row, attaching the metadata list given at
 * construction to every option that instance maps.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.search.data.entities.DataSearchFilterOption

class DBSearchFilterOptionToDataSearchFilterOptionMapper(val metadata: List<String>): Mapper<DBSearchFilterOption, DataSearchFilterOption>() {
    override fun map(value: DBSearchFilterOption): DataSearchFilterOption {
        return DataSearchFilterOption(
            isSelected = value.isSelected ?: false,
            value = value.value,
            caption = value.caption,
            count = value.count,
            metadata = metadata
        )
    }

}
