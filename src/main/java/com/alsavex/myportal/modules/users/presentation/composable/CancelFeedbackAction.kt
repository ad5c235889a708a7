/*
 * Wraps a view model as a () -> Unit whose every invocation passes it to cancelFeedback.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class CancelFeedbackAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ cancelFeedback(model) })
