/*
 * Makes a choice exclusive within its option group: filters of the same class in that group end up
 * selected only if their value matches, and all others pass through unchanged.
 */
@file:JvmName("AncillaryFilterKt")

package com.alsavex.myportal.modules.selfservices.presentation.entities

fun Collection<AncillaryFilterType>.selectFilter(
    selectedFilter: AncillaryFilter,
): Collection<AncillaryFilter> {
    return map {

        // The class check runs first, so the casts inside areSameOptionGroup and sameValue cannot
        // fail; each element must also be an AncillaryFilter, or the casts below throw.
        if (
            it::class == selectedFilter::class &&
            it.areSameOptionGroup(selectedFilter)
        ) {
            val filter = it as AncillaryFilter
            filter.setSelected(filter.sameValue(selectedFilter))
        } else {
            it as AncillaryFilter
        }
    }
}
