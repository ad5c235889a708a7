/*
 * Drives the splash activity through its start-up states under Robolectric. The inputs are an app
 * status read from a JSON file that a system property names, deep links passed as ACTION_VIEW
 * intents, and stored sessions written straight into preferences. Each test launches the activity
 * and awaits its view model's states one after another. Where the flow waits on the user, the test
 * calls the view model's continue or accept method. LoginPartTestSupport prepares each test, and
 * after it the screens are closed and the property is cleared, so one test's status does not reach
 * the next.
 */
package com.alsavex.myportal.modules.splash

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.LoginPartTestSupport.await
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.common.ForceLogoutPreferences
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import kotlinx.coroutines.runBlocking
import standin.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.alsavex.myportal.LoginPartTestSupport.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: app status from Remote Config, and the deep links that enter through the splash.
 */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {

    /**
     * Read afresh on each use from ApplicationProvider, so it is always the application of the
     * test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = LoginPartTestSupport.start()

    @After
    fun end() {
        // Without this, the status file of one test would still be named for the next test's
        // launch.
        System.clearProperty(VALUES_PROPERTY)
        closeScreens()
    }

    /**
     * Writes the status and message into a temporary JSON file and points the property at its
     * path. Tests call it before splash(), so the property is set when the activity starts.
     */
    private fun appStatus(status: String, message: String) {
        val values = File.createTempFile("remote-config", ".json")
        values.writeText("""{"status": "$status", "message": "$message"}""")
        // The file is removed when the JVM exits, not at the end of the test.
        values.deleteOnExit()
        System.setProperty(VALUES_PROPERTY, values.path)
    }

    /** A stored session that needs no refresh of the user and no forced logout. */
    private fun storedSession() {
        // Tokens and a user id go straight into preferences, so no login request is made.
        MyPortalPreferences(app).apply {
            loginUser("anna.jansen@example.com", "a", "r", "Bearer")
            setUserId(1001)
        }
        // Marking the scopes as updated keeps the start from forcing a logout;
        // sessionFromBeforeTheScopesChangeIsLoggedOutOnce shows the logout that follows when the
        // flag is left unset.
        ForceLogoutPreferences(app).setIsScopesUpdated(true)
    }

    /**
     * Tests without a deep link pass no intent; the link tests pass an ACTION_VIEW intent carrying
     * the link's URI.
     */
    private fun splash(intent: Intent? = null) =
        launch(SplashActivity::class.java, intent)

    // On the first start the configurations sync asks for a restart, which follows the message.
    @Test
    fun informativeStatusIsShownThenTheStartGoesOn() {
        appStatus("informative", "Maintenance tonight")
        val activity = splash()

        // The message state carries the status's text, which is checked against what appStatus
        // wrote.
        val message = await(activity.viewModel.state) { it is State.AppStatus.Message } as State.AppStatus.Message
        assertEquals("Maintenance tonight", message.splashData.appStatusMessage.message)
        // Stands in for the user confirming the message; the next state is awaited only after this
        // call.
        activity.viewModel.appStatusMessageContinue()

        await(activity.viewModel.state) { it == State.AppConfigurations.RestartApp }
    }

    @Test
    fun mustUpdateAsksToOpenTheStoreAndClose() {
        appStatus("must update", "Please update the app")
        val activity = splash()

        await(activity.viewModel.state) { it is State.AppStatus.Message }
        activity.viewModel.appStatusMessageContinue()

        // A must-update status does not go on to the configurations: after confirmation, the state
        // asks to open the store and close.
        await(activity.viewModel.state) { it is State.AppStatus.OpenGooglePlayAndClose }
    }

    // The mailed link's host must be a catalog's site host for the contact domain to be found.
    @Test
    fun verifyAccountLinkVerifiesAndLogsTheNewAccountIn() {
        firstStart()
        // Signing up through the data provider makes the backend mail a verify link, which
        // lastMailedLink then reads back by address and kind.
        runBlocking { LoginDataProvider(app, UserCatalog(app)).signUp("new.user@example.com", "Sterk2026pass") }
        val link = Uri.parse(BackendStandIn.lastMailedLink("new.user@example.com", "verify"))
        val activity = splash(Intent(Intent.ACTION_VIEW, link))

        // Reaching OpenNextScreen with the user logged in shows that the link both verified the
        // account and started a session.
        await(activity.viewModel.state) { it == State.OpenNextScreen }
        assertTrue(MyPortalPreferences(app).isUserLogged)
    }

    @Test
    fun resetPasswordLinkOpensTheResetScreenWithItsToken() {
        firstStart()
        // The token travels in the link's query and comes back in the state, as the assertion
        // below checks.
        val link = Uri.parse("https://www.gogo.nl/mijn-gogo/wachtwoord-instellen?token=abc123")
        val activity = splash(Intent(Intent.ACTION_VIEW, link))

        val state = await(activity.viewModel.state) { it is State.DeepLink.ResetPassword.OpenResetPasswordScreen }
        assertEquals("abc123", (state as State.DeepLink.ResetPassword.OpenResetPasswordScreen).token)
    }

    @Test
    fun resetPasswordLinkAsksALoggedInUserToLogOutFirst() {
        firstStart()
        storedSession()
        val link = Uri.parse("https://www.gogo.nl/mijn-gogo/wachtwoord-instellen?token=abc123")
        val activity = splash(Intent(Intent.ACTION_VIEW, link))

        await(activity.viewModel.state) { it is State.DeepLink.ResetPassword.LogoutRequiredToContinue }
        // Accepting the logout lets the flow reach the reset screen, and the assertion after that
        // wait confirms the session is gone.
        activity.viewModel.resetPasswordLogoutRequiredToContinueAccepted()

        await(activity.viewModel.state) { it is State.DeepLink.ResetPassword.OpenResetPasswordScreen }
        assertTrue(!MyPortalPreferences(app).isUserLogged)
    }

    @Test
    fun ticketsLinkOpensMyTicketsOnlyForALoggedInUser() {
        firstStart()
        val link = Uri.parse("https://www.gogo.nl/tickets")
        // Without a session, the tickets link does not open My tickets; the start ends in
        // OpenNextScreen as usual.
        val loggedOut = splash(Intent(Intent.ACTION_VIEW, link))
        await(loggedOut.viewModel.state) { it == State.OpenNextScreen }

        // Storing a session between the two launches turns the same link into OpenTicketsScreen.
        storedSession()
        val loggedIn = splash(Intent(Intent.ACTION_VIEW, link))
        await(loggedIn.viewModel.state) { it == State.DeepLink.Ticketing.OpenTicketsScreen }
    }

    @Test
    fun sessionFromBeforeTheScopesChangeIsLoggedOutOnce() {
        // Only the tokens are stored, and the scopes flag is left unset, unlike in storedSession.
        // The start therefore treats this session as older than the scopes change.
        MyPortalPreferences(app).loginUser("anna.jansen@example.com", "a", "r", "Bearer")
        val activity = splash()

        await(activity.viewModel.state) { it is State.ForceLogout.LoginAgainRequired }
        // The user is already logged out while the message shows, before continuing.
        assertTrue(!MyPortalPreferences(app).isUserLogged)
        activity.viewModel.forceLogoutLoginAgainRequiredContinue()
        // Continuing after the forced logout leads on to the configurations and their restart.
        await(activity.viewModel.state) { it == State.AppConfigurations.RestartApp }
    }

    companion object {
        /**
         * System property whose value is the path of the JSON file that appStatus writes.
         */
        private const val VALUES_PROPERTY = "firebase.remoteconfig.values"
    }
}
