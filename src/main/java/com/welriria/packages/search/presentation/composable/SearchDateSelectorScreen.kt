/*
 * Renders a screen where the user picks a departure date between a start and an end date, chooses
 * how flexible that date is, and confirms both. The navigation bar and the content each observe
 * the view model's state LiveData and draw nothing until it has a value. In the Success state,
 * tapping the calendar calls selectDate, and tapping the footer fills a bottom sheet with the
 * allowed flexibilities, where a pick calls selectFlexibility and closes the sheet. The sheet's
 * visibility is a saveable flag, while its content is a plain remembered value that must be set
 * before the flag is raised.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.yearMonth
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoCalendar
import com.welriria.bento.components.BtoCalendarSelectionType
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.presentation.viewmodels.SearchDateSelectorViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
internal fun SearchDateSelectorScreen(
    viewModel: SearchDateSelectorViewModel,
    locale: Locale,
    onDateConfirmed: (LocalDate, DateFlexibility) -> Unit,
    onNavigationBackClick: () -> Unit,
) {

    // SideEffect runs its block after every successful recomposition of this function, not only on
    // the first display.
    SideEffect(TrackScreenVisited)

    Scaffold(
        topBar = {
            NavigationBar(
                viewModel = viewModel,
                onConfirmCurrentSelection = onDateConfirmed,
                onNavigationBackClick = onNavigationBackClick,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground)
                .padding(paddingValues),
        ) {
            ScreenContent(
                viewModel = viewModel,
                locale = locale
            )
        }
    }
}

@Composable
private fun NavigationBar(
    viewModel: SearchDateSelectorViewModel,
    onConfirmCurrentSelection: (LocalDate, DateFlexibility) -> Unit,
    onNavigationBackClick: () -> Unit,
) {
    // observeAsState yields null until the LiveData holds a value, so no bar is drawn before the
    // first state arrives.
    val state = viewModel.state.observeAsState().value ?: return
    // The apply action exists only in Success with a non-null selectedDate; Loading, Error or a
    // Success with no date yields an empty list, so nothing can be confirmed.
    val navigationBarActionItems: List<NavigationBarActionItem> = when (state) {
        is SearchDateSelectorViewModel.State.Loading -> emptyList()
        is SearchDateSelectorViewModel.State.Error -> emptyList()
        is SearchDateSelectorViewModel.State.Success ->
            state
                .selectedDate
                ?.let { selectedDate ->
                    listOf(
                        NavigationBarActionItem(
                            text = stringResource(R.string.packages_search_filters_apply),
                            onClick = {
                                onConfirmCurrentSelection(
                                    selectedDate,
                                    state.selectedFlexibility
                                )
                            },
                        ),
                    )
                }
                .orEmpty()
    }
    BtoNavigationBar(
        title = stringResource(R.string.packages_date_selector_title),
        backIconOnClick = onNavigationBackClick,
        actions = navigationBarActionItems,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(viewModel: SearchDateSelectorViewModel, locale: Locale) {

    // Plain remember, not rememberSaveable: after a configuration change the shown flag can come
    // back true while this is null, which the null branch of the sheet handles.
    val currentBottomSheetContent = remember { mutableStateOf<DateSelectorBottomSheetContent?>(null) }
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val bottomSheetIsShown = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The flag is cleared only when the launched hide job completes, cancellation included, so the
    // sheet leaves composition after its hide animation rather than being cut off.
    val closeBottomSheet: () -> Unit = {
        scope.launch { hideBottomSheet(bottomSheetState) }
            .invokeOnCompletion { bottomSheetIsShown.value = false }
    }
    // Keyed on the state holder, so the same lambda instance is reused across recompositions.
    val openBottomSheet = remember(bottomSheetIsShown) { { bottomSheetIsShown.value = true } }

    // Returning here on a null state also skips the bottom sheet block below.
    when (val state = viewModel.state.observeAsState().value ?: return) {
        is SearchDateSelectorViewModel.State.Loading -> LoadingScreen()
        is SearchDateSelectorViewModel.State.Error -> ErrorScreen(throwable = state.error) { viewModel.reload() }
        is SearchDateSelectorViewModel.State.Success -> {
            // Not remembered, so a new lambda is created on every recomposition.
            val onDateSelected = { date: LocalDate -> viewModel.selectDate(date) }
            // Stores the requested content before raising the flag, so when the sheet composes it
            // already has something to show.
            val onShowFlexibilityOptions = remember(openBottomSheet) {
                { content: DateSelectorBottomSheetContent ->
                    currentBottomSheetContent.value = content
                    openBottomSheet()
                }
            }
            Success(
                startDate = state.startDate,
                endDate = state.endDate,
                selectedDate = state.selectedDate,
                unavailableDates = state.unavailableDates,
                selectedFlexibility = state.selectedFlexibility,
                dateFlexibilities =  state.config.dateFlexibilities,
                locale = locale,
                onDateSelected = onDateSelected,
                onShowFlexibilityOptions = onShowFlexibilityOptions,
            )
        }
    }

    // The sheet is in composition only while the saveable flag is true; bottomSheetState drives
    // its animation.
    if (bottomSheetIsShown.value) BtoBottomSheet(
        onDismissRequest = closeBottomSheet,
        state = bottomSheetState,
    ) {
        when (val content = currentBottomSheetContent.value) {
            is DateSelectorBottomSheetContent.FlexibilitySelector -> {
                FlexibilitySelectorContentBottomSheet(
                    content = content,
                    viewModel = viewModel,
                    hideBottomSheet = closeBottomSheet,
                )
            }

            // A sheet flagged as shown but with no content, for example after the remembered
            // content was lost, is closed straight away.
            null -> closeBottomSheet()
        }
    }
}

@Composable
private fun Success(
    startDate: LocalDate,
    endDate: LocalDate,
    selectedDate: LocalDate?,
    unavailableDates: List<LocalDate>,
    selectedFlexibility: DateFlexibility,
    dateFlexibilities: List<DateFlexibility>,
    locale: Locale,
    onDateSelected: (LocalDate) -> Unit,
    onShowFlexibilityOptions: (DateSelectorBottomSheetContent) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BentoTheme.foundationSpacing.m),
        ) {

            BtoText(
                text = stringResource(R.string.packages_date_selector_departure_date_title),
                style = BentoTheme.materialFontStyle.title,
            )
        }

        // Weight 1 gives the calendar all height left over after the title and the footer.
        Column(modifier = Modifier.weight(1F)) {
            DatesCalendar(
                startDate = startDate,
                endDate = endDate,
                selectedDate = selectedDate,
                flexibility = selectedFlexibility,
                unavailableDates = unavailableDates,
                locale = locale,
                onDateSelected = onDateSelected,
            )
        }

        // Crossfades whenever selectedDate changes; with a null date the lambda returns early, so
        // the footer fades out to nothing.
        AnimatedContent(
            targetState = selectedDate,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "",
        ) {
            SelectedDateAndFlexibilityFooter(
                date = it ?: return@AnimatedContent,
                dateFlexibilities = dateFlexibilities,
                flexibility = selectedFlexibility,
                onShowFlexibilityOptions = onShowFlexibilityOptions,
            )
        }
    }
}

@Composable
private fun SelectedDateAndFlexibilityFooter(
    date: LocalDate,
    dateFlexibilities: List<DateFlexibility>,
    flexibility: DateFlexibility,
    onShowFlexibilityOptions: (DateSelectorBottomSheetContent) -> Unit,
) {
    Column {
        BtoDivider(modifier = Modifier.fillMaxWidth())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BentoTheme.foundationSpacing.l),
        ) {

            // Two equal-weight halves: the formatted date on the left, the flexibility picker on
            // the right.
            BtoText(
                modifier = Modifier.weight(1F),
                style = BentoTheme.materialFontStyle.label,
                textAlign = TextAlign.Center,
                text = date
                    .format(DateTimeFormatter.ofPattern("E d MMMM"))
                    .replaceFirstChar {
                        // Only the first character is title-cased, which covers languages whose
                        // day names start in lower case.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    },
            )

            Row(
                modifier = Modifier
                    .weight(1F)
                    .clickable {
                        // Hands the full list of allowed flexibilities to the sheet; the sheet
                        // itself does not read the current flexibility.
                        onShowFlexibilityOptions(
                            DateSelectorBottomSheetContent.FlexibilitySelector(
                                dateFlexibilities = dateFlexibilities
                            )
                        )
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {

                val dateFlexibilityText = mapDateFlexibilityToTextString(flexibility )

                BtoText(
                    modifier = Modifier.weight(1F, fill = false),
                    text = dateFlexibilityText,
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.materialColor.textLink,
                )

                Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))

                Icon(
                    BentoTheme.materialIcon.arrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(BentoTheme.foundationIconSize.small),
                    tint = BentoTheme.materialColor.iconSecondary,
                )
            }
        }
    }
}

/**
 * Maps each of the three flexibility variants to a localized label; the when has no else branch,
 * so adding a variant forces a change here. It is also used for the rows of the bottom sheet.
 */
@Composable
internal fun mapDateFlexibilityToTextString(flexibility : DateFlexibility) : String  =
    when (flexibility) {
        DateFlexibility.AllMonth -> {
            stringResource(id = R.string.packages_flexibility_month_text)
        }
        is DateFlexibility.MultipleDays -> {
            // numOfDays picks the plural form and is also the format argument; for example, 3
            // selects the locale's form for three and puts 3 into the text.
            pluralStringResource(
                id = R.plurals.packages_flexibility_multiple_days_text,
                count = flexibility.numOfDays.toInt(),
                formatArgs = arrayOf(flexibility.numOfDays)
            )
        }
        DateFlexibility.SingleDay -> {
            stringResource(id = R.string.packages_flexibility_exact_day_text)
        }
    }

@Composable
private fun DatesCalendar(
    startDate: LocalDate,
    endDate: LocalDate,
    selectedDate: LocalDate?,
    unavailableDates:  List<LocalDate>,
    flexibility: DateFlexibility,
    locale: Locale,
    onDateSelected: (LocalDate) -> Unit,
) {

    // Translates the chosen flexibility into the calendar's selection mode, so the highlighted
    // span follows it: one day, a run of numOfDays days, or the whole month.
    val selectionType: BtoCalendarSelectionType = when (flexibility) {
        DateFlexibility.SingleDay -> BtoCalendarSelectionType.Single
        is DateFlexibility.MultipleDays -> BtoCalendarSelectionType.RangeFlexibleDate.NumDays(flexibility.numOfDays)
        DateFlexibility.AllMonth -> BtoCalendarSelectionType.RangeFlexibleDate.AllMonth
    }

    BtoCalendar(
        locale = locale,
        startDate = startDate,
        endDate = endDate,
        month = selectedDate?.yearMonth ?: startDate.yearMonth,
        date = selectedDate,
        selectionType = selectionType,
        disabledDates = unavailableDates,
        onDayClick = remember(onDateSelected) { { calendarDay: CalendarDay -> onDateSelected(calendarDay.date) } },
    )
}

@Composable
private fun FlexibilitySelectorContentBottomSheet(
    content: DateSelectorBottomSheetContent.FlexibilitySelector,
    viewModel: SearchDateSelectorViewModel,
    hideBottomSheet: () -> Unit,
) {
    // A title item followed by one divided, clickable row per allowed flexibility.
    LazyColumn {
        item {
            BtoText(
                text = stringResource(R.string.packages_flexibility_selector_title),
                style = BentoTheme.materialFontStyle.label,
                modifier = Modifier.padding(BentoTheme.foundationSpacing.l)
            )
        }
        items(content.dateFlexibilities) { flexibility ->
            Column {
            BtoDivider(modifier = Modifier.fillMaxWidth())
                // Keyless remember: the lambda keeps the flexibility, viewModel and
                // hideBottomSheet it captured the first time this item was composed.
                var onClick = remember {

                    {
                        // The selection is sent to the view model before the sheet starts closing.
                        viewModel.selectFlexibility(flexibility)
                        hideBottomSheet()
                    }
                }
                Row(
                    modifier = Modifier
                        .clickable { onClick() }
                        .padding(BentoTheme.foundationSpacing.l)
                        .fillMaxWidth()
                    ,

                    verticalAlignment = Alignment.CenterVertically

                ) {

                    BtoText(
                        text = mapDateFlexibilityToTextString(flexibility),
                        style = BentoTheme.materialFontStyle.label,
                        modifier = Modifier
                            .padding(BentoTheme.foundationSpacing.s)
                    )
                }
            }
        }
    }
}
