/*
 * Stores the signed-in session in one private SharedPreferences file and backs the login, user and
 * booking preference interfaces. loginUser and saveTokens write tokens, email and the logged-in
 * flag, each field through its own setter, so each value is saved in a separate edit. Getters fall
 * back to empty strings, false or -1 when nothing is stored. resetPreferences writes those same
 * fallback values back to clear the session.
 */
package com.alsavex.myportal.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.alsavex.myportal.modules.bookings.data.BookingPreferences
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.users.data.UserPreferences

class MyPortalPreferences(context: Context) : LoginPreferences, UserPreferences,
    BookingPreferences {

    companion object {
        private const val PREFS_NAME: String = "sunwebPrefs"

        // Values
        private const val LONG_EMPTY_VALUE: Long = -1

        // User Login
        private const val PREF_USER_LOGGED: String = "userLogged"

        // User Info
        private const val PREF_USER_ID: String = "userId"
        private const val PREF_USER_EMAIL: String = "userEmail"

        // Tokens
        private const val PREF_TOKEN_ACCESS: String = "tokenAccess"
        private const val PREF_TOKEN_REFRESH: String = "tokenRefresh"
        private const val PREF_TOKEN_TYPE: String = "tokenType"

        // Current Booking
        private const val PREF_CURRENT_BOOKING: String = "currentBooking"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // region Common

    fun resetPreferences() {
        setIsUserLogged(false)
        setUserEmail("")
        // -1 equals LONG_EMPTY_VALUE, the same fallback getUserId returns when no id is stored.
        setUserId(-1)
        setTokenAccess("")
        setTokenRefresh("")
        setTokenType("")
        // Assigning -1 stores LONG_EMPTY_VALUE, so the selectedBookingNumber getter then reads
        // null.
        selectedBookingNumber = -1
    }

    // endregion

    // region User login

    override fun loginUser(email: String, accessToken: String, refreshToken: String, tokenType: String) {
        // saveTokens also sets the logged-in flag, so the tokens count as a session before the
        // email is stored.
        saveTokens(accessToken, refreshToken, tokenType)
        setUserEmail(email)
        setIsUserLogged(true)
    }

    /**
     * Storing tokens on their own also marks the user as logged in.
     */
    override fun saveTokens(accessToken: String, refreshToken: String, tokenType: String) {
        setTokenAccess(accessToken)
        setTokenRefresh(refreshToken)
        setTokenType(tokenType)
        setIsUserLogged(true)
    }

    // endregion

    // region User Info

    override fun setUserId(id: Long) {
        preferences.edit {
            putLong(PREF_USER_ID, id)
        }
    }

    override fun getUserId(): Long {
        return preferences.getLong(PREF_USER_ID, LONG_EMPTY_VALUE)
    }

    override fun setUserEmail(email: String) {
        preferences.edit {
            putString(PREF_USER_EMAIL, email)
        }
    }

    override fun getUserEmail(): String {
        // getString is nullable in the SharedPreferences API, so the elvis operator keeps the
        // non-null String return type.
        return preferences.getString(PREF_USER_EMAIL, "") ?: ""
    }

    /**
     * Private: the logged-in flag changes only through loginUser, saveTokens and resetPreferences.
     */
    private fun setIsUserLogged(userLogged: Boolean) {
        preferences.edit {
            putBoolean(PREF_USER_LOGGED, userLogged)
        }
    }

    override fun getIsUserLogged(): Boolean {
        // Defaults to false, so a fresh install reads as logged out.
        return preferences.getBoolean(PREF_USER_LOGGED, false)
    }

    // endregion

    // region Tokens

    override fun setTokenAccess(token: String) {
        preferences.edit {
            putString(PREF_TOKEN_ACCESS, token)
        }
    }

    override fun getTokenAccess(): String {
        // An empty string means no token is stored, which is also what resetPreferences leaves
        // behind.
        return preferences.getString(PREF_TOKEN_ACCESS, "") ?: ""
    }

    override fun setTokenRefresh(token: String) {
        preferences.edit {
            putString(PREF_TOKEN_REFRESH, token)
        }
    }

    override fun getTokenRefresh(): String {
        return preferences.getString(PREF_TOKEN_REFRESH, "") ?: ""
    }

    override fun setTokenType(type: String) {
        preferences.edit {
            putString(PREF_TOKEN_TYPE, type)
        }
    }

    override fun getTokenType(): String {
        return preferences.getString(PREF_TOKEN_TYPE, "") ?: ""
    }

    // endregion

    // region Current Booking

    override var selectedBookingNumber: Long?
    set(bookingNumber) {
        preferences.edit {
            // SharedPreferences cannot store a null Long, so null is saved as -1
            // (LONG_EMPTY_VALUE).
            putLong(PREF_CURRENT_BOOKING, bookingNumber ?: LONG_EMPTY_VALUE)
        }
    }

    get() {
        // Example: after 42 is stored the getter returns 42; after null or -1 is stored it returns
        // null. A booking number of -1 therefore cannot be told apart from having no booking.
        return preferences.getLong(PREF_CURRENT_BOOKING, LONG_EMPTY_VALUE)
            .takeIf { it != LONG_EMPTY_VALUE }
    }

    // endregion
}
