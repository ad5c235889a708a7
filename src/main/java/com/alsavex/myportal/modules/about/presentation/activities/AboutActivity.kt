/*
 * Shows an About screen in Compose inside an activity: a navigation bar with a back action, a
 * scrollable block with a title, a description and two tappable rows, and a version footer below
 * it. The navigator comes from Kodein DI and the view model from a factory, and the version text
 * is read from the view model when content is set. Taps on the rows call back into the activity,
 * which either asks the navigator to open the libraries screen or uses IntentUtils to open the
 * Play store app. Each resume of the activity is reported to analytics.
 */
package com.alsavex.myportal.modules.about.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.about.presentation.viewmodels.AboutViewModel
import com.alsavex.myportal.modules.about.presentation.viewmodels.AboutViewModelFactory
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance

class AboutActivity : BaseActivity() {

    /**
     * Resolved lazily from the Kodein container by this tag, so the lookup first happens when
     * librariesAction runs, not when the activity is created.
     */
    private val navigator: MyPortalNavigator by instance("DI_CONFIG_NAVIGATOR")

    /**
     * The viewModels delegate builds the instance through the factory on first access and keeps it
     * across configuration changes, so the version text is not rebuilt on rotation.
     */
    internal val viewModel: AboutViewModel by viewModels { AboutViewModelFactory(this) }

    companion object {
        private const val SCREEN_NAME = "About"

        /**
         * Explicit intent with no extras; the screen needs no input from the caller.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported in onResume rather than onCreate, so coming back from the libraries screen or
        // the Play store counts as another visit.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                // Read on every recomposition of this block; set once when the view model was built.
                val appVersion = viewModel.versionName
                Scaffold(
                    topBar = {
                        NavigationBar()
                    },
                    content = { padding ->
                        Box(modifier = Modifier.padding(padding)) {
                            // The handlers are passed as lambdas, so ScreenContent never touches
                            // the navigator or the activity's actions and the preview can supply
                            // no-op handlers.
                            ScreenContent(
                                appVersion,
                                { librariesAction() },
                                { rateAppAction() },
                            )
                        }
                    }
                )
            }
        }
    }

    @Composable
    internal fun NavigationBar() {
        // Back goes through onBackPressedDispatcher, so any registered back callbacks run before
        // the activity finishes.
        BtoNavigationBar(
            title = stringResource(R.string.about_about_title),
            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
        )
    }

    @Composable
    internal fun ScreenContent(
        versionName: String,
        onLibrariesClick: () -> Unit,
        onRateThisAppClick: () -> Unit
    ) {
        // The outer column stacks the weighted, scrollable section over the footer, so long text
        // scrolls while the version line stays at the bottom.
        Column() {
            // Scrollable info section fills the remaining height above the version footer
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
                BtoText(
                    stringResource(R.string.about_about_info_about_title),
                    style = BentoTheme.materialFontStyle.title,
                    modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    stringResource(R.string.about_about_info_about_description),
                    style = BentoTheme.materialFontStyle.body,
                    modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                // Both rows use the same fixed 50.dp height, and the click handler is passed
                // straight through from the caller.
                BtoListItemDisclosure(
                    stringResource(R.string.about_about_info_libraries_button),
                    onLibrariesClick,
                    Modifier.height(50.dp),
                )
                BtoListItemDisclosure(
                    stringResource(R.string.about_appstore_review_button),
                    onRateThisAppClick,
                    Modifier.height(50.dp),
                )
            }
            // This footer takes only its own content height, because the weighted column above
            // claims all the remaining space.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                // Shows versionName exactly as given, with no prefix or formatting added here.
                BtoText(
                    versionName,
                    style = BentoTheme.materialFontStyle.bodySemiBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            }
        }
    }

    /**
     * Only the navigator knows the libraries destination; this passes the activity as the starting
     * context.
     */
    internal fun librariesAction() {
        navigator.navigateToAboutLibraries(this)
    }

    /**
     * The store opening is left to IntentUtils, which is given this activity as its context.
     */
    internal fun rateAppAction() {
        IntentUtils.openGooglePlayApp(this)
    }

    /**
     * Preview.
     */
    @Composable
    private fun AboutPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
    ) {
        // Fixed text stands in for the view model, so the preview renders without the factory or
        // DI.
        val versionName = "Demo app version: V1.0"
        BentoTheme(brand) {
            // The scaffold's content padding is ignored here, while onCreate applies it through a
            // Box, so the preview can differ slightly in layout.
            Scaffold(
                topBar = { NavigationBar() },
                content = { _ ->
                    ScreenContent(versionName, {}, {})
                }
            )
        }
    }
}
