/*
 * Sealed content for the date selector sheet; its single case carries the date flexibility options
 * to show.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.DateFlexibility

sealed class DateSelectorBottomSheetContent {
    data class FlexibilitySelector(val dateFlexibilities: List<DateFlexibility>) : DateSelectorBottomSheetContent()
}
