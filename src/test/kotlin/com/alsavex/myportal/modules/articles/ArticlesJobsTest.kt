/*
 * Checks that tapping an article in the articles list starts an outside activity whose intent
 * points at that article's page. The catalogs are synced before each test, and the empty compose
 * rule attaches to the Compose content of the scenario launched inside the test.
 */
package com.alsavex.myportal.modules.articles

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.nextStarted
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.articles.presentation.activities.ArticlesActivity
import com.welriria.packages.search.waitForText
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summer catalog's articles, opened in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class ArticlesJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = startWithCatalogs()

    @Test
    fun anArticleOpensItsPageInTheInAppBrowser() {
        // use closes the scenario when the block ends, so the activity does not outlive the test.
        ActivityScenario.launch<ArticlesActivity>(ArticlesActivity.getCallingIntent(app)).use {
            // Waits until the list has loaded before any node is checked or clicked.
            compose.waitForText("De mooiste baaien van de Costa Brava")
            compose.onNodeWithText("Inpaktips voor een zonvakantie").assertExists()
            compose.onNodeWithText("De mooiste baaien van de Costa Brava").performClick()
            // The started intent is flattened to its intent: URI form, which holds its data and
            // extras, so plain string containment can check the URL.
            val opened = nextStarted().toUri(Intent.URI_INTENT_SCHEME)
            assertTrue(opened, opened.contains("gogo-zon.example") && opened.contains("baaien"))
        }
    }
}
