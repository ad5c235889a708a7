/*
 * Two-string callback that passes a contact domain and a publication code, along with the
 * activity, to the view model, then runs the hide callback.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import com.alsavex.myportal.modules.login.presentation.viewmodels.ForgotPasswordViewModel

private class ContactDomainSubmit(
    private val viewModel: ForgotPasswordViewModel,
    private val activity: ForgotPasswordActivity,
    private val hideBottomSheet: Function0<Unit>
) : Function2<String, String, Unit> {
    override fun invoke(contactDomain: String, publicationCode: String) {
        viewModel.contactDomainUpdated(activity, contactDomain, publicationCode)
        // Runs only after the view model call returns, so an exception there leaves the sheet
        // open.
        hideBottomSheet.invoke()
    }
}
