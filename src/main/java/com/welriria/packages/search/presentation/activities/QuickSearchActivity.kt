/*
 * Hosts the quick search screen. It pulls the user catalog, navigator, configurations and
 * composable resources from Kodein by tag, builds a QuickSearchViewModel through its factory, and
 * renders QuickSearchScreen inside BentoTheme. Callers launch it with the intent from
 * getCallingIntent, which may carry an initial catalog type. That type is read back from the
 * launching intent when the view model is first created.
 */
package com.welriria.packages.search.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getSerializableOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.composable.QuickSearchScreen
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModelFactory
import org.kodein.di.instance

class QuickSearchActivity : BaseActivity() {
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val navigator: PackagesNavigator by instance(tag = "DI_PACKAGES_MODULE_NAVIGATOR")
    private val catalogConfigurations: CatalogConfigurations by instance(
        tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS"
    )
    private val packagesConfigurations: PackagesConfigurations by instance(
        tag = "DI_PACKAGES_MODULE_CONFIGURATIONS"
    )
    private val composableResources: PackagesComposableResources by instance(
        tag = "DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES"
    )

    /**
     * The factory lambda runs only when viewModel is first accessed, inside setContent, so the
     * intent is already set. A view model kept across configuration changes is reused, so the
     * initial type is read once.
     */
    private val viewModel: QuickSearchViewModel by viewModels {
        QuickSearchViewModelFactory(
            application = application,
            userCatalog = userCatalog,
            catalogConfigurations = catalogConfigurations,
            packagesConfigurations = packagesConfigurations,
            initialCatalogType = retrieveInitialCatalogType()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, so the composable must handle window insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BentoTheme {
                // The trailing lambda is the screen's back action. It goes through the back-press
                // dispatcher so any registered callbacks run first.
                QuickSearchScreen(
                    viewModel = viewModel,
                    packagesConfigurations = packagesConfigurations,
                    catalogConfigurations = catalogConfigurations,
                    userCatalog = userCatalog,
                    navigator = navigator,
                    composableResources = composableResources
                ) { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    private fun retrieveInitialCatalogType(): CatalogConfigurationsAdapter.CatalogType? {
        // Extras is null when the launching intent had none, for example when getCallingIntent got
        // a null type.
        return intent.extras.getSerializableOrNull(EXTRA_CATALOG_TYPE_TYPE)
    }

    companion object {
        /**
         * The same key is used for writing the extra and reading it back.
         */
        private const val EXTRA_CATALOG_TYPE_TYPE = "EXTRA_CATALOG_TYPE_TYPE"

        fun getCallingIntent(
            context: Context,
            initialCatalogType: CatalogConfigurationsAdapter.CatalogType?
        ): Intent {
            return Intent(context, QuickSearchActivity::class.java).apply {
                // A null type leaves the extra absent instead of storing a null.
                initialCatalogType?.let { putExtra(EXTRA_CATALOG_TYPE_TYPE, it) }
            }
        }
    }
}
