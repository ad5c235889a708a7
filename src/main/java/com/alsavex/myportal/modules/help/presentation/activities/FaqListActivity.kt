/*
 * Hosts the FAQ list: callers build the launch Intent with getCallingIntent, and the activity
 * reads the same extras back to configure both the view model and the Compose screen. The parent
 * id, keyword and question-only flag go to the view model factory, along with the current contact
 * domain from the injected user catalog. The title and keyword go to FaqListScreen, whose back
 * callback routes through the back-press dispatcher.
 */
package com.alsavex.myportal.modules.help.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.help.presentation.composable.FaqListScreen
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqListViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqListViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class FaqListActivity : BaseActivity() {

    private val myPortalNavigator: MyPortalNavigator by instance("DI_CONFIG_NAVIGATOR")

    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_PARENT_ID = "EXTRA_PARENT_ID"
        private const val EXTRA_KEYWORD = "EXTRA_KEYWORD"
        private const val EXTRA_SHOW_ONLY_FAQ_QUESTIONS = "EXTRA_SHOW_ONLY_FAQ_QUESTIONS"

        // Empty title or keyword strings and a null parentId are left out of the Intent, so the
        // retrieve functions find no value for them; the question-only flag is always written.
        fun getCallingIntent(
            context: Context,
            title: String?,
            parentId: Long?,
            keyword: String?,
            showOnlyFaqQuestions: Boolean
        ) = Intent(context, FaqListActivity::class.java).apply {
            title?.takeIf { it.isNotEmpty() }?.let {
                putExtra(EXTRA_TITLE, it)
            }

            parentId?.let {
                putExtra(EXTRA_PARENT_ID, it)
            }

            keyword?.takeIf { it.isNotEmpty() }?.let {
                putExtra(EXTRA_KEYWORD, it)
            }

            putExtra(EXTRA_SHOW_ONLY_FAQ_QUESTIONS, showOnlyFaqQuestions)
        }
    }

    /**
     * The factory lambda runs only when viewModel is first read, inside setContent during
     * onCreate, when the intent extras are already available; the view model outlives
     * configuration changes, so later recreations keep the first values.
     */
    private val viewModel: FaqListViewModel by viewModels {
        FaqListViewModelFactory(
            application,
            userCatalog.currentContactDomain,
            retrieveParentId(),
            retrieveShowOnlyFaqQuestions(),
            retrieveKeyword()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                FaqListScreen(
                    retrieveTitle(),
                    myPortalNavigator,
                    viewModel,
                    retrieveKeyword()
                ) {
                    // Delegating to the dispatcher lets any registered back callbacks run before
                    // the activity finishes.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun retrieveTitle() = intent.extras.getStringOrNull(EXTRA_TITLE)

    private fun retrieveParentId() = intent.extras.getLongOrNull(EXTRA_PARENT_ID)

    private fun retrieveKeyword() = intent.extras?.getStringOrNull(EXTRA_KEYWORD)

    /**
     * A null result from the lookup is treated as false.
     */
    private fun retrieveShowOnlyFaqQuestions() = intent.extras.getBooleanOrNull(EXTRA_SHOW_ONLY_FAQ_QUESTIONS) ?: false
}
