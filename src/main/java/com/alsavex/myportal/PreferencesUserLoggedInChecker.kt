/*
 * Reports login state by reading the isUserLogged flag through a MyPortalPreferences instance
 * typed as LoginPreferences, created once per checker from the given context.
 */
package com.alsavex.myportal

import android.content.Context
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.welriria.core.presentation.base.ForceLogoutUserLoggedInChecker

class PreferencesUserLoggedInChecker(context: Context) : ForceLogoutUserLoggedInChecker {
    private val loginPreferences: LoginPreferences = MyPortalPreferences(context)

    override fun isUserLoggedIn(): Boolean {
        return loginPreferences.isUserLogged
    }
}
