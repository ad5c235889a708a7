/*
 * Opens the slope map detail screen for one winter booking after catalogs are started and a user
 * is logged in. It polls the view model's state until it leaves Loading, then checks the ski
 * region's map names. Last, it waits for the first map's name to appear on screen.
 */
package com.alsavex.myportal.modules.slopemaps

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.logIn
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.slopemaps.presentation.activities.SlopeMapDetailActivity
import com.alsavex.myportal.modules.slopemaps.presentation.viewmodels.SlopeMapDetailViewModel
import com.welriria.packages.search.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The slope map of Anna's winter booking 4711003: the region's facts and its maps. */
@RunWith(RobolectricTestRunner::class)
class SlopeMapJobsTest {

    /**
     * An empty compose rule owns no activity of its own; it is only used to wait on the activity
     * that ActivityScenario launches and to find text on it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        // Runs before each test: the catalogs come first, then a logged-in session, so the detail
        // screen starts with both in place.
        startWithCatalogs()
        logIn()
    }

    @Test
    fun theWinterBookingShowsItsSkiRegionAndMaps() {
        // The scenario is closed by use when the block ends, even if an assertion inside it fails.
        ActivityScenario.launch<SlopeMapDetailActivity>(SlopeMapDetailActivity.getCallingIntent(app, 4711003)).use { scenario ->
            var state: SlopeMapDetailViewModel.State? = null
            // Polls for up to 15 seconds. A null state, before the first read, or a Loading state
            // keeps the wait going.
            compose.waitUntil(15_000) {
                // The view model is fetched from the running activity inside onActivity, so each
                // poll reads that activity's current state value.
                scenario.onActivity { state = it.model<SlopeMapDetailViewModel>().state.value }
                state != null && state !is SlopeMapDetailViewModel.State.Loading
            }
            // Any end state other than Success fails the test with that state's text, so an error
            // state shows up in the failure message.
            val region = (state as? SlopeMapDetailViewModel.State.Success ?: error(state.toString())).skiRegion
            // The names are compared as sets: their order and repeats do not matter, but a missing
            // or extra name fails.
            assertEquals(setOf("Sölden", "Gletsjers"), region.skiMaps.orEmpty().map { it.name }.toSet())
            // The slide show opens on the first map and shows its name.
            compose.waitForText(region.skiMaps.orEmpty().first().name.toString())
        }
    }
}
