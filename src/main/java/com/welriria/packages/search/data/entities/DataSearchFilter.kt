/*
 * Groups one filter's options under a Type, which maps one to one onto the database filter type.
 */
package com.welriria.packages.search.data.entities

data class DataSearchFilter(
    val type: Type,
    val options: List<DataSearchFilterOption>,
) {
    enum class Type {
        PARTICIPANTS,
        DURATION,
        DESTINATION,
        TRANSPORT_TYPE,
        DEPARTURE_DATE,
        DEPARTURE_DATE_SELECTED,
        DEPARTURE_FLEXIBILITY_SELECTED,
    }

}
