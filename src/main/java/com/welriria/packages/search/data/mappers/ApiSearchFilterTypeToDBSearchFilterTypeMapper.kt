/*
 * Converts an API filter type to the database filter type, passing null through as null.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchFilter

class ApiSearchFilterTypeToDBSearchFilterTypeMapper : Mapper<ApiSearchFilter.Type?, DBSearchFilter.Type?>() {
    override fun map(value: ApiSearchFilter.Type?): DBSearchFilter.Type? {
        // As an expression this when must cover every case, so an API type added without a branch
        // here stops the build; DEPARTURE_DATE_SELECTED and DEPARTURE_FLEXIBILITY_SELECTED are
        // never produced by this mapper.
        return when (value) {
            null -> null
            ApiSearchFilter.Type.PARTICIPANTS -> DBSearchFilter.Type.PARTICIPANTS
            ApiSearchFilter.Type.DURATION -> DBSearchFilter.Type.DURATION
            ApiSearchFilter.Type.DESTINATION -> DBSearchFilter.Type.DESTINATION
            ApiSearchFilter.Type.DEPARTURE_DATE -> DBSearchFilter.Type.DEPARTURE_DATE
            ApiSearchFilter.Type.TRANSPORT_TYPE -> DBSearchFilter.Type.TRANSPORT_TYPE
        }
    }
}
