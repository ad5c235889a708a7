/*
 * Drives the favourites screens through the real activities after LoginPartTestSupport has started
 * the app and logged in, and closes every screen afterwards. openFavourites waits for the account
 * screen to report a logged-in user, clicks "My favourites" and returns the FavouritesListActivity
 * that the click started. One test registers a share target and reads the text handed over. The
 * other removes an entry through the view model, confirms it in the dialog, and reopens the list
 * to see the entry no longer comes back.
 */
package com.alsavex.myportal.modules.favourites

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.alsavex.gogo.AppHost
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.LoginPartTestSupport.await
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport.idleUntil
import com.alsavex.myportal.LoginPartTestSupport.next
import com.alsavex.myportal.LoginPartTestSupport.logIn
import com.alsavex.myportal.LoginPartTestSupport.openAccount
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.nextStarted
import com.alsavex.myportal.modules.users.presentation.activities.UserAccountActivity
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.alsavex.myportal.modules.favourites.presentation.activities.FavouritesListActivity
import com.alsavex.myportal.modules.favourites.presentation.composable.shareFavouritesList
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Anna's favourites: the list, sharing it, and removing one (also on the server). */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {

    @Before
    fun start() {
        LoginPartTestSupport.start()
        firstStart()
        logIn()
    }

    @After
    fun end() = closeScreens()

    /** From the launcher: the dashboard's account button, then the account screen's favourites. */
    private fun openFavourites(account: UserAccountActivity = openAccount()): FavouritesListActivity {
        // Clicks only once the account screen is in the logged-in state, so the click lands on the
        // loaded screen.
        await(account.userAccountViewModel.state) { it is UserAccountViewModel.State.SuccessUserLogged }
        AppHost.click(account, "My favourites")
        return next(FavouritesListActivity::class.java)
    }

    @Test
    fun theListIsSharedAsText() {
        // A share target, so the app finds one to hand the text to.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "Share" } }
        )
        val favourites = openFavourites()
        // Shares only after the list has loaded, so the view model already holds the favourites
        // that go into the text.
        idleUntil { "Hotel Mar Azul" in AppHost.texts(favourites) }
        // What the top bar's share icon runs.
        shareFavouritesList(favourites, favourites.model())
        // The started intent is a chooser that carries the real ACTION_SEND intent in
        // EXTRA_INTENT; the shared text is read from that inner intent.
        val text = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Hotel Mar Azul https://www.gogo-zon.example/hotel-mar-azul"))
    }

    @Test
    fun aRemovedFavouriteLeavesTheListAndTheServer() {
        val account = openAccount()
        val favourites = openFavourites(account)
        idleUntil { "Apartamentos Sol" in AppHost.texts(favourites) }
        val model = favourites.model<FavouritesListViewModel>()
        val success = model.state.value as FavouritesListViewModel.State.Success
        // removeFavourite alone does not remove the entry: it stays until the "Remove" button
        // shown next is clicked.
        model.removeFavourite(success.favourites.first { it.name == "Apartamentos Sol" })
        idleUntil { "Remove" in AppHost.texts(favourites) }
        AppHost.click(favourites, "Remove")
        idleUntil { "Apartamentos Sol" !in AppHost.texts(favourites) }
        // Removing one entry leaves the others on the list.
        assertTrue("Hotel Mar Azul" in AppHost.texts(favourites))
        // Opened again, the list comes from the server without it.
        val again = openFavourites(account)
        idleUntil { "Hotel Mar Azul" in AppHost.texts(again) }
        assertFalse("Apartamentos Sol" in AppHost.texts(again))
    }
}
