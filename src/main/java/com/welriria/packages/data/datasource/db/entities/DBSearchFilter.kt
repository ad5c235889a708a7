/*
 * Only a namespace for two enums: each filter type records whether its options come from the API
 * or from the user's own selection.
 */
package com.welriria.packages.data.datasource.db.entities

class DBSearchFilter {

    enum class Type(val source: Source) {
        PARTICIPANTS(Source.API),
        DURATION(Source.API),
        DESTINATION(Source.API),
        TRANSPORT_TYPE(Source.API),
        DEPARTURE_DATE(Source.API),

        DEPARTURE_DATE_SELECTED(Source.USER),
        DEPARTURE_FLEXIBILITY_SELECTED(Source.USER),
    }

    enum class Source {
        API,
        USER
    }
}
