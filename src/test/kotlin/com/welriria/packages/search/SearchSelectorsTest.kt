/*
 * Tests the destination and date selector activities on their own, each launched for a result from
 * its calling intent. A search run before each test caches the filter options the selectors read,
 * so it must complete before any selector starts. Each test picks an option in the Compose UI and
 * checks the result code and extras the selector returns to its caller.
 */
package com.welriria.packages.search

import android.app.Activity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.packages.PackagesTestApplication
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.usecases.SearchUseCase
import com.welriria.packages.search.presentation.activities.SearchDateSelectorActivity
import com.welriria.packages.search.presentation.activities.SearchDestinationSelectorActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J50 and J51: the destination and date selectors, started by their own intents, read the filter
 * options a search cached and hand the choice back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PackagesTestApplication::class)
class SearchSelectorsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<PackagesTestApplication>()

    /**
     * The explicit Unit makes the method return void as JUnit requires, instead of returning
     * whatever execute yields.
     */
    @Before
    fun cacheFilterOptionsOfASearch() = runBlocking<Unit> {
        SearchUseCase(SearchDataProvider(app), DefaultDispatcherProvider).execute(
            SearchRequest(
                publicationCode = PackagesTestApplication.SUMMER,
                transportTypes = listOf("Flight"),
                participants = listOf(ParticipantStage.ADULT, ParticipantStage.ADULT),
                destination = null,
                duration = null,
                departureDate = null,
                departureFlexibility = null,
            )
        )
    }

    @After
    fun closeDatabase() = app.closeDatabase()

    @Test
    fun choosingADestinationReturnsIt() {
        val intent = SearchDestinationSelectorActivity.getCallingIntent(app, PackagesTestApplication.SUMMER, CatalogType.SUMMER)
        // Launching for a result is what makes scenario.result available after the selector
        // finishes.
        ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
            compose.waitForText("Portugal")
            compose.onNodeWithText("Griekenland").assertExists()
            compose.onNodeWithText("Portugal").performClick()

            assertEquals(SearchDestinationSelectorActivity.RESULT_DESTINATION_CHANGED, scenario.result.resultCode)
            // The selector returns the destination's code, not the name shown.
            assertEquals("PT", scenario.result.resultData.getStringExtra(SearchDestinationSelectorActivity.RESULT_DESTINATION_SELECTED))
        }
    }

    @Test
    fun choosingADateWithFlexibilityReturnsThem() {
        // The first flight for two leaves in 14 days.
        val date = LocalDate.now().plusDays(14)
        val intent = SearchDateSelectorActivity.getCallingIntent(app, PackagesTestApplication.SUMMER, CatalogType.SUMMER)
        ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
            compose.waitForText(date.dayOfMonth.toString())
            // The day number can match more than one node, so the first match is pressed.
            compose.onAllNodesWithText(date.dayOfMonth.toString()).onFirst().performClick()
            compose.waitForText("Exact day")
            // Pressing the current flexibility, Exact day, brings up the flexibility choices to
            // pick from.
            compose.onNodeWithText("Exact day").performClick()
            compose.waitForText("± 3 days")
            compose.onNodeWithText("± 3 days").performClick()
            compose.onNodeWithText("Apply").performClick()

            assertEquals(SearchDateSelectorActivity.RESULT_DATE_CHANGED, scenario.result.resultCode)
            val data = scenario.result.resultData
            assertEquals(date, data.getSerializableExtra(SearchDateSelectorActivity.RESULT_EXTRA_DATE_SELECTED) as LocalDate)
            // The flexibility comes back as its toString, so the caller has to parse that form.
            assertEquals(DateFlexibility.MultipleDays(3).toString(), data.getStringExtra(SearchDateSelectorActivity.RESULT_EXTRA_FLEXIBILITY_SELECTED))
        }
    }
}
