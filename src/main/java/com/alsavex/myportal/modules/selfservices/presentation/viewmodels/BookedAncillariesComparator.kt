/*
 * Orders ancillaries by the natural ordering of their titles through compareValues, so two equal
 * titles compare as 0.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary

internal class BookedAncillariesComparator : Comparator<Ancillary> {
  override fun compare(first: Ancillary, second: Ancillary): Int = compareValues(first.title, second.title)
}
