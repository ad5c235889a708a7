/*
 * Draws one row of a lazy list of date flexibility options as a list item whose click hides the
 * bottom sheet and then selects that option in the view model.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.components.BtoListItem
import com.welriria.bento.theme.BentoTheme
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.presentation.viewmodels.SearchDateSelectorViewModel

private class FlexibilityItemContent(
    private val items: List<Any?>,
    private val hideBottomSheet: () -> Unit,
    private val viewModel: SearchDateSelectorViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, i: Int) {
        // The item at index i must be a DateFlexibility, or the cast throws ClassCastException,
        // and i must be within items' bounds.
        val flexibility = items[i] as DateFlexibility
        BtoListItem(
            mapDateFlexibilityToTextString(flexibility),
            Modifier.sizeIn(minHeight = BentoTheme.foundationSpacing.xxxl),
            FlexibilityOptionClick(hideBottomSheet, viewModel, flexibility)
        )
    }
}
