package com.welriria.packages.search.domain.entities

import java.time.LocalDate

/**
 * Encapsulates information on the search request.
 * @param publicationCode Publication code
 * @param transportTypes Selected transport types
 * @param participants Selected participants
 * @param destination Selected destination
 * @param duration Selected trip duration
 * @param departureDate Selected departure date
 * @param departureFlexibility Selected departure date flexibility */
data class SearchRequest(
    val publicationCode: String,
    val transportTypes: List<String>,
    val participants: List<ParticipantStage>,
    val destination: String?,
    val duration: String?,
    val departureDate: LocalDate?,
    val departureFlexibility: DateFlexibility?
)
