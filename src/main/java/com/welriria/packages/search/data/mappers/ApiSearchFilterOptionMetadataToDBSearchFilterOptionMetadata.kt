/*
 * Wraps one metadata string into a database metadata row tagged with the filterId given at
 * construction, so one instance serves one filter's strings.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata

class ApiSearchFilterOptionMetadataToDBSearchFilterOptionMetadata(private val filterId: Long): Mapper<String, DBSearchFilterOptionMetadata>() {
    override fun map(value: String): DBSearchFilterOptionMetadata {
        return DBSearchFilterOptionMetadata(
            value = value,
            filterId = filterId
        )
    }

}
