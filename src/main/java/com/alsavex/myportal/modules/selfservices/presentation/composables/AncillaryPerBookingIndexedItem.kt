/*
 * Wraps a two-argument key function so callers supply only an index into the per-booking list.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary

private class AncillaryPerBookingIndexedItem(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Ancillary.PerBooking>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws.
        return key(index, items[index])
    }
}
