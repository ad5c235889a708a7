package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchRequest
import com.welriria.packages.search.domain.entities.SearchRequest
import java.util.Date

/**
 * Maps a domain search request to an API search request.
 * @param today The current date */
class SearchRequestToApiSearchRequestMapper(private val today: Date): Mapper<SearchRequest, ApiSearchRequest>() {
    /**
     * Fields are passed positionally; participants go through the list overload of the stage
     * mapper.
     */
    override fun map(value: SearchRequest): ApiSearchRequest
    = ApiSearchRequest(
        value.publicationCode,
        value.transportTypes,
        ParticipantStageToStringDateMapper(today).map(value.participants),
        value.destination,
        value.duration,
        value.departureDate?.run {
            // A departure range is sent only when both date and flexibility are set; if either is
            // null, no range is sent.
            value.departureFlexibility?.let {
                DateFlexibilityToLocalDateRangeMapper(this)
                    .map(it)
            }?.run {
                // The range is sent with both bounds inclusive
                ApiSearchRequest.DepartureRange(start.toString(), endInclusive.toString())
            }
        }
    )
}
