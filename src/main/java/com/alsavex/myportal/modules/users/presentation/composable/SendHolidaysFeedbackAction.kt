/*
 * Packs the context, view model, user catalog and preferences required by sendHolidaysFeedback
 * into a single () -> Unit, so a caller that holds none of these can trigger it; each invocation
 * forwards all four, in constructor order.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import android.content.Context
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

private class SendHolidaysFeedbackAction(
    private val context: Context,
    private val model: UserAccountViewModel,
    private val catalog: UserCatalog,
    private val preferences: MyPortalPreferences
) : () -> Unit by ({ sendHolidaysFeedback(context, model, catalog, preferences) })
