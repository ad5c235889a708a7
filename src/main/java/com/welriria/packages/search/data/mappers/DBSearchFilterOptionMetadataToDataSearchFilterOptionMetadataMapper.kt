/*
 * Unwraps a database metadata row back to its bare string, dropping the filterId.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata

class DBSearchFilterOptionMetadataToDataSearchFilterOptionMetadataMapper: Mapper<DBSearchFilterOptionMetadata, String>(){
    override fun map(value: DBSearchFilterOptionMetadata): String {
        return value.value
    }

}
