/*
 * Shows the articles list screen inside the Bento theme, connecting an injected navigator and user
 * catalog to a view model and the composable. Both dependencies are resolved lazily from the
 * Kodein container, and the view model factory reads the catalog's current publication code when
 * the view model is first accessed.
 */
package com.alsavex.myportal.modules.articles.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.articles.presentation.composables.ArticlesScreen
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModel
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.base.BaseActivity

import org.kodein.di.instance

class ArticlesActivity : BaseActivity() {

    /**
     * Resolved by tag on first access, so the tag must match a binding in the container.
     */
    val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    // The factory needs the publication code of the current user catalog
    val articlesListViewModel: ArticlesListViewModel by viewModels(
        factoryProducer = { ArticlesListViewModelFactory(application, userCatalog.currentPublicationCode) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set after super.onCreate, so the screen reads the injected values only at
        // composition.
        setContent {
            BentoTheme {
                ArticlesScreen(
                    myPortalNavigator = myPortalNavigator,
                    viewModel = articlesListViewModel,
                    userCatalog = userCatalog,
                    publicationCode = userCatalog.currentPublicationCode
                ) {
                    // The screen's back action goes through the dispatcher, so registered
                    // callbacks run before the default finish.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    companion object {

        /**
         * The intent carries no extras, so the screen takes its publication from the user catalog
         * instead.
         */
        fun getCallingIntent(context: Context) =
            Intent(context, ArticlesActivity::class.java)
    }

}
