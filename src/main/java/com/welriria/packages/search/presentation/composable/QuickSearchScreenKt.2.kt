@file:JvmName("QuickSearchScreenKt")

package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.presentation.decorator.TransportTypeSearchFilterDecorator
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
private fun DatesSelector(
  request: SearchRequest,
  locale: Locale,
  enabled: Boolean = true,
  onTextCleared: () -> Unit,
  onClick: () -> Unit,
): Unit {
  val departureDate = request.departureDate
  val departureFlexibility = request.departureFlexibility
  val yearFormatter = DateTimeFormatter.ofPattern("d MMM", locale)
  val monthFormatter = DateTimeFormatter.ofPattern("MMMM", locale)
  // The date text stays empty unless both a departure date and a flexibility are set, which lets
  // the button show its hint instead.
  val value: String = (
      if (departureDate == null || departureFlexibility == null) {
        ""
      }
      else {
        when(val _flexibility = departureFlexibility) {
          DateFlexibility.SingleDay -> {
            // A single day reads as day and short month, for example "5 Jun"; multiple days add
            // the spread and a pluralised unit, as in "5 Jun ±3" plus the day word.
            departureDate.format(yearFormatter).capitalize()
          }

          is DateFlexibility.MultipleDays -> {
            "${departureDate.format(yearFormatter).capitalize()} ±${_flexibility.numOfDays} ${pluralStringResource(R.plurals.packages_flexibility_days, _flexibility.numOfDays.toInt())}"
          }

          // Whole-month flexibility drops the day and shows the full month name only.
          DateFlexibility.AllMonth -> {
            departureDate.format(monthFormatter).capitalize()
          }
        }

      }
      )
  // The hint is shown whenever the text is empty, covering both a missing date and a missing
  // flexibility.
  val hint: String = stringResource(R.string.packages_quick_search_dates_placeholder)
  BtoEditTextButton(
    text = value,
    onTextCleared = onTextCleared,
    hint = hint,
    onClick = onClick,
    modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs).height(BentoTheme.foundationSpacing.xxxxl),
    centered = true,
    enabled = enabled,
    startContent = { Icon(Icons.Outlined.DateRange, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
  )
}

@Composable
private fun DurationSelector(
  search: Search,
  enabled: Boolean = true,
  request: SearchRequest? = null,
  onTextCleared: () -> Unit,
  onClick: () -> Unit,
): Unit {
  // With a request, the caption comes from the option whose value equals the request's duration;
  // without one, from the search's first selected duration option. No match leaves the text empty
  // so the hint shows.
  val filter = if (request != null) {
    search.getFilterOptions(SearchFilter.Type.DURATION).firstOrNull {
      it.value == request.duration
    }
  }
  else {
    search.getSelectedFilterOptions(SearchFilter.Type.DURATION).firstOrNull()
  }
  // A null caption falls back through getOrDefault, so the button gets a string even when no
  // option matches.
  val value: String = filter?.caption.getOrDefault()
  val hint: String = stringResource(R.string.packages_quick_search_duration_placeholder)
  BtoEditTextButton(
    text = value,
    onTextCleared = onTextCleared,
    hint = hint,
    onClick = onClick,
    modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs).height(BentoTheme.foundationSpacing.xxxxl),
    centered = true,
    enabled = enabled,
    startContent = { Icon(Icons.Outlined.DateRange, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
  )
}

@Composable
private fun TransportTypeSelector(
  search: Search,
  filterValues: List<String>? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
): Unit {
  val allOptions = search.getFilterOptions(SearchFilter.Type.TRANSPORT_TYPE)
  // Explicit filter values override the search's own selection and are matched case-insensitively
  // against each option value; values with no matching option are dropped.
  val selectedOptions = if (filterValues == null) search.getSelectedFilterOptions(SearchFilter.Type.TRANSPORT_TYPE) else allOptions.filter { option -> filterValues.any { value -> value.equals(option.value, true) } }
  val iconOfPriorityOption: SearchFilterOption? = allOptions.minByOrNull(
  		::transportTypeSortingByIconPriority
  	)
  val iconOfTitleResByPriorityOption: SearchFilterOption? = selectedOptions.minByOrNull(
  		::transportTypeSortingByIconPriority
  	)
  // Without a selection, show the "all" caption with the icon of the highest-priority option
  val (textOrRes: String, imageVector: ImageVector) = if (iconOfTitleResByPriorityOption == null) { stringResource(R.string.packages_quick_search_transport_type_all) to transportTypeFilterOptionToIconDrawableResMapper(iconOfPriorityOption) } else { TransportTypeSearchFilterDecorator(iconOfTitleResByPriorityOption).caption() to transportTypeFilterOptionToIconDrawableResMapper(iconOfTitleResByPriorityOption) }
  // Only the highest-priority selected option is named; the rest are counted, so three selected
  // options read as "caption +2".
  val extraText: String = if (selectedOptions.size > 1) " +${selectedOptions.size - 1}" else ""
  // With no transport options at all the selector is not drawn, even though its caption and icon
  // were already resolved.
  if (allOptions.isNotEmpty()) {
    BtoEditTextButton(
      text = "$textOrRes$extraText",
      onClick = onClick,
      modifier = Modifier.height(BentoTheme.foundationSpacing.xxxxl),
      enabled = enabled,
      startContent = { Icon(imageVector, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
    )
  }
}
