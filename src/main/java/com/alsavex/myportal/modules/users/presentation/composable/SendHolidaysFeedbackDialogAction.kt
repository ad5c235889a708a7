/*
 * Carries the context, view model, user catalog and preferences and turns them into a no-argument
 * callback; every invocation calls sendHolidaysFeedback with all four in the same order they were
 * passed in.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import android.content.Context
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

private class SendHolidaysFeedbackDialogAction(
    private val context: Context,
    private val model: UserAccountViewModel,
    private val catalog: UserCatalog,
    private val preferences: MyPortalPreferences
) : () -> Unit by ({ sendHolidaysFeedback(context, model, catalog, preferences) })
