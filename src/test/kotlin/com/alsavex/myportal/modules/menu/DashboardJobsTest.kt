/*
 * Drives the menu activity under Robolectric and checks the dashboard view model's state instead
 * of the screen. dashboard() builds the menu, waits until the dashboard model exists and has left
 * Loading, then returns it. Each test decides beforehand whether an account is logged in, so
 * logIn() has to come before dashboard(). The second test builds the menu twice to show that a
 * chosen booking outlives the first activity.
 */
package com.alsavex.myportal.modules.menu

import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.idleUntil
import com.alsavex.myportal.MenuTestSupport.logIn
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dashboard tab of the app's menu: logged out, and with Anna's active bookings to choose from. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    @Before
    fun start() = startWithCatalogs()

    private fun dashboard(): DashboardViewModel {
        val intent = GogoMenuActivity.getCallingIntent(app, null, false)
        val menu = Robolectric.buildActivity(GogoMenuActivity::class.java, intent).setup().get()
        // The tabs (and the dashboard's view model) come once the menu has loaded the account's bookings.
        idleUntil { menu.viewModelStore.keys().any { it.endsWith(DashboardViewModel::class.java.canonicalName!!) } }
        val model = menu.model<DashboardViewModel>()
        // A null state means the model has published nothing yet, and Loading means the bookings
        // are still coming. Either one would make the casts and type checks in the tests fail.
        idleUntil { model.state.value.let { it != null && it != State.Loading } }
        return model
    }

    @Test
    fun loggedOutTheDashboardOffersTheLogin() {
        // No logIn() call comes before this, so the dashboard has to settle on the not-logged-in
        // success state.
        val state = dashboard().state.value
        assertTrue(state.toString(), state is State.SuccessNoLogged)
    }

    @Test
    fun theActiveBookingsAreOfferedAndAnotherOneCanBeSelected() {
        logIn()
        val model = dashboard()
        val active = model.state.value as State.SuccessActiveBooking
        val numbers = active.bookings.map { it.bookingNumber }
        // Of the account's bookings, only 4711001 and 4711003 are offered as active, and 4711002
        // and 4711005 must be absent. The list's text doubles as the failure message.
        assertTrue(numbers.toString(), 4711001L in numbers && 4711003L in numbers && 4711002L !in numbers && 4711005L !in numbers)

        // Any booking other than the selected one will do. The check above ensures there are at
        // least two, so first() finds one.
        val other = active.bookings.first { it.bookingNumber != active.selectedBooking.bookingNumber }
        model.selectBooking(other)
        // The selection shows up in the state only later, so the test waits for it before opening
        // the menu again.
        idleUntil { (model.state.value as? State.SuccessActiveBooking)?.selectedBooking?.bookingNumber == other.bookingNumber }
        // The choice is kept: the menu opened again starts on it.
        val again = dashboard().state.value as State.SuccessActiveBooking
        assertEquals(other.bookingNumber, again.selectedBooking.bookingNumber)
    }
}
