/*
 * A module function that registers, on a Kodein builder, one tagged BookingOverviewIconsDecorator
 * binding produced by GogoBookingOverviewIconsDecoratorFactory.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.bookings.presentation.decorators.GogoBookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

internal object BookingsModuleBindings : (DI.Builder) -> Unit {

    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // Consumers must request this exact tag to get the binding. Kodein's singleton scope
            // runs the factory once, on first retrieval, and then shares the result.
            bind<BookingOverviewIconsDecorator>(tag = "DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR") with singleton {
                // `this` is the singleton block's NoArgBindingDI receiver, which the factory takes
                // as its argument.
                GogoBookingOverviewIconsDecoratorFactory(this)
            }
        }
    }
}
