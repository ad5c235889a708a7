/*
 * Keeps a run counter and a disabled flag in a private SharedPreferences file and checks both on
 * each recorded run. The dialog's buttons write back to the same file: rate and never set the
 * flag, later resets the counter, and rate also opens the store.
 */
package com.welriria.uicommon.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.welriria.uicommon.R

/**
 * Counts app runs and, from the [RUNS_BEFORE_REMINDER]th run on, asks the user once per run to
 * rate the app until they rate it or decline for good.
 */
class RateReminder(private val activity: Activity) {

    private val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val executionCount: Int
        get() = preferences.getInt(KEY_EXECUTIONS, 0)

    val isDisabled: Boolean
        get() = preferences.getBoolean(KEY_DISABLED, false)

    /**
     * Records one run; shows the reminder when the count has been reached and it is not disabled.
     */
    fun appExecuted() {
        // The count rises on every run, even once the reminder is disabled.
        val count = executionCount + 1
        preferences.edit().putInt(KEY_EXECUTIONS, count).apply()
        // No dialog is shown over a finishing activity. Runs 1 to 9 show nothing and run 10 shows
        // the dialog. If the dialog is dismissed without a button, the count stays at 10 or more,
        // so run 11 shows it again.
        if (!isDisabled && count >= RUNS_BEFORE_REMINDER && !activity.isFinishing) {
            showReminder()
        }
    }

    private fun showReminder() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_reminder_title)
            .setMessage(R.string.rate_reminder_message)
            .setPositiveButton(R.string.rate_reminder_rate) { _, _ ->
                disable()
                openStore()
            }
            // "Later" starts the count again, so the reminder comes back after as many runs.
            .setNeutralButton(R.string.rate_reminder_later) { _, _ ->
                preferences.edit().putInt(KEY_EXECUTIONS, 0).apply()
            }
            .setNegativeButton(R.string.rate_reminder_never) { _, _ -> disable() }
            .show()
    }

    private fun disable() {
        preferences.edit().putBoolean(KEY_DISABLED, true).apply()
    }

    private fun openStore() {
        val packageName = activity.packageName
        try {
            // The market scheme is handled by an installed store app; without one, the same
            // package is opened on the store's web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        const val RUNS_BEFORE_REMINDER = 10
        private const val PREFERENCES_NAME = "rate_reminder"
        private const val KEY_EXECUTIONS = "executions"
        private const val KEY_DISABLED = "disabled"
    }
}
