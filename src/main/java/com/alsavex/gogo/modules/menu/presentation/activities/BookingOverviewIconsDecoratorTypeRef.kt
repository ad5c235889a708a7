/*
 * Subclassing Kodein's TypeReference keeps the BookingOverviewIconsDecorator type argument
 * available at runtime.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import org.kodein.type.TypeReference

class BookingOverviewIconsDecoratorTypeRef : TypeReference<BookingOverviewIconsDecorator>()
