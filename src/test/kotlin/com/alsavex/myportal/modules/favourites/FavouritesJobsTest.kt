package com.alsavex.myportal.modules.favourites

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.logIn
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.nextStarted
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.favourites.presentation.activities.FavouritesListActivity
import com.alsavex.myportal.modules.favourites.presentation.composable.shareFavouritesList
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel
import com.welriria.packages.search.waitForText
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Anna's favourites: the list, sharing it, and removing one (also on the server). */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        startWithCatalogs()
        logIn()
    }

    @Test
    fun theListIsSharedAsText() {
        // A share target, so the app finds one to hand the text to.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "Share" } }
        )
        ActivityScenario.launch<FavouritesListActivity>(FavouritesListActivity.getCallingIntent(app)).use { scenario ->
            compose.waitForText("Hotel Mar Azul")
            // What the top bar's share icon runs.
            scenario.onActivity { shareFavouritesList(it, it.model()) }
            val text = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("Hotel Mar Azul https://www.gogo-zon.example/hotel-mar-azul"))
        }
    }

    @Test
    fun aRemovedFavouriteLeavesTheListAndTheServer() {
        ActivityScenario.launch<FavouritesListActivity>(FavouritesListActivity.getCallingIntent(app)).use { scenario ->
            compose.waitForText("Apartamentos Sol")
            scenario.onActivity { activity ->
                val model = activity.model<FavouritesListViewModel>()
                val success = model.state.value as FavouritesListViewModel.State.Success
                model.removeFavourite(success.favourites.first { it.name == "Apartamentos Sol" })
            }
            compose.waitForText("Remove")
            compose.onNodeWithText("Remove").performClick()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Apartamentos Sol").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Hotel Mar Azul").assertExists()
        }
        // Opened again, the list comes from the server without it.
        ActivityScenario.launch<FavouritesListActivity>(FavouritesListActivity.getCallingIntent(app)).use {
            compose.waitForText("Hotel Mar Azul")
            compose.onNodeWithText("Apartamentos Sol").assertDoesNotExist()
        }
    }
}
