package com.welriria.packages.search

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welriria.packages.PackagesTestApplication
import com.welriria.packages.PackagesTestServer
import com.welriria.packages.data.datasource.db.PackagesDataBase
import com.welriria.packages.search.presentation.activities.QuickSearchActivity
import com.welriria.packages.search.presentation.activities.SearchDestinationSelectorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J49: the quick search, started by its own intent, searching the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PackagesTestApplication::class)
class QuickSearchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<PackagesTestApplication>()

    @After
    fun closeDatabase() {
        PackagesDataBase.getInstance(app).close()
        PackagesDataBase.destroyInstance()
    }

    private fun launch(): ActivityScenario<QuickSearchActivity> =
        ActivityScenario.launch(QuickSearchActivity.getCallingIntent(app, null))

    @Test
    fun twoAdultsAndAChildShowTheCountTheServerComputed() {
        launch().use {
            compose.waitForText("Show 23 holidays")
            compose.onNodeWithText("3 participants").assertExists()
            val query = PackagesTestServer.searches.last()
            assertEquals(3, query["filter[Participants]"]!!.split(",").size)
            assertEquals("Flight", query["filter[TransportType]"])

            compose.onNodeWithText("Show 23 holidays").performClick()
            val link = app.navigator.openedLinks.last()
            assertEquals(true, link.startsWith("https://www.gogo.example/search?utm_source=app"))
        }
    }

    @Test
    fun aFailedSearchShowsTheRetryDialogAndCancelKeepsThePreviousSearch() {
        launch().use {
            compose.waitForText("Show 23 holidays")
            compose.onNodeWithText("Any duration").performClick()
            compose.waitForText("3 weeks")
            compose.onNodeWithText("3 weeks").performClick()

            compose.waitForText("Retry")
            compose.onNodeWithText("Cancel").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Retry").fetchSemanticsNodes().isEmpty() }
            compose.waitForText("Show 23 holidays")
            compose.onNodeWithText("Any duration").assertExists()
        }
    }

    @Test
    fun aSearchWithoutResultsRestoresThePreviousOneAndSaysSo() {
        launch().use { scenario ->
            compose.waitForText("Show 23 holidays")
            compose.onNodeWithText("All destinations").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(SearchDestinationSelectorActivity::class.java.name, started.intent.component!!.className)
                shadowOf(activity).receiveResult(
                    started.intent,
                    SearchDestinationSelectorActivity.RESULT_DESTINATION_CHANGED,
                    Intent().putExtra(SearchDestinationSelectorActivity.RESULT_DESTINATION_SELECTED, PackagesTestServer.EMPTY_DESTINATION)
                )
            }

            compose.waitForText("No holidays found")
            assertEquals(PackagesTestServer.EMPTY_DESTINATION, PackagesTestServer.searches.last()["filter[Destination]"])
            compose.onNodeWithText("Cancel").performClick()
            compose.onNodeWithText("Show 23 holidays").assertExists()
            compose.onNodeWithText("All destinations").assertExists()
        }
    }
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
