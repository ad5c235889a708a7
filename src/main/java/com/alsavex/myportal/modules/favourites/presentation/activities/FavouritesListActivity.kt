/*
 * Shows the favourites list by passing a Kodein-injected navigator and a factory-built view model
 * to a Compose screen inside the Bento theme, and sends the screen's back action to the back
 * dispatcher.
 */
package com.alsavex.myportal.modules.favourites.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.favourites.presentation.composable.FavouritesListScreen
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class FavouritesListActivity : BaseActivity() {
    companion object {
        /**
         * Explicit intent with no extras; the screen needs no arguments.
         */
        fun getCallingIntent(context: Context) = Intent(context, FavouritesListActivity::class.java)
    }

    /**
     * Lazily resolved; the tag must match the one the navigator was bound with.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * The factory runs only when no stored view model exists, so one instance survives
     * configuration changes.
     */
    private val favouritesListViewModel: FavouritesListViewModel by viewModels(
        factoryProducer = { FavouritesListViewModelFactory(application) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                // Back clicks go through the dispatcher so registered callbacks run before the
                // default back handling.
                FavouritesListScreen(
                    favouritesListViewModel = favouritesListViewModel,
                    myPortalNavigator = myPortalNavigator,
                    onNavigationBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
