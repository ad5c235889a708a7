package com.alsavex.myportal.modules.selfservices.presentation.adapters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary

/**
 * This custom comparator will order the Ancillary modules from the highest groupCode to the lowest.
 */
class SelfServiceAncillaryOptionsAdapterOrderAncillariesComparator : Comparator<Ancillary> {
    override fun compare(a: Ancillary, b: Ancillary): Int {
        // Passing b before a reverses the natural order, so the highest groupCode sorts first.
        return compareValues(b.groupCode, a.groupCode)
    }

}
