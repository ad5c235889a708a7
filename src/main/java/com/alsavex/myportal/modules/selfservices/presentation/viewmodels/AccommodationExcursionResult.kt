/*
 * Fetches the accommodation excursion result for the current accommodation through the view model.
 * It returns null when excursions are disabled or no accommodation is known.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.welriria.core.classes.Result

private suspend fun accommodationExcursionResult(
  areExcursionsEnabled: Boolean,
  currentAcco: Accommodation?,
  model: SelfServiceAncillariesViewModel
): Result<AccommodationExcursion>? =
  if (areExcursionsEnabled) {
      if (currentAcco != null) {
          // Suspends until the view model returns a result for this accommodation id.
          model.provideAccommodationExcursion(currentAcco.accommodationId)
      } else {
          null
      }
  } else {
      null
  }
