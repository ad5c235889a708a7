/*
 * Adapts the excursions view model's reload into a no-argument function object.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel

private class ExcursionsReloadAction(private val viewModel: ExcursionsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
