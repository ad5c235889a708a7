/*
 * Launches FaqListActivity with ActivityScenario on the catalogs set up by startWithCatalogs, and
 * checks both the Compose text on screen and the view model's Success state. A click on a category
 * or question starts a new activity. nextStarted takes that intent and the next scenario launches
 * it, so going from top level to questions to answer takes three scenarios in a row. The loaded
 * extension polls the view model until it leaves Loading, then returns Success or fails with the
 * state it found.
 */
package com.alsavex.myportal.modules.help

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.nextStarted
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.help.presentation.activities.FaqListActivity
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqListViewModel
import com.welriria.packages.search.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FAQ categories, their questions and an answer, and the FAQ search, against the stand-in's JRNL FAQ. */
@RunWith(RobolectricTestRunner::class)
class FaqJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = startWithCatalogs()

    @Test
    fun aCategoryLeadsToItsQuestionsAndAQuestionToItsAnswer() {
        // Each scenario is closed by use before the next one launches, so only one FAQ screen is
        // live at a time.
        ActivityScenario.launch<FaqListActivity>(FaqListActivity.getCallingIntent(app, null, 0L, null, false)).use {
            compose.waitForText("Boeken en betalen")
            compose.onNodeWithText("Tijdens je reis").assertExists()
            compose.onNodeWithText("Boeken en betalen").performClick()
        }
        // nextStarted returns the intent that the category click started.
        ActivityScenario.launch<FaqListActivity>(nextStarted()).use { scenario ->
            val loaded = scenario.loaded()
            // Under the chosen category are one subcategory and two questions, in this order.
            assertEquals(listOf("Vouchers"), loaded.faqCategoryList.map { it.text })
            assertEquals(listOf("Wanneer moet ik betalen?", "Hoe betaal ik het restant?"), loaded.faqQuestionList.map { it.question })
            compose.waitForText("Wanneer moet ik betalen?")
            compose.onNodeWithText("Vouchers").assertExists()
            compose.onNodeWithText("Wanneer moet ik betalen?").performClick()
        }
        // Launched as a plain Activity: the check relies only on the answer text being shown.
        ActivityScenario.launch<android.app.Activity>(nextStarted()).use {
            compose.waitForText("De aanbetaling betaal je binnen 7 dagen, het restant 6 weken voor vertrek.")
        }
    }

    @Test
    fun aSearchFindsItsQuestionAndOneWithoutMatchFindsNothing() {
        ActivityScenario.launch<FaqListActivity>(FaqListActivity.getCallingIntent(app, null, null, "noodgeval", true)).use {
            compose.waitForText("Wat doe ik in een noodgeval?")
            // The search keeps only matching questions; an unrelated one must not appear.
            compose.onNodeWithText("Hoeveel bagage mag ik meenemen?").assertDoesNotExist()
        }
        ActivityScenario.launch<FaqListActivity>(FaqListActivity.getCallingIntent(app, null, null, "skipas", true)).use { scenario ->
            val success = scenario.loaded()
            // A query without a match still ends in Success, with both lists empty.
            assertEquals(emptyList<Any>(), success.faqCategoryList + success.faqQuestionList)
        }
    }

    /** The screen's list once loaded (fails with the state it ended in otherwise). */
    private fun ActivityScenario<FaqListActivity>.loaded(): FaqListViewModel.State.Success {
        var state: FaqListViewModel.State? = null
        // Checks the condition again until it holds or 15 000 ms pass.
        compose.waitUntil(15_000) {
            // onActivity reads the state from the activity's model and stores it in the local var
            // for the check below.
            onActivity { state = it.model<FaqListViewModel>().state.value }
            state != null && state !is FaqListViewModel.State.Loading
        }
        // Any end state other than Success, such as an error state, fails with that state's text.
        return state as? FaqListViewModel.State.Success ?: error(state.toString())
    }
}
