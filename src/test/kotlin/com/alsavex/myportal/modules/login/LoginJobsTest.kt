/*
 * Robolectric tests that drive the login module's screens and check what the backend and the
 * stored preferences hold afterwards. Each test launches an activity through the
 * LoginPartTestSupport helpers and uses `await` to wait for its view model's state. It then acts
 * on that screen, either by calling the view model or by clicking labelled nodes through AppHost.
 * Outcomes are read from MyPortalPreferences, from the tokens that BackendStandIn recorded as
 * mailed, or from the texts on screen. `start` runs LoginPartTestSupport.start before firstStart
 * for every test, and `end` closes the opened screens afterwards.
 */
package com.alsavex.myportal.modules.login

import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.modules.login.presentation.activities.CountrySelectorActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModel
import com.alsavex.myportal.LoginPartTestSupport.await
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport.logIn
import com.alsavex.myportal.LoginPartTestSupport.idleUntil
import com.alsavex.myportal.LoginPartTestSupport.openAccount
import com.alsavex.myportal.LoginPartTestSupport.openMenu
import com.alsavex.myportal.LoginPartTestSupport.next
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.presentation.activities.ResetPasswordActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.ResetPasswordViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import kotlinx.coroutines.runBlocking
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.alsavex.myportal.modules.login.presentation.activities.ForgotPasswordActivity
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.activities.SignUpActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.ForgotPasswordViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.alsavex.myportal.LoginPartTestSupport.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * Log in, sign up and forgot password, from the app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Before
    fun start() {
        // The support state is started before firstStart, since the first-start step goes through
        // that support code.
        LoginPartTestSupport.start()
        firstStart()
    }

    @After
    fun end() = closeScreens()

    /**
     * A getter, not a stored field, so each read builds a fresh MyPortalPreferences over the
     * application context and sees whatever the code under test has saved by then.
     */
    private val preferences get() = MyPortalPreferences(ApplicationProvider.getApplicationContext())
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun logInWithSeededAccountStoresTheSession() {
        val activity = launch(LoginActivity::class.java)
        // The test waits for the loaded Success state first, so the login call starts from a ready
        // screen and the next wait cannot be satisfied by the load.
        await(activity.viewModel.state) { it is LoginViewModel.State.Success }

        activity.viewModel.login("anna.jansen@example.com", "Welkom123")

        // After the LoginSuccess state, the session flag and the e-mail should both be in the
        // preferences.
        await(activity.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
        assertTrue(preferences.isUserLogged)
        assertEquals("anna.jansen@example.com", preferences.userEmail)
    }

    @Test
    fun wrongPasswordReportsInvalidCredentials() {
        val activity = launch(LoginActivity::class.java)
        await(activity.viewModel.state) { it is LoginViewModel.State.Success }

        activity.viewModel.login("anna.jansen@example.com", "wrong")

        // `await` returns the state that matched, so it can be cast to Error to read the exception
        // it carries.
        val error = await(activity.viewModel.state) { it is LoginViewModel.State.Error } as LoginViewModel.State.Error
        assertTrue(error.error.peek() is LoginInvalidCredentialsException)
        // A failed login must leave no session behind.
        assertFalse(preferences.isUserLogged)
    }

    @Test
    fun signUpSendsTheVerificationMail() {
        val activity = launch(SignUpActivity::class.java)
        await(activity.viewModel.state) { it is SignUpViewModel.State.Success }

        activity.viewModel.signUp("new.user@example.com", "Sterk2026pass")

        await(activity.viewModel.state) { it is SignUpViewModel.State.SingUpSuccess }
        // A token recorded for this address under "verify" shows that sign-up mailed the
        // verification.
        assertNotNull(BackendStandIn.lastMailedToken("new.user@example.com", "verify"))
    }

    // From the login screen's button: an e-mail that has an account already; the alert's "Log in" leads back to the login.
    @Test
    fun signUpOfAnExistingAccountLeadsBackToTheLogin() {
        val login = launch(LoginActivity::class.java)
        await(login.viewModel.state) { it is LoginViewModel.State.Success }
        AppHost.click(login, "Create an account")
        val signUp = next(SignUpActivity::class.java)
        await(signUp.viewModel.state) { it is SignUpViewModel.State.Success }
        // Every semantics node with a SetText action is collected in tree order, so the first
        // field gets the e-mail and the second the password.
        val fields = AppHost.semantics(signUp).mapNotNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
        fields[0](AnnotatedString("anna.jansen@example.com"))
        fields[1](AnnotatedString("Sterk2026pass"))
        AppHost.click(signUp, "Create account")
        // The seeded e-mail already has an account, so the screen shows the alert instead of a
        // success state; idleUntil keeps the looper running until its text appears.
        idleUntil { "ACCOUNT ALREADY EXISTS" in AppHost.texts(signUp) }

        AppHost.click(signUp, "Log in")
        // The alert's "Log in" finishes the sign-up screen, which leaves the login screen below
        // it.
        idleUntil { signUp.isFinishing }
    }

    @Test
    fun forgotPasswordMailsAResetToken() {
        val activity = launch(ForgotPasswordActivity::class.java)
        await(activity.viewModel.state) { it is ForgotPasswordViewModel.State.Success }

        activity.viewModel.forgotPassword("peter.jansen@example.com")

        await(activity.viewModel.state) { it == ForgotPasswordViewModel.State.ForgotPasswordSuccess }
        // The reset token recorded for this address is what the reset-password test feeds into its
        // screen.
        assertNotNull(BackendStandIn.lastMailedToken("peter.jansen@example.com", "reset"))
    }

    @Test
    fun resetPasswordWithTheMailedTokenSetsTheNewPassword() {
        // recoverPassword is called directly on a LoginDataProvider built over a UserCatalog, so a
        // reset token is mailed without going through the forgot-password screen.
        runBlocking { LoginDataProvider(ApplicationProvider.getApplicationContext(), UserCatalog(ApplicationProvider.getApplicationContext())).recoverPassword("peter.jansen@example.com") }
        // The `!!` ends the test with an exception if no reset mail was recorded.
        val token = BackendStandIn.lastMailedToken("peter.jansen@example.com", "reset")!!
        // The token travels to the reset screen in the calling intent.
        val intent = ResetPasswordActivity.getCallingIntent(ApplicationProvider.getApplicationContext(), token)
        val activity = launch(ResetPasswordActivity::class.java, intent)

        activity.viewModel.resetPassword("Nieuw2026pass")

        // Either success state counts, because the new password is checked by logging in right
        // after.
        await(activity.viewModel.state) {
            it == ResetPasswordViewModel.State.SuccessWithAutoLogin || it == ResetPasswordViewModel.State.SuccessWithoutAutoLogin
        }
        // Logging in with the new password and finding a stored session proves that the reset took
        // effect.
        logIn("peter.jansen@example.com", "Nieuw2026pass")
        assertTrue(preferences.isUserLogged)
    }

    // A second country's catalog (without tickets) next to the seed's one: chosen on the account screen, the menu restarts on it.
    @Test
    fun countrySelectorListsTheContactDomainsAndAppliesTheChoice() {
        // The second catalog has contact domain BE, locale nl-BE and ticketing disabled, so
        // choosing Belgium should remove "Tickets" from the menu.
        BackendStandIn.publishCatalog("JRNLNL", mapOf("catalog.publicationCode" to "JRNLBE", "catalog.contactDomain" to "BE",
            "catalog.localeIdentifier" to "nl-BE", "catalog.site.host" to "www.gogo.be", "ticketing.enabled" to "false"))
        val menu = openMenu()
        val account = openAccount(menu)
        // With no user logged in, the account screen settles in SuccessUserNotLogged.
        await(account.userAccountViewModel.state) { it is UserAccountViewModel.State.SuccessUserNotLogged }
        // Before the switch, the seeded catalog still shows "Tickets" in the menu.
        assertTrue("Tickets" in AppHost.texts(menu))

        AppHost.click(account, "Country")
        val selector = next(CountrySelectorActivity::class.java)
        await(selector.viewModel.state) { it is CountrySelectorViewModel.State.Success }
        // Both contact domains are listed, one for each published catalog.
        assertTrue(AppHost.texts(selector).containsAll(listOf("Belgium", "Netherlands")))
        AppHost.click(selector, "Belgium")
        AppHost.click(selector, "APPLY")
        // Results are passed back in order: first from the selector to the account screen, then,
        // after the back press finishes the account screen, from it to the menu.
        returnResult(selector, account)
        account.onBackPressedDispatcher.onBackPressed()
        returnResult(account, menu)

        // The menu restarted itself
        val restarted = next(GogoMenuActivity::class.java)
        // The new menu instance is ready once "Home" shows, and it must no longer offer "Tickets".
        idleUntil { "Home" in AppHost.texts(restarted) }
        assertFalse("Tickets" in AppHost.texts(restarted))
        // A fresh UserCatalog reads the stored choice, so BE here means the selection was saved
        // and not just shown.
        assertEquals("BE", UserCatalog(app).currentContactDomain)
    }

    /** What Android does once [screen], started for a result by [caller], has finished: [caller] gets the result set. */
    private fun returnResult(screen: Activity, caller: Activity) {
        idleUntil { screen.isFinishing }
        // The screen's own intent stands for the request, and its result code and result intent
        // are read through its shadow as set at finish.
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }
}
