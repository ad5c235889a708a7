/*
 * Converts a database filter type to its data-layer counterpart entry by entry; with
 * DataSearchFilterTypeMapperToDBSearchFilterType it forms a round trip that returns each of the
 * seven types unchanged.
 */
package com.welriria.packages.search.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.search.data.entities.DataSearchFilter

class DBSearchFilterTypeToDataSearchFilterTypeMapper: Mapper<DBSearchFilter.Type, DataSearchFilter.Type>() {
    override fun map(value: DBSearchFilter.Type): DataSearchFilter.Type {
        // The when has no else, so a new database type fails to compile until it gets a branch
        // here.
        return when(value) {
            DBSearchFilter.Type.PARTICIPANTS -> DataSearchFilter.Type.PARTICIPANTS
            DBSearchFilter.Type.DURATION -> DataSearchFilter.Type.DURATION
            DBSearchFilter.Type.DESTINATION -> DataSearchFilter.Type.DESTINATION
            DBSearchFilter.Type.DEPARTURE_DATE -> DataSearchFilter.Type.DEPARTURE_DATE
            DBSearchFilter.Type.TRANSPORT_TYPE -> DataSearchFilter.Type.TRANSPORT_TYPE
            DBSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED -> DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED
            DBSearchFilter.Type.DEPARTURE_DATE_SELECTED -> DataSearchFilter.Type.DEPARTURE_DATE_SELECTED
        }
    }
}
