/*
 * Captures the GogoBookingOverviewIconsDecorator type as a Kodein TypeReference so dependency
 * lookups can be keyed by it.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.bookings.presentation.decorators.GogoBookingOverviewIconsDecorator
import org.kodein.type.TypeReference

class GogoBookingOverviewIconsDecoratorTypeReference : TypeReference<GogoBookingOverviewIconsDecorator>()
