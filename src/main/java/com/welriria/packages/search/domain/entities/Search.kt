/*
 * Holds a search's total and its filters, and turns the selected filter options into a
 * SearchRequest. Lookups go from filter type to that filter's options, then narrow to the selected
 * ones. extractSearchRequest reads each request field from those, reverse-mapping participant and
 * flexibility values through mappers.
 */
package com.welriria.packages.search.domain.entities

import com.welriria.core.extensions.toLocalDateOrNull
import com.welriria.core.utils.DateUtils
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.domain.mappers.ParticipantStageToStringDateMapper

data class Search(
        val total: Int,
        val filters: List<SearchFilter>
) {

    /**
     * When several filters share a type, only the first one counts. A missing type gives an empty
     * list, not null.
     */
    fun getFilterOptions(type: SearchFilter.Type): List<SearchFilterOption> = filters.firstOrNull { it.type == type }?.options.orEmpty()

    fun getSelectedFilterOptions(type: SearchFilter.Type): List<SearchFilterOption> = getFilterOptions(type).filter { it.isSelected }

    fun extractSearchRequest(publicationCode: String): SearchRequest {
        val dateFlexibilityMapper = DateFlexibilityToStringDateMapper()
        // This mapper is built with DateUtils.today at each call.
        val participantStageMapper = ParticipantStageToStringDateMapper(DateUtils.today)
        val transportTypes = getSelectedFilterOptions(SearchFilter.Type.TRANSPORT_TYPE).map { it.value }
        val destination = getSelectedFilterOptions(SearchFilter.Type.DESTINATION).firstOrNull()?.value
        // Values the mapper returns null for are dropped rather than passed on.
        val participants = getSelectedFilterOptions(SearchFilter.Type.PARTICIPANTS).mapNotNull { participantStageMapper.reverseMap(it.value) }
        val duration = getSelectedFilterOptions(SearchFilter.Type.DURATION).firstOrNull()?.value
        // Single-valued fields use only the first selected option. The date comes from
        // toLocalDateOrNull, so it may be null.
        val departureDate = getSelectedFilterOptions(SearchFilter.Type.DEPARTURE_DATE_SELECTED).firstOrNull()?.let { it.value.toLocalDateOrNull() }
        val departureDateFlexibility = getSelectedFilterOptions(SearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED).firstOrNull()?.value?.let { dateFlexibilityMapper.reverseMap(it) }

        return SearchRequest(
            publicationCode = publicationCode,
            transportTypes = transportTypes,
            participants = participants,
            destination = destination,
            duration = duration,
            departureDate = departureDate,
            departureFlexibility = departureDateFlexibility
        )
    }
}
