/*
 * Drives the account screen, session handling and about screens under Robolectric, with
 * BackendStandIn holding accounts, devices and tokens. Each test starts from
 * LoginPartTestSupport's first start and logs in where it needs to. It then waits for the account
 * view model to report a logged-in or logged-out state before acting. Actions are taken by calling
 * the view model or by clicking on-screen texts through AppHost. Results are checked on the
 * device, in preferences and started activities, and in the backend's store. Screens are closed
 * after every test.
 */
package com.alsavex.myportal.modules.users

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.LoginPartTestSupport.await
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.deviceHasPushToken
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import standin.backend.long
import standin.backend.str
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport.idleUntil
import com.alsavex.myportal.LoginPartTestSupport.logIn
import com.alsavex.myportal.LoginPartTestSupport.openAccount
import com.alsavex.myportal.LoginPartTestSupport.next
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.about.presentation.activities.AboutActivity
import com.alsavex.myportal.modules.about.presentation.activities.AboutLicensesActivity
import com.alsavex.myportal.modules.about.presentation.viewmodels.AboutLicensesViewModel
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.presentation.activities.RemoveAccountSuccessActivity
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.alsavex.gogo.AppHost
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Before
import com.alsavex.myportal.LoginPartTestSupport.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * The account screen (delete account), the session's token refresh and forced logout,
 * and the about screens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A new MyPortalPreferences is made on each read, so nothing is kept between reads in this
     * test.
     */
    private val preferences get() = MyPortalPreferences(app)

    @Before
    fun start() {
        // Shared preparation first, then the first-start state that every test here builds on.
        LoginPartTestSupport.start()
        firstStart()
    }

    @After
    fun end() = closeScreens()

    @Test
    fun deleteAccountAfterBothConfirmations() {
        // Logs in with the account that is deleted below and later looked up by its email in the
        // backend's store.
        logIn("peter.jansen@example.com")
        val activity = openAccount()
        val model = activity.userAccountViewModel
        await(model.state) { it is State.SuccessUserLogged }

        // Removal takes two confirmations. The first call shows the disclaimer, the first confirm
        // moves to the confirmation state, and the second confirm removes the account.
        model.removeUserAccount()
        await(model.state) { it is State.RemoveUserAccountDisclaimer }
        model.removeUserAccountConfirm()
        await(model.state) { it is State.RemoveUserAccountConfirmation }
        model.removeUserAccountConfirm()

        // The account screen hands over to the success screen
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == RemoveAccountSuccessActivity::class.java.name }
        // No account with that email remains in the backend's store.
        assertTrue(BackendStandIn.store.accounts.none { it.str("email") == "peter.jansen@example.com" })
    }

    @Test
    fun theMenuRegistersTheDevicesPushTokenForTheLoggedInUser() {
        logIn()
        deviceHasPushToken("fcm-anna")

        // Opening the menu is what sends the token. The wait below needs a device entry with that
        // token and a customer id.
        launch(GogoMenuActivity::class.java, GogoMenuActivity.getCallingIntent(app, MenuItemType.DASHBOARD, true))

        idleUntil { BackendStandIn.store.devices.any { it.str("notificationId") == "fcm-anna" && it.long("customerId") != null } }
    }

    @Test
    fun logOutEndsTheSessionOnTheServerAndOnTheDevice() {
        logIn()
        deviceHasPushToken("fcm-anna")
        // The access token is kept before logging out, to check afterwards that the server no
        // longer has it.
        val token = preferences.tokenAccess
        val activity = openAccount()
        val model = activity.userAccountViewModel
        await(model.state) { it is State.SuccessUserLogged }

        AppHost.click(activity, "Log out")

        await(model.state) { it == State.LogoutSuccess }
        assertFalse(preferences.isUserLogged)
        // The token is gone from the backend's map of access tokens, not just from the device.
        assertFalse(BackendStandIn.store.accessTokens.containsKey(token))
    }

    @Test
    fun feedbackAboutTheAppIsMailedToTheCataloguesAddress() {
        val mailto = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers an activity for the mailto intent, so that Robolectric's package manager can
        // resolve it when the app sends feedback.
        shadowOf(app.packageManager).addResolveInfoForIntent(mailto, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app.mail"; name = "Main" } })
        logIn()
        val activity = openAccount()
        val model = activity.userAccountViewModel
        await(model.state) { it is State.SuccessUserLogged }

        AppHost.click(activity, "Send feedback")
        await(model.state) { it is State.FeedbackUserLogged }
        // Choosing the app as the feedback's subject is what starts the mail.
        AppHost.click(activity, "The app")

        // nextStartedActivity removes the mail intent from Robolectric's list of started
        // activities.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Exactly one recipient, the address set for feedback about the app.
        assertEquals(listOf("app@gogo.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // After the mail is handed off, the screen goes back to its logged-in state.
        await(model.state) { it is State.SuccessUserLogged }
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        // Access tokens live 2 seconds here, so the 3.5 second sleep below outlasts one.
        BackendStandIn.setAccessTokenLifetime(2)
        logIn()
        // The session in use (the token provider takes the stored token up with the first call after the login)
        assertTrue(runBlocking { UsersDataProvider(app).getUserSelf(DataPolicy.API_ONLY) } is Result.Success)
        // The token stored after that first call, compared later with the refreshed one.
        val firstToken = preferences.tokenAccess
        // Past the token's last second: the app's JWT check still takes a token during the second its exp names
        Thread.sleep(3_500)

        // This call meets the expired token. It succeeds and leaves a different token stored only
        // if the expired one has been replaced.
        val user = runBlocking { UsersDataProvider(app).getUserSelf(DataPolicy.API_ONLY) }

        assertTrue(user is Result.Success)
        assertNotEquals(firstToken, preferences.tokenAccess)
    }

    @Test
    fun revokedSessionForcesLogoutToTheSplash() {
        // The access token expires and the refresh tokens are revoked, so the next call can't get
        // a new token.
        BackendStandIn.setAccessTokenLifetime(2)
        logIn()
        val account = openAccount()
        await(account.userAccountViewModel.state) { it is State.SuccessUserLogged }
        BackendStandIn.revokeRefreshTokens()
        Thread.sleep(3_500)

        // The result is not checked; the call is there to meet the expired token.
        runBlocking { UsersDataProvider(app).getUserSelf(DataPolicy.API_ONLY) }

        idleUntil { !preferences.isUserLogged }
        // peekNextStartedActivity looks without removing, so the wait can check the same intent on
        // each poll.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
    }

    @Test
    fun aboutShowsTheAppVersionOpensTheStoreListingAndTheLicencesOfTheBundledLibraries() {
        // The store listing URI for this package, which the rating button is expected to open.
        // Registering it below lets Robolectric resolve it to an activity.
        val listing = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(listing, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app.browser"; name = "Main" } })
        val account = openAccount()
        // No login in this test, so the account screen shows its logged-out state.
        await(account.userAccountViewModel.state) { it is State.SuccessUserNotLogged }
        AppHost.click(account, "About this app")
        val about = next(AboutActivity::class.java)
        // Only checks that the version text contains the word "version".
        assertTrue(about.viewModel.versionName.contains("version"))
        // Its content starts under its bar
        fun top(text: String) = AppHost.semantics(about).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        // Waits for the upper-case title to show before measuring bounds.
        idleUntil { "ABOUT THIS APP" in AppHost.texts(about) }
        // In root coordinates, the top of the upper-case title must not be above the bottom of the
        // node that reads "About".
        assertTrue(top("ABOUT THIS APP").top >= top("About").bottom)

        AppHost.click(about, "Rate this app")
        // The started intent carries the same store URI that was registered above.
        assertEquals(listing.data, shadowOf(app).nextStartedActivity.data)

        AppHost.click(about, "Open-source licences")
        val licences = next(AboutLicensesActivity::class.java)
        // The licences screen loads its list through its own view model, which is awaited before
        // reading names.
        val state = await(licences.viewModel.state) { it is AboutLicensesViewModel.State.Success }
        val names = (state as AboutLicensesViewModel.State.Success).licenses.map { it.name }
        assertTrue(names.contains("Kotlin Standard Library"))
        // No licence name appears twice.
        assertEquals(names.size, names.toSet().size)
    }
}
