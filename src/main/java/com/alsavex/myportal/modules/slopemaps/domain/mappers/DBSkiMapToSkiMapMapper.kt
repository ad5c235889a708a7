/*
 * Converts a stored ski map row into the domain SkiMap by copying its name and map URL.
 */
package com.alsavex.myportal.modules.slopemaps.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiMap
import com.welriria.core.classes.Mapper

class DBSkiMapToSkiMapMapper : Mapper<DBSkiMap, SkiMap>() {
    override fun map(value: DBSkiMap?): SkiMap? {
        // A null row maps to null instead of throwing.
        return value?.let {
            SkiMap(
                name = it.name,
                mapUrl = it.mapUrl,
            )
        }
    }
}
