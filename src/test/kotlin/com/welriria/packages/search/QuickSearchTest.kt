/*
 * Drives QuickSearchActivity through Compose semantics against BackendStandIn's seeded packages,
 * waiting for the result count the server returns after each change. The tests cover participants,
 * season, transport and duration changes, a failed search retried from its dialog, and a search
 * with no results cancelled back to the previous one. waitForText, shared by the other search
 * tests, polls the semantics tree instead of sleeping, because every change triggers a request
 * whose answer arrives later.
 */
package com.welriria.packages.search

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welriria.packages.PackagesTestApplication
import com.welriria.packages.search.presentation.activities.QuickSearchActivity
import com.welriria.packages.search.presentation.activities.SearchDestinationSelectorActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * J49: the quick search, started by its own intent, searching the backend stand-in's JRNLNL
 * packages (by flight unless chosen otherwise, the seed's default).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PackagesTestApplication::class)
class QuickSearchTest {

    /**
     * An empty rule owns no activity, because each test starts its own through ActivityScenario
     * and the rule only queries what that activity composes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, because each test runs in a new application instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<PackagesTestApplication>()

    /**
     * The database is shared by the whole process, so leaving it open would carry one test's data
     * into the next.
     */
    @After
    fun closeDatabase() = app.closeDatabase()

    private fun launch(): ActivityScenario<QuickSearchActivity> =
        ActivityScenario.launch(QuickSearchActivity.getCallingIntent(app, null))

    @Test
    fun twoAdultsAndAChildShowTheCountTheServerComputed() {
        // use closes the scenario when the block ends, even when an assertion fails.
        launch().use {
            // Seven flights take two travellers, six of them three.
            compose.waitForText("Show 7 holidays")
            compose.onNodeWithText("2 adults").performScrollTo().performClick()
            compose.waitForText("Children")
            // The sheet's steppers stand in the order adults, children, babies, each minus then plus.
            val sheetButtons = hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
            // Index 3 is the children's plus, after adults minus at 0, adults plus at 1 and
            // children minus at 2, so two adults and one child make the three participants
            // asserted below.
            compose.onAllNodes(sheetButtons)[3].performClick()
            compose.onNodeWithText("Apply").performScrollTo().performClick()

            compose.waitForText("Show 6 holidays")
            compose.onNodeWithText("3 participants").assertExists()
            compose.onNodeWithText("Show 6 holidays").performScrollTo().performClick()
            // The last recorded link is the one the Show button just opened through the recording
            // navigator.
            val link = app.navigator.openedLinks.last()
            assertTrue(link, link.startsWith("https://www.gogo-zon.example/zoeken?"))
            assertTrue(link, link.contains("Participants[0][2]="))
        }
    }

    @Test
    fun anotherSeasonSearchesItsOwnCatalogWithItsDefaults() {
        launch().use {
            compose.waitForText("Show 7 holidays")
            // Switching the season starts a new search in the winter catalog with that catalog's
            // own defaults.
            compose.onNodeWithText("Winter").performClick()
            // The winter catalog goes by coach: two of its packages take two travellers.
            compose.waitForText("Show 2 holidays")
            compose.onNodeWithText("Bus").assertExists()
        }
    }

    @Test
    fun aTransportTypeChosenInItsSheetNarrowsTheSearch() {
        launch().use {
            compose.waitForText("Show 7 holidays")
            // The transport button shows the current choice, Flight, and opening it shows the
            // sheet with the other types.
            compose.onNodeWithText("Flight").performScrollTo().performClick()
            compose.waitForText("Own")
            compose.onNodeWithText("Own").performClick()
            compose.onNodeWithText("Apply").performScrollTo().performClick()

            // One package goes by own transport.
            compose.waitForText("Show 1 holiday")
            compose.onNodeWithText("Own").assertExists()
        }
    }

    @Test
    fun aFailedSearchShowsTheRetryDialogAndRetrySearchesAgain() {
        launch().use {
            compose.waitForText("Show 7 holidays")
            // The failure is armed only after the first count has arrived, so it hits the search
            // that the duration change starts and not the initial one.
            BackendStandIn.failNext("/packages/search")
            compose.onNodeWithText("Any duration").performScrollTo().performClick()
            compose.waitForText("15 dagen")
            compose.onNodeWithText("15 dagen").performClick()

            compose.waitForText("Retry")
            compose.onNodeWithText("Retry").performClick()
            compose.waitForText("Show 2 holidays")
            // After a retry the chosen duration is still in force, with the count computed for it.
            compose.onNodeWithText("15 dagen").assertExists()
        }
    }

    @Test
    fun aSearchWithoutResultsRestoresThePreviousOneAndSaysSo() {
        launch().use { scenario ->
            compose.waitForText("Show 7 holidays")
            compose.onNodeWithText("All destinations").performScrollTo().performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(
                    started.intent,
                    SearchDestinationSelectorActivity.RESULT_DESTINATION_CHANGED,
                    // A winter destination: no summer package goes there.
                    Intent().putExtra(SearchDestinationSelectorActivity.RESULT_DESTINATION_SELECTED, "AT")
                )
            }

            compose.waitForText("No holidays found")
            // Cancelling the no-results dialog puts back the previous search, both its count and
            // its destination.
            compose.onNodeWithText("Cancel").performClick()
            compose.onNodeWithText("Show 7 holidays").assertExists()
            compose.onNodeWithText("All destinations").assertExists()
        }
    }
}

/**
 * Polls for up to 15 seconds until at least one node shows the text and throws once that time is
 * up; fetching the nodes, rather than asserting on them, keeps an absent text from failing before
 * the wait ends.
 */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
