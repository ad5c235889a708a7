/*
 * Launches the menu straight onto one tab and checks what that tab shows and which activity or
 * intent its buttons start. openTab wraps each check in an ActivityScenario that is closed
 * afterwards, and the empty compose rule reads and drives its content. Tests that click clear
 * Robolectric's record of started activities first, so nextStarted() returns the start caused by
 * that click. The backend is stopped and restarted within one test to exercise the help tab's
 * retry.
 */
package com.alsavex.myportal.modules.menu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.logIn
import com.alsavex.myportal.MenuTestSupport.nextStarted
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import com.welriria.packages.search.waitForText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The menu's booking tab logged out and without bookings, and its help tab (top FAQs, the contact centre). */
@RunWith(RobolectricTestRunner::class)
class MenuTabsJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = startWithCatalogs()

    /**
     * Opens the menu on the given tab and runs the checks while it is up. use closes the scenario
     * afterwards, even when a check throws.
     */
    private fun openTab(tab: MenuItemType, then: () -> Unit) =
        ActivityScenario.launch<GogoMenuActivity>(GogoMenuActivity.getCallingIntent(app, tab, false)).use {
            then()
        }

    @Test
    fun loggedOutTheBookingTabAsksForTheLogin() = openTab(MenuItemType.MY_BOOKING) {
        // Waiting for the logged-out message first makes sure the tab has settled before anything
        // is clicked.
        compose.waitForText("Log in to see your booking, travel documents and travel information.")
        // Clearing the recorded starts means nextStarted() returns the activity started by this
        // click, not one started while the menu came up.
        shadowOf(app).clearNextStartedActivities()
        compose.onNodeWithText("Log in").performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun loggedInWithoutBookingsTheBookingTabSaysSo() {
        // An account with no active booking is logged in before the menu opens, which is what
        // makes the empty screen appear.
        logIn("sanne.devries@example.com")
        openTab(MenuItemType.MY_BOOKING) {
            // The empty screen's title is set in capitals.
            compose.waitForText("You have no active booking.".uppercase())
            compose.onNodeWithText("View past bookings").assertExists()
        }
    }

    @Test
    fun theHelpTabOpenedOfflineLoadsOnTryAgainOnceOnline() {
        // With the backend stopped, the tab's first load fails and shows its retry button. The
        // backend starts again only after that, so the questions can only come from the retry.
        BackendStandIn.stop()
        openTab(MenuItemType.HELP) {
            compose.waitForText("Try again")
            BackendStandIn.start()
            compose.onNodeWithText("Try again").performClick()
            compose.waitForText("Wanneer moet ik betalen?")
        }
    }

    @Test
    fun theHelpTabShowsTheTopQuestionsAndCallsOrMailsTheContactCentre() {
        // A dialer and a mail app on the device.
        for (intent in listOf(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+31201234567", null)), Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))) {
            shadowOf(app.packageManager).addResolveInfoForIntent(
                intent,
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app.${intent.scheme}"; name = "Main" } }
            )
        }
        openTab(MenuItemType.HELP) {
            compose.waitForText("Wanneer moet ik betalen?")
            compose.onNodeWithText("Hoe gebruik ik mijn voucher?").assertExists()
            compose.onNodeWithText("Wat doe ik in een noodgeval?").assertExists()
            // The tab shows a limited set of questions, and this one must not be among them.
            compose.onNodeWithText("Hoe betaal ik het restant?").assertDoesNotExist()
            // Scrolling to the contact section brings it on screen before its buttons are looked
            // up.
            compose.onNodeWithText("Contact centre").performScrollTo()
            // Cleared again so that each of the two clicks below maps to exactly one
            // nextStarted().
            shadowOf(app).clearNextStartedActivities()

            compose.onNodeWithText("Call").performScrollTo().performClick()
            val dial = nextStarted()
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // The number arrives as the tel URI's scheme-specific part, the same one registered
            // for the dialer above.
            assertEquals("+31201234567", dial.data!!.schemeSpecificPart)

            compose.onNodeWithText("E-mail").performScrollTo().performClick()
            val mail = nextStarted()
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            // The address is passed as a string array under EXTRA_EMAIL.
            assertArrayEquals(arrayOf("service@gogo.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        }
    }
}
