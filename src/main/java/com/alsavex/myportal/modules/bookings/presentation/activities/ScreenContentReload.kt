/*
 * Callable wrapper that forwards each invocation to the view model's reload, with no other work.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel

private class ScreenContentReload(
    private val viewModel : TravelInfoViewModel
): () -> Unit {
    override fun invoke() {
        this.viewModel.reload()
    }
}
