/*
 * Hosts the user account screen. Navigator, logout use case and user catalog come from Kodein, and
 * preferences and catalog configurations are built lazily from the application. All of these are
 * handed to a view model factory. onCreate renders UserAccountScreen in BentoTheme with the same
 * objects, plus callbacks that turn screen events into activity actions. Callers start it through
 * getCallingIntent and can check RESULT_COUNTRY_CHANGED in the returned result.
 */
package com.alsavex.myportal.modules.users.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.users.presentation.composable.UserAccountScreen
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class UserAccountActivity : BaseActivity() {

    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    private val logoutUseCase: LogoutUseCase by instance(tag = "DI_LOGIN_MODULE_LOGOUT_USE_CASE")
    internal val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Lazy, so application is read only on first use, after the activity is attached.
     */
    internal val myPortalPreferences by lazy { MyPortalPreferences(application) }
    internal val catalogConfigurations by lazy { CatalogConfigurations(application) }

    /**
     * The factory runs only when no view model is stored for this activity yet, so the view model
     * survives configuration changes.
     */
    internal val userAccountViewModel: UserAccountViewModel by viewModels {
        UserAccountViewModelFactory(application, myPortalPreferences, logoutUseCase, userCatalog, catalogConfigurations)
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, UserAccountActivity::class.java)
        }

        /**
         * Equal to Activity.RESULT_FIRST_USER, so it differs from RESULT_OK and RESULT_CANCELED.
         */
        const val RESULT_COUNTRY_CHANGED = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                UserAccountScreen(
                    userAccountViewModel,
                    catalogConfigurations,
                    userCatalog,
                    myPortalNavigator,
                    myPortalPreferences,
                    onNavigationBackClick = { onBackPressedDispatcher.onBackPressed() },
                    onCountryChanged = { setResult(RESULT_COUNTRY_CHANGED) },
                    onLogout = { finish() },
                    onLogin = { finish() }
                )
            }
        }
    }
}
