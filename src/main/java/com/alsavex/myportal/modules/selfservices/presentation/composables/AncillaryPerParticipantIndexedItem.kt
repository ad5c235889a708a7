/*
 * Turns a two-argument key function into an index-only lookup over per-participant ancillaries.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary

private class AncillaryPerParticipantIndexedItem(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Ancillary.PerParticipant>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws.
        return key(index, items[index])
    }
}
