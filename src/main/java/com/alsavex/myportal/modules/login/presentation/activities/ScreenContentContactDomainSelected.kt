package com.alsavex.myportal.modules.login.presentation.activities

import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel

/**
 * Passes the chosen contact domain and publication code to the view model and
 * hides the bottom sheet.
 */
internal class ScreenContentContactDomainSelected(
    private val viewModel: LoginViewModel,
    private val activity: LoginActivity,
    private val hideBottomSheet: () -> Unit
) : (String, String) -> Unit {
    /**
     * The view model is told of the choice before the sheet is hidden, so selection handling
     * starts first.
     */
    override fun invoke(contactDomain: String, publicationCode: String) {
        viewModel.onContactDomainSelected(activity, contactDomain, publicationCode)
        hideBottomSheet()
    }
}
