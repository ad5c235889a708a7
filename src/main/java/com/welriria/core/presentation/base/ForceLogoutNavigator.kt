/*
 * Implemented by the app to decide where to navigate after a forced logout, given a view context.
 */
package com.welriria.core.presentation.base

import android.content.Context

/**
 * Where the app goes after a forced logout; the app binds its navigator under
 * "DI_FORCE_LOGOUT_NAVIGATOR".
 */
interface ForceLogoutNavigator {

    fun navigateAfterForceLogout(viewContext: Context)
}
