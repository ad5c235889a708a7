/*
 * Captures the BookingOverviewIconsDecorator type as a Kodein TypeReference so dependency lookups
 * can be keyed by it.
 */
package com.alsavex.gogo

import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import org.kodein.type.TypeReference

class BookingOverviewIconsDecoratorTypeReference : TypeReference<BookingOverviewIconsDecorator>()
