/*
 * Wraps a data-layer metadata string into a database metadata row carrying the filterId given at
 * construction, the same row the API-side metadata mapper builds.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata

class DataSearchFilterOptionMetadataToDBSearchFilterOptionMetadata(private val filterId: Long): Mapper<String, DBSearchFilterOptionMetadata>() {
    override fun map(value: String): DBSearchFilterOptionMetadata {
        return DBSearchFilterOptionMetadata(
            value = value,
            filterId = filterId
        )
    }

}
