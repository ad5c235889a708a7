/*
 * Shows a Compose date picker for a package search and returns the chosen day and date flexibility
 * to the caller. Callers launch it with the intent from getCallingIntent, which carries a required
 * publication code and an optional catalog type. The publication code feeds both the view model
 * factory and analytics, and the catalog type picks the theme colors. When the screen confirms a
 * date, the choice is tracked first, then written into a result intent under the public extra keys
 * with RESULT_DATE_CHANGED, and the activity finishes.
 */
package com.welriria.packages.search.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat

import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getSerializableOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.mappers.DateFlexibilityToLocalDateRangeMapper
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.presentation.composable.SearchDateSelectorScreen
import com.welriria.packages.search.presentation.composable.toThemeColors
import com.welriria.packages.search.presentation.viewmodels.SearchDateSelectorViewModel
import com.welriria.packages.search.presentation.viewmodels.SearchDateSelectorViewModelFactory

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import org.kodein.di.instance

class SearchDateSelectorActivity : BaseActivity() {

    /**
     * Supplies the locale passed to the screen.
     */
    internal val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val catalogConfigurations: CatalogConfigurations
        by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    private val packagesConfigurations: PackagesConfigurations
        by instance(tag = "DI_PACKAGES_MODULE_CONFIGURATIONS")

    /**
     * The factory runs lazily on the first access of viewModel inside setContent, so the
     * publication code is read from the launch intent then, and a missing code throws at that
     * point.
     */
    internal val viewModel: SearchDateSelectorViewModel by viewModels {
        SearchDateSelectorViewModelFactory(
            application = application,
            userCatalog = userCatalog,
            publicationCode = retrievePublicationCode(),
            catalogConfigurations = catalogConfigurations,
            packagesConfigurations = packagesConfigurations
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off fitting to system windows so the content draws behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The catalog type is null when the launch intent had no catalog type extra, and that
            // null goes to toThemeColors unchanged.
            BentoTheme(
                colors = retrieveCatalogType().toThemeColors()
            ) {
                // Confirming a date records the analytics event before setting the result and
                // finishing.
                SearchDateSelectorScreen(
                    viewModel = viewModel,
                    locale = userCatalog.currentLocale,
                    onDateConfirmed = { selectedDay: LocalDate, daysFlexibility: DateFlexibility ->
                        trackSelectedDays(selectedDay, daysFlexibility)
                        finishWithResult(selectedDay, daysFlexibility)
                    },
                    onNavigationBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    internal fun trackSelectedDays(
        selectedDay: LocalDate,
        daysFlexibility: DateFlexibility
    ) {
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
        // The range is computed for every flexibility but only read in the MultipleDays branch.
        val dateRange = DateFlexibilityToLocalDateRangeMapper(selectedDay).map(daysFlexibility)
        // The label is a single day formatted yyyy-MM-dd for SingleDay, "start - end" with both
        // ends formatted yyyy-MM-dd for MultipleDays, and only year and month for AllMonth.
        val selectedDays = when (daysFlexibility) {
            DateFlexibility.SingleDay -> selectedDay.format(dateFormatter)
            is DateFlexibility.MultipleDays -> {
                "${dateRange.start.format(dateFormatter)} - ${
                    dateRange.endInclusive.format(
                        dateFormatter
                    )
                }"
            }
            DateFlexibility.AllMonth -> selectedDay.format(monthFormatter)
        }
        SundioAnalytics.trackSelectContentAction(
            identifier = "SearchDateFilter",
            label = selectedDays,
            publicationCode = retrievePublicationCode()
        )
    }

    internal fun finishWithResult(selectedDay: LocalDate, daysFlexibility: DateFlexibility) {
        val mapper = DateFlexibilityToStringDateMapper()
        val intent = Intent().apply {
            // The LocalDate is stored as a Serializable extra, so the caller must read it back
            // under this key as a Serializable.
            putExtra(RESULT_EXTRA_DATE_SELECTED, selectedDay)
            // The flexibility is sent in the string form produced by
            // DateFlexibilityToStringDateMapper, not as a DateFlexibility object.
            putExtra(RESULT_EXTRA_FLEXIBILITY_SELECTED, mapper.map(daysFlexibility))
        }

        // RESULT_DATE_CHANGED is 1, which is not RESULT_OK, so callers must compare the result
        // code against this constant.
        setResult(RESULT_DATE_CHANGED, intent)
        finish()
    }

    /**
     * Throws a NullPointerException when the extra is absent, so every launch intent needs
     * EXTRA_PUBLICATION_CODE, which getCallingIntent always sets.
     */
    private fun retrievePublicationCode(): String = intent.extras.getStringOrNull(
        EXTRA_PUBLICATION_CODE
    )!!

    private fun retrieveCatalogType(): CatalogConfigurationsAdapter.CatalogType? =
        intent.extras.getSerializableOrNull(
            EXTRA_CATALOG_TYPE_TYPE
        )

    companion object {
        const val RESULT_DATE_CHANGED = 1
        const val RESULT_EXTRA_DATE_SELECTED = "RESULT_EXTRA_DATE_SELECTED"
        const val RESULT_EXTRA_FLEXIBILITY_SELECTED = "RESULT_EXTRA_FLEXIBILITY_SELECTED"

        private const val EXTRA_CATALOG_TYPE_TYPE = "EXTRA_CATALOG_TYPE_TYPE"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        fun getCallingIntent(
            context: Context,
            publicationCode: String,
            catalogType: CatalogConfigurationsAdapter.CatalogType?
        ): Intent = Intent(context, SearchDateSelectorActivity::class.java).apply {
            putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            // The extra is left out when catalogType is null, so retrieveCatalogType then returns
            // null.
            catalogType?.also { putExtra(EXTRA_CATALOG_TYPE_TYPE, it) }
        }
    }
}
