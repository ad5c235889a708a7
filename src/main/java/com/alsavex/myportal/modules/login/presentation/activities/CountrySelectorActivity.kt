/*
 * Shows a themed Compose screen where the user picks a country, backed by a view model built from
 * the injected catalog configurations and user catalog. onCreate places the navigation bar on top
 * and ScreenContent below. ScreenContent watches the view model state: on Success it draws the
 * catalog list, and on SelectedCountry it sets a result code and closes. Tapping a list row calls
 * onCountrySelected, and the bar's apply action calls applySelectedCountry.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alsavex.myportal.modules.login.presentation.composables.CatalogList
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModel
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModel.State.SelectedCountry
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModel.State.Success
import com.alsavex.myportal.modules.login.presentation.viewmodels.CountrySelectorViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class CountrySelectorActivity : BaseActivity() {

    /**
     * Resolved lazily from the DI container by tag; it feeds both the view model factory and
     * CatalogList directly.
     */
    private val catalogConfigurations: CatalogConfigurations by instance(
        tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS"
    )
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val countrySelectorDecorator = CountrySelectorDecorator()
    /**
     * Created through the factory on first access and kept for the activity's lifetime by
     * viewModels; internal so NavigationBarContent can call applySelectedCountry on it.
     */
    internal val viewModel: CountrySelectorViewModel by viewModels {
        CountrySelectorViewModelFactory(
            catalogConfigurations = catalogConfigurations,
            userCatalog = userCatalog
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                Scaffold(
                    topBar = { NavigationBarContent(activity = this@CountrySelectorActivity) }
                ) {
                    // The Scaffold's inner padding is applied so the list is not drawn under the
                    // top bar.
                    Box(modifier = Modifier.padding(it)) { ScreenContent(model = viewModel) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so each return to the foreground counts as a
        // visit.
        SundioAnalytics.trackScreenVisited(
            screenId = SCREEN_NAME
        )
    }

    @Composable
    internal fun ScreenContent(model: CountrySelectorViewModel) {
        val state by model.state.observeAsState()
        // A null state, as before the first emission, renders nothing. States other than Success
        // and SelectedCountry fall into the empty else branch.
        when (val stateValue = state ?: return) {
            is Success -> SetupSuccessScreen(state = stateValue)
            is SelectedCountry -> {
                if (stateValue.countryChanged) {
                    finishActivityWithCountryChanged()
                } else {
                    finishActivityWithoutCountryChanged()
                }
            }
            else -> {
            }
        }
    }

    @Composable
    private fun SetupSuccessScreen(state: Success) {
        val currentContext = LocalContext.current
        CatalogList(
            context = currentContext,
            catalogConfigurations = catalogConfigurations,
            contactDomainsMap = state.contactDomainsWithPublicationCode,
            countrySelectorDecorator = countrySelectorDecorator,
            selectedContactDomain = state.currentSelectedContactDomain,
            onCheckedChange = { contactDomain, _ -> viewModel.onCountrySelected(contactDomain) }
        )
    }

    private fun finishActivityWithCountryChanged() {
        // The value 1 equals Activity.RESULT_FIRST_USER, so callers can tell it apart from
        // RESULT_OK (-1).
        setResult(RESULT_COUNTRY_CHANGED)
        finish()
    }

    private fun finishActivityWithoutCountryChanged() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val SCREEN_NAME = "CountrySelector"
        const val RESULT_COUNTRY_CHANGED = 1

        /**
         * Builds an explicit intent. Callers that need the result code must start it for a result.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, CountrySelectorActivity::class.java)
        }
    }
}
