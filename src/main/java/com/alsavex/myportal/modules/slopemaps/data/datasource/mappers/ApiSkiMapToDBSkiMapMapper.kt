/*
 * Turns one API ski map into a database ski map, stamped with the publication code and region id
 * given at construction; a null map or a missing map URL yields null.
 */
package com.alsavex.myportal.modules.slopemaps.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.entities.ApiSkiMap
import com.welriria.core.classes.Mapper

class ApiSkiMapToDBSkiMapMapper(
    private val publicationCode: String,
    private val regionId: Long
) : Mapper<ApiSkiMap, DBSkiMap>() {

    override fun map(value: ApiSkiMap?): DBSkiMap? {
        return value?.mapUrl?.let { DBSkiMap(
            regionId = regionId,
            publicationCode = publicationCode,
            name = value.regionName,
            mapUrl = value.mapUrl,
        ) }
    }
}
