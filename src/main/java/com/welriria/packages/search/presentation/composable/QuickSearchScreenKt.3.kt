package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.theme.Bento
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.utils.DateUtils
import com.welriria.packages.R
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.mappers.ParticipantStageToStringDateMapper
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import java.text.NumberFormat
import java.util.Locale

@Composable
private fun PartyCompositionSelector(
    search: Search,
    filterValues: List<ParticipantStage>? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val participantStageToStringDateMapper = ParticipantStageToStringDateMapper(DateUtils.getToday())

    // An explicit filterValues wins over the selection stored in search. Options whose value the
    // mapper cannot reverse-map are dropped, so they count toward no total.
    val selectionPartyComposition = filterValues
        ?: search.getSelectedFilterOptions(SearchFilter.Type.PARTICIPANTS)
            .mapNotNull { option -> participantStageToStringDateMapper.reverseMap(option.value) }
            .toList()

    // Also true for an empty selection, which is then shown as adults.
    val anyOnlyAdultSelected =
        selectionPartyComposition.all { participant -> participant == ParticipantStage.ADULT }
    // Each participant is one entry, so the list size is the head count. Example: [ADULT, ADULT,
    // CHILD] gives 3.
    val totalNumberOfParticipants =
        selectionPartyComposition.size
    // The all-adults case is checked first and also matches an empty list, which reaches the
    // plural with a count of 0. The "-" branch can therefore only be reached if neither earlier
    // branch matches.
    val title = when {
        anyOnlyAdultSelected ->
            pluralStringResource(
                R.plurals.packages_quick_search_participants_adults,
                totalNumberOfParticipants,
                totalNumberOfParticipants
            )

        totalNumberOfParticipants > 0 ->
            stringResource(
                R.string.packages_quick_search_participants_participants,
                totalNumberOfParticipants
            )

        else -> "-"
    }

    BtoEditTextButton(
        modifier = Modifier.height(BentoTheme.foundationSpacing.xxxxl),
        text = title,
        leadingView = { modifier ->
            Icon(
                modifier = modifier.size(BentoTheme.foundationSpacing.xxxxl),
                imageVector = BentoTheme.materialIcon.faceman,
                contentDescription = null
            )
        },
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun ButtonShowResults(
    nResults: Int,
    enabled: Boolean = true,
    loadingButton: Boolean = false,
    locale: Locale,
    catalogType: CatalogType,
    onClick: () -> Unit
) {

    // The count is formatted for the given locale (for example 1234 may become "1,234" or
    // "1.234"). The raw nResults still picks the plural form, so grammar follows the number, not
    // the text.
    val formattedNumberOfResult =
        NumberFormat.getInstance(locale)
            .format(nResults)

    val textShowResults =
        pluralStringResource(
            R.plurals.packages_quick_search_button_show_results,
            nResults,
            formattedNumberOfResult
        )

    // Cars has no season icon, so the button is drawn without a left icon.
    val showResultButtonIcon =
        when (catalogType) {
            CatalogType.SUMMER -> BentoTheme.materialIcon.beach
            CatalogType.WINTER -> BentoTheme.materialIcon.skier
            CatalogType.CARS -> null
        }

    BtoButton(
        modifier = Modifier.padding(
            top = BentoTheme.foundationSpacing.xl
        ),
        text = textShowResults,
        leftIcon = showResultButtonIcon,
        enabled = enabled,
        loading = loadingButton,
        onClick = onClick
    )
}

private fun trackSearchWithZeroResults(
    publicationCode: String
) {

    SundioAnalytics.trackShowEvent(
        "QuickSearchZeroResults",
        trackProperties = null,
        publicationCode
    )
}

private fun trackShowResults(
    publicationCode: String
) {

    SundioAnalytics.trackPerformAction(
        "QuickSearchShowResults",
        trackProperties = null,
        publicationCode
    )
}

private fun trackSelectedSeason(catalogType: CatalogType) {

    // Only the two season catalogs are tracked; for cars no event is sent at all.
    val seasonLabel =
        when (catalogType) {
            CatalogType.SUMMER -> "sun"
            CatalogType.WINTER -> "winter"
            CatalogType.CARS -> null
        }

    if (seasonLabel != null) {
        SundioAnalytics.trackSelectContentAction(
            contentId = "SearchSeasonFilter",
            contentAction = seasonLabel
        )
    }
}

/**
 * Runs block with the Success state as receiver; any other state is ignored silently.
 */
private inline fun QuickSearchViewModel.State.ifSuccessState(block: QuickSearchViewModel.State.Success.() -> Unit) {
    if (this is QuickSearchViewModel.State.Success) block(this)
}

private fun Exception.isNetworkConnection() =
    this is NetworkConnectionException

private fun trackSelectedPartyComposition(
    publicationCode: String,
    numberOfAdults: Int,
    numberOfChildren: Int,
    numberOfBabies: Int
) {

    // The label keeps "adult" and "baby" singular whatever the counts, e.g. "2 adult, 1 children,
    // 0 baby". Anything reading these events depends on this exact format.
    SundioAnalytics.trackSelectContentAction(
        contentId = "PartyCompositionFilter",
        contentAction = "$numberOfAdults adult, $numberOfChildren children, $numberOfBabies baby",
        publicationCode = publicationCode
    )
}

private fun trackSelectedTransportTypes(
    selectedTransportTypeValues: List<String>,
    publicationCode: String
) {

    // Values are joined with commas and no spaces; an empty list sends an empty string.
    SundioAnalytics.trackSelectContentAction(
        contentId = "SearchTransportTypeFilter",
        contentAction = selectedTransportTypeValues
            .joinToString(","),
        publicationCode = publicationCode
    )
}

@Composable
private fun transportTypeFilterOptionToIconDrawableResMapper(
    option: SearchFilterOption?
) =
    when {
        // Checks run in this order, so an option matching more than one type gets the earlier
        // icon. A null or unknown option falls back to the airplane, the same as flight.
        option?.isTransportTypeFlight() == true ->
            BentoTheme.materialIcon.airplane
        option?.isTransportTypeBus() == true ->
            BentoTheme.materialIcon.busRight
        option?.isTransportTypeSelfDrive() == true ->
            BentoTheme.materialIcon.carSide
        else ->
            BentoTheme.materialIcon.airplane
    }

@Composable
internal fun getImageBackground(
    type: CatalogType,
    resources: PackagesComposableResources
): Painter? {
    return when (type) {
        CatalogType.SUMMER -> resources.ImageScreenBackgroundSummer()
        CatalogType.WINTER -> resources.ImageScreenBackgroundWinter()
        CatalogType.CARS -> null
    }
}

/**
 * A null catalog type gets the default colors, the same as summer.
 */
fun CatalogType?.toThemeColors(): Bento.ThemeColors =
    when (this) {
        CatalogType.SUMMER -> Bento.ThemeColors.DEFAULT
        CatalogType.WINTER -> Bento.ThemeColors.ALTERNATE
        else -> Bento.ThemeColors.DEFAULT
    }

/**
 * Lower numbers sort first: flight, then bus, then self-drive, then any other type. The order
 * matches the icon checks above.
 */
private fun transportTypeSortingByIconPriority(option: SearchFilterOption) =
    when {
        option.isTransportTypeFlight() -> 1
        option.isTransportTypeBus() -> 2
        option.isTransportTypeSelfDrive() -> 3
        else -> 4
    }
