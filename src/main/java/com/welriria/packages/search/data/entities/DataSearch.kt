/*
 * Holds a search's total result count and its list of filters.
 */
package com.welriria.packages.search.data.entities

data class DataSearch(
    val total: Int,
    val filters: List<DataSearchFilter>,
)
