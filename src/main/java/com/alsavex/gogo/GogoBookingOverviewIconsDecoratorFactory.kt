/*
 * A stateless binding function that creates a new GogoBookingOverviewIconsDecorator with no
 * arguments on each call. The bookings module binding invokes it inside a singleton scope, so in
 * practice it runs once.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.bookings.presentation.decorators.GogoBookingOverviewIconsDecorator
import org.kodein.di.bindings.NoArgBindingDI

internal object GogoBookingOverviewIconsDecoratorFactory :
    (NoArgBindingDI<Any>) -> GogoBookingOverviewIconsDecorator {
    override fun invoke(singleton: NoArgBindingDI<Any>): GogoBookingOverviewIconsDecorator {
        return GogoBookingOverviewIconsDecorator()
    }
}
