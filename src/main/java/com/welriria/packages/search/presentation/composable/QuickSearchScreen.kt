package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.R
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel

/**
 * Stateless apart from scroll; the caller supplies the view model, configurations and navigator,
 * and handles back navigation through onNavigationBackClick.
 */
@Composable
fun QuickSearchScreen(
    viewModel: QuickSearchViewModel,
    packagesConfigurations: PackagesConfigurations,
    catalogConfigurations: CatalogConfigurations,
    userCatalog: UserCatalog,
    navigator: PackagesNavigator,
    composableResources: PackagesComposableResources,
    onNavigationBackClick: () -> Unit
) {
    // SideEffect runs after every successful recomposition, so the bar styling is reapplied each
    // time and stays in place if another screen changed it in between.
    SideEffect {
        configureStatusBarAndNavigationBar(
            statusBarTransparent = true,
            isAppearanceLightStatusBars = true
        )
    }

    // The Scaffold's content padding reserves room for the top bar; dropping the padding(it) on
    // the Column would let content slide under the navigation bar.
    Scaffold(
        topBar = {
            BtoNavigationBar(
                onBackNavigationClick = onNavigationBackClick,
                title = stringResource(id = R.string.packages_quick_search_title)
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // rememberScrollState is created here, so the scroll position survives
                // recomposition of this screen but starts at the top whenever the screen leaves
                // composition and returns.
                QuickSearchScreenContent(
                    composableResources,
                    viewModel,
                    packagesConfigurations,
                    catalogConfigurations,
                    userCatalog,
                    navigator,
                    rememberScrollState()
                )
            }
        }
    )
}
