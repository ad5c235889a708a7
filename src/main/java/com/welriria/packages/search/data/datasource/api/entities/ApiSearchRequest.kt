/*
 * Search criteria for SearchApiManager.search. Empty lists and null fields send no filter.
 */
package com.welriria.packages.search.data.datasource.api.entities

data class ApiSearchRequest(
    val publicationCode: String,
    val transportTypes: List<String>,
    val participants: List<String>,
    val destination: String?,
    val duration: String?,
    val departureDate: DepartureRange?
) {
    /**
     * Sent as "start,end" in the DepartureDate filter.
     */
    data class DepartureRange(val start: String, val end: String)
}
