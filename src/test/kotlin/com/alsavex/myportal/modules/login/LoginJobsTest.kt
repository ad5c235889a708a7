package com.alsavex.myportal.modules.login

import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.modules.login.presentation.activities.CountrySelectorActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModel
import com.alsavex.myportal.LoginPartTestSupport.await
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport.logIn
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
        LoginPartTestSupport.start()
        firstStart()
    }

    @After
    fun end() = closeScreens()

    private val preferences get() = MyPortalPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun logInWithSeededAccountStoresTheSession() {
        val activity = launch(LoginActivity::class.java)
        await(activity.viewModel.state) { it is LoginViewModel.State.Success }

        activity.viewModel.login("anna.jansen@example.com", "Welkom123")

        await(activity.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
        assertTrue(preferences.isUserLogged)
        assertEquals("anna.jansen@example.com", preferences.userEmail)
    }

    @Test
    fun wrongPasswordReportsInvalidCredentials() {
        val activity = launch(LoginActivity::class.java)
        await(activity.viewModel.state) { it is LoginViewModel.State.Success }

        activity.viewModel.login("anna.jansen@example.com", "wrong")

        val error = await(activity.viewModel.state) { it is LoginViewModel.State.Error } as LoginViewModel.State.Error
        assertTrue(error.error.peek() is LoginInvalidCredentialsException)
        assertFalse(preferences.isUserLogged)
    }

    @Test
    fun signUpSendsTheVerificationMail() {
        val activity = launch(SignUpActivity::class.java)
        await(activity.viewModel.state) { it is SignUpViewModel.State.Success }

        activity.viewModel.signUp("new.user@example.com", "Sterk2026pass")

        await(activity.viewModel.state) { it is SignUpViewModel.State.SingUpSuccess }
        assertNotNull(BackendStandIn.lastMailedToken("new.user@example.com", "verify"))
    }

    @Test
    fun forgotPasswordMailsAResetToken() {
        val activity = launch(ForgotPasswordActivity::class.java)
        await(activity.viewModel.state) { it is ForgotPasswordViewModel.State.Success }

        activity.viewModel.forgotPassword("peter.jansen@example.com")

        await(activity.viewModel.state) { it == ForgotPasswordViewModel.State.ForgotPasswordSuccess }
        assertNotNull(BackendStandIn.lastMailedToken("peter.jansen@example.com", "reset"))
    }

    @Test
    fun resetPasswordWithTheMailedTokenSetsTheNewPassword() {
        runBlocking { LoginDataProvider(ApplicationProvider.getApplicationContext(), UserCatalog(ApplicationProvider.getApplicationContext())).recoverPassword("peter.jansen@example.com") }
        val token = BackendStandIn.lastMailedToken("peter.jansen@example.com", "reset")!!
        val intent = ResetPasswordActivity.getCallingIntent(ApplicationProvider.getApplicationContext(), token)
        val activity = launch(ResetPasswordActivity::class.java, intent)

        activity.viewModel.resetPassword("Nieuw2026pass")

        await(activity.viewModel.state) {
            it == ResetPasswordViewModel.State.SuccessWithAutoLogin || it == ResetPasswordViewModel.State.SuccessWithoutAutoLogin
        }
        logIn("peter.jansen@example.com", "Nieuw2026pass")
        assertTrue(preferences.isUserLogged)
    }

    // The seed's catalogs share one contact domain, so choosing it again is no change.
    @Test
    fun countrySelectorListsTheContactDomainsAndAppliesTheChoice() {
        val activity = launch(CountrySelectorActivity::class.java)
        val state = await(activity.viewModel.state) { it is CountrySelectorViewModel.State.Success }
        // One of the domain's catalogs stands for it (the stored catalogs' order decides which)
        assertEquals(setOf("JRNL"), (state as CountrySelectorViewModel.State.Success).contactDomainsWithPublicationCode.keys)

        activity.viewModel.onCountrySelected("JRNL")
        activity.viewModel.applySelectedCountry()

        await(activity.viewModel.state) { it == CountrySelectorViewModel.State.SelectedCountry(countryChanged = false) }
    }
}
