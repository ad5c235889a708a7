/*
 * Adapts the stored view model into a no-argument callback that forwards it to cancelFeedback each
 * call.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class CancelFeedbackDialogAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ cancelFeedback(model) })
