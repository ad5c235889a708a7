/*
 * Covers the transient UI helpers against a live Robolectric activity: a snackbar coloured by a
 * ColorScheme, a floating loader shown as a dialog fragment, and a date picker wrapped by a
 * helper. Each test builds a fresh host, shows the component, idles the looper where a fragment
 * transaction or queued show is involved, and then inspects the resulting views or callbacks.
 */
package com.welriria.uicommon

import android.app.DatePickerDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.welriria.core.extensions.toLocalDate
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.DatePickerDialogHelper
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import com.welriria.uicommon.mds.components.MDSSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MDSDialogsTest {

    /**
     * A FrameLayout is set as content so that android.R.id.content yields a parent for the
     * snackbar.
     */
    private fun host(): TestHostActivity =
        Robolectric.buildActivity(TestHostActivity::class.java).setup().get().apply {
            setContentView(FrameLayout(this))
        }

    @Test
    fun snackbarShowsTheMessageWithTheActionInTheSchemeColours() {
        val activity = host()
        val scheme = ColorScheme.createColorScheme(activity, R.style.AppTheme_ColorScheme_States_Info_Main)
        val snackbar = MDSSnackbar.make(activity.findViewById(android.R.id.content), "Booking added", scheme, MDSSnackbar.Duration.LONG)
        var undone = false
        // setAction is expected to return the underlying Material Snackbar, which the assertions
        // then inspect directly.
        val shown: Snackbar = snackbar.setAction("Undo") { undone = true }
        snackbar.show()
        idleMainLooper()

        assertTrue(shown.isShownOrQueued)
        val message = shown.view.findViewById<TextView>(R.id.snackbar_text)
        val action = shown.view.findViewById<TextView>(R.id.snackbar_action)
        assertEquals("Booking added", message.text.toString())
        assertEquals(scheme.primary, message.currentTextColor)
        // The action text uses a state list: actionable by default and lightHighlighted while
        // pressed.
        assertEquals(scheme.actionable, action.textColors.defaultColor)
        assertEquals(scheme.lightHighlighted, action.textColors.getColorForState(intArrayOf(android.R.attr.state_pressed), 0))
        action.performClick()
        assertTrue(undone)
    }

    @Test
    fun floatingLoaderShowsItsMessageAndIsNotCancelableByDefault() {
        val activity = host()
        val loader = MDSFloatingLoader.show("loading", activity.supportFragmentManager, "Paying…")
        idleMainLooper()

        val dialog = loader.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Paying…", dialog.findViewById<TextView>(R.id.loadingText).text.toString())
        // The loader is expected to be non-cancelable when no cancelable argument is passed.
        assertFalse(loader.isCancelable)

        val silent = MDSFloatingLoader.show("silent", activity.supportFragmentManager, "", cancelable = true)
        idleMainLooper()
        // An empty message hides the text view rather than leaving an empty line.
        assertEquals(View.GONE, silent.requireDialog().findViewById<View>(R.id.loadingText).visibility)
        assertTrue(silent.isCancelable)
    }

    @Test
    fun datePickerOpensOnTheCurrentDateAndReportsThePickedOne() {
        val activity = host()
        // Midnight in the system zone keeps the Date on 17 May wherever the test runs.
        val current = Date.from(LocalDate.of(1990, 5, 17).atStartOfDay(ZoneId.systemDefault()).toInstant())
        val picked = mutableListOf<Date>()

        val helper = DatePickerDialogHelper.open(activity, current) { picked += it }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(dialog.isShowing)
        assertEquals(1990, dialog.datePicker.year)
        // DatePicker months start at 0, so 4 means May.
        assertEquals(4, dialog.datePicker.month)
        assertEquals(17, dialog.datePicker.dayOfMonth)

        // The picker counts months from 0: 2 is March.
        helper.onDateSet(dialog.datePicker, 2001, 2, 9)
        assertEquals(LocalDate.of(2001, 3, 9), helper.localDate)
        assertEquals(LocalDate.of(2001, 3, 9), picked.single().toLocalDate())
    }
}
