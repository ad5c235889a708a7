/*
 * Shows a screen whose body follows the licences view model's LiveData state. onCreate sets a
 * themed scaffold with a navigation bar whose back icon goes through the back dispatcher, and the
 * body hands the view model to ScreenContent. ScreenContent observes the state: Success draws the
 * licence list, Error offers a reload that calls back into the view model, and anything else,
 * including the null before the first value, shows a centred spinner. Each resume reports the
 * screen visit to analytics.
 */
package com.alsavex.myportal.modules.about.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.about.domain.entities.LibraryLicense
import com.alsavex.myportal.modules.about.presentation.viewmodels.AboutLicensesViewModel
import com.alsavex.myportal.modules.about.presentation.viewmodels.AboutLicensesViewModelFactory
import com.welriria.bento.components.BtoErrorViewReload
import com.welriria.bento.components.BtoListItem
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.base.BaseActivity

/**
 * Lists the open-source libraries the app uses with their licences, read from the bundled file.
 */
class AboutLicensesActivity : BaseActivity() {

    /**
     * The factory gets the application and runs on first access; the viewModels delegate keeps the
     * same instance across configuration changes, so a rotation does not reload the list.
     */
    internal val viewModel: AboutLicensesViewModel by viewModels { AboutLicensesViewModelFactory(application) }

    companion object {
        private const val SCREEN_NAME = "AboutLicenses"

        /**
         * Builds an explicit intent with no extras, since the screen needs no arguments.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, AboutLicensesActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one counts as a new
        // visit.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                Scaffold(
                    topBar = {
                        BtoNavigationBar(
                            title = stringResource(R.string.about_licenses_title),
                            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
                        )
                    },
                    content = { padding ->
                        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                            ScreenContent(viewModel)
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun ScreenContent(model: AboutLicensesViewModel) {
        // observeAsState starts as null until the LiveData emits, and the else branch treats that
        // as loading; each new state recomposes this when.
        when (val state = model.state.observeAsState().value) {
            is AboutLicensesViewModel.State.Success -> LicensesList(state.licenses)
            is AboutLicensesViewModel.State.Error -> BtoErrorViewReload(
                title = stringResource(R.string.generic_dialog_error_title),
                onClick = { model.reload() },
            )
            else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                BtoLoading()
            }
        }
    }

    @Composable
    private fun LicensesList(licenses: List<LibraryLicense>) {
        // LazyColumn composes only the visible rows, so a long list stays cheap; with no key
        // given, rows are keyed by position.
        LazyColumn {
            items(licenses) { license ->
                BtoListItem(title = license.name, subtitle = license.desc)
            }
        }
    }
}
