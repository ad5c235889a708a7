/*
 * Turns an API filter option into a database option row, and every option mapped by one instance
 * gets the filterType passed to its constructor.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchFilterOption

class ApiSearchFilterOptionToDBSearchFilterOptionMapper(private val filterType: DBSearchFilter.Type): Mapper<ApiSearchFilterOption, DBSearchFilterOption>() {
    /**
     * Copies isSelected, value, caption and count as they are; no metadata is carried over here.
     */
    override fun map(value: ApiSearchFilterOption): DBSearchFilterOption {
        return DBSearchFilterOption(
            isSelected = value.isSelected,
            value = value.value,
            caption = value.caption,
            count = value.count,
            filterType = filterType,
        )
    }
}
