/*
 * Click action for a flexibility option that hides the bottom sheet first, then passes the chosen
 * flexibility to the view model's selectFlexibility.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.presentation.viewmodels.SearchDateSelectorViewModel

internal class FlexibilityOptionClick(
    private val hideBottomSheet: () -> Unit,
    private val viewModel: SearchDateSelectorViewModel,
    private val flexibility: DateFlexibility
) : () -> Unit {
    override operator fun invoke() {
        hideBottomSheet()
        viewModel.selectFlexibility(flexibility)
    }
}
