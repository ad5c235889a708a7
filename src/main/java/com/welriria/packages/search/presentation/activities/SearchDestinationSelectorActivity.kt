/*
 * Shows a Compose destination selector for one publication and returns the choice to the caller as
 * the activity result. getCallingIntent stores the publication code and an optional catalog type
 * as extras. onCreate reads the type to choose theme colors, and the lazily built view model reads
 * the code. Each screen callback ends in finishWithResult, which maps a value or null to one of
 * two result codes.
 */
package com.welriria.packages.search.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.extensions.getSerializableOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.packages.search.presentation.composable.SearchDestinationSelectorScreen
import com.welriria.packages.search.presentation.composable.toThemeColors
import com.welriria.packages.search.presentation.viewmodels.SearchDestinationSelectorViewModel
import com.welriria.packages.search.presentation.viewmodels.SearchDestinationSelectorViewModelFactory
import org.kodein.di.instance

class SearchDestinationSelectorActivity : BaseActivity() {
    companion object {
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_CATALOG_TYPE_TYPE = "EXTRA_CATALOG_TYPE_TYPE"

        const val RESULT_DESTINATION_CHANGED = 1
        const val RESULT_ALL_DESTINATIONS_SELECTED = 2
        const val RESULT_DESTINATION_SELECTED = "RESULT_DESTINATION_SELECTED"

        fun getCallingIntent(
            context: Context,
            publicationCode: String,
            catalogType: CatalogType?
        ): Intent {
            val intent = Intent(context, SearchDestinationSelectorActivity::class.java)
            intent.putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            // The catalog type is written only when non-null, so retrieveCatalogType yields null
            // for callers that pass none.
            catalogType?.let {
                intent.putExtra(EXTRA_CATALOG_TYPE_TYPE, it)
            }
            return intent
        }
    }

    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    /**
     * The factory runs only on first access of this property, inside the composition set up in
     * onCreate, so the publication code is read from the intent at that point.
     */
    internal val searchDestinationSelectorViewModel: SearchDestinationSelectorViewModel by viewModels {
        SearchDestinationSelectorViewModelFactory(
            application,
            retrievePublicationCode(),
            catalogConfigurations
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme(
                colors = retrieveCatalogType().toThemeColors()
            ) {
                // The first callback passes null to mean all destinations, the second passes the
                // selected item's value, and the third hands the press to the back dispatcher
                // without setting a result here.
                SearchDestinationSelectorScreen(
                    searchDestinationSelectorViewModel,
                    { finishWithResult(null) },
                    {
                        finishWithResult(it.value)
                    },
                    { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    /**
     * A result is set before finish(), and the destination string is attached only with code 1.
     */
    internal fun finishWithResult(result: String?) {
        val intent = Intent()
        if (result != null) {
            intent.putExtra(RESULT_DESTINATION_SELECTED, result)
            setResult(RESULT_DESTINATION_CHANGED, intent)
        } else {
            setResult(RESULT_ALL_DESTINATIONS_SELECTED, intent)
        }
        finish()
    }

    private fun retrievePublicationCode(): String {
        // The !! throws if the extra is missing, so callers must launch with an intent from
        // getCallingIntent.
        return intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!
    }

    private fun retrieveCatalogType(): CatalogType? {
        return intent.extras.getSerializableOrNull<CatalogType>(EXTRA_CATALOG_TYPE_TYPE)
    }
}
