/*
 * Turns a database option joined with its metadata rows into a data-layer option, first reducing
 * the rows to strings and then building the option with them.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata
import com.welriria.packages.search.data.entities.DataSearchFilterOption

class DBSearchFilterOptionWithMetadataToDataSearchFilterMapper : Mapper<DBSearchFilterOptionWithMetadata, DataSearchFilterOption>() {

    private val searchFilterMetadataMapper = DBSearchFilterOptionMetadataToDataSearchFilterOptionMetadataMapper()

    override fun map(value: DBSearchFilterOptionWithMetadata): DataSearchFilterOption {
        val metadata: List<String> = searchFilterMetadataMapper.map(value.metadata)!!
        // A new option mapper is made on each call because it carries the metadata list for just
        // this one option.
        return DBSearchFilterOptionToDataSearchFilterOptionMapper(metadata).map(value.option)
    }

}
