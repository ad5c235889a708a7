/*
 * Converts a data-layer filter type to the database filter type, the reverse of
 * DBSearchFilterTypeToDataSearchFilterTypeMapper, and is used for the option rows built by
 * DataSearchFilterOptionToDBSearchFilterOptionWithMetadata.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.search.data.entities.DataSearchFilter

class DataSearchFilterTypeMapperToDBSearchFilterType : Mapper<DataSearchFilter.Type, DBSearchFilter.Type>() {
    override fun map(value: DataSearchFilter.Type): DBSearchFilter.Type {
        // Each of the seven entries maps to the same-named database entry, and the when without
        // else makes any new data-layer type a compile error until it is handled here.
        return when(value) {
            DataSearchFilter.Type.PARTICIPANTS -> DBSearchFilter.Type.PARTICIPANTS
            DataSearchFilter.Type.DURATION -> DBSearchFilter.Type.DURATION
            DataSearchFilter.Type.DESTINATION -> DBSearchFilter.Type.DESTINATION
            DataSearchFilter.Type.DEPARTURE_DATE -> DBSearchFilter.Type.DEPARTURE_DATE
            DataSearchFilter.Type.TRANSPORT_TYPE -> DBSearchFilter.Type.TRANSPORT_TYPE
            DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED -> DBSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED
            DataSearchFilter.Type.DEPARTURE_DATE_SELECTED -> DBSearchFilter.Type.DEPARTURE_DATE_SELECTED
        }
    }

}
