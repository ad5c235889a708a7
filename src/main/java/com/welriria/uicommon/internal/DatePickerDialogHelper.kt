/*
 * Shows a platform date picker that opens on an optional start date and can be bounded by optional
 * min and max dates. The picked day goes back to onDateChanged as a Date. The helper is itself the
 * dialog's OnDateSetListener: onDateSet turns the picker's values into a LocalDate, and updateDate
 * stores it in localDate before calling the callback.
 */
package com.welriria.uicommon.internal

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.DatePicker

import com.welriria.core.extensions.toDate
import com.welriria.core.extensions.toLocalDate
import com.welriria.core.log.SundioLog
import com.welriria.core.utils.Utils

import java.time.LocalDate
import java.util.Date

internal class DatePickerDialogHelper(
    private val currentDate: Date? = null,
    private val minDate: Date? = null,
    private val maxDate: Date? = null,
    private val onDateChanged: (Date) -> Unit
) : DatePickerDialog.OnDateSetListener {

    private val TAG = "DatePickerDialogHelper"
    var localDate: LocalDate? = null
        private set
    private var pickerDate: LocalDate = LocalDate.now()
    private var datePickerDialog: DatePickerDialog? = null

    fun showAndHideKeyboard(activity: Activity) {
        Utils.hideSoftKeyboard(activity)
        // A dialog left from an earlier call is dismissed first, so repeated calls don't stack
        // dialogs.
        datePickerDialog?.dismiss()
        // If converting currentDate throws, the error is logged and the dialog opens on its own
        // default date.
        val date = try {
            currentDate?.toLocalDate()
        } catch (e: Exception) {
            SundioLog.e(TAG, e)
            null
        }
        datePickerDialog = date?.let {
            // DatePickerDialog counts months from 0 to 11 while LocalDate uses 1 to 12, so 15
            // March becomes month index 2.
            DatePickerDialog(activity, this, it.year, it.monthValue - 1, it.dayOfMonth)
        } ?: DatePickerDialog(activity)
        datePickerDialog?.let { dialog ->
            minDate?.let { dialog.datePicker.minDate = it.time }
            maxDate?.let { dialog.datePicker.maxDate = it.time }
            // The listener is set explicitly because the one-argument constructor used when there
            // is no start date takes none.
            dialog.setOnDateSetListener(this)
            dialog.show()
        }
    }

    fun updateDate(localDate: LocalDate?) {
        pickerDate = localDate ?: LocalDate.now()
        this.localDate = localDate
        onDateChanged(localDate!!.toDate())
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Adds back the month offset, so index 2 becomes March again.
        updateDate(LocalDate.of(year, month + 1, dayOfMonth))
    }

    companion object {

        /**
         * Opens a date picker dialog
         * @param activity an [Activity] context
         * @param currentDate the current date [Date]
         * @param onDateChanged a high order function called with the selected [Date]
         */
        fun open(
            activity: Activity,
            currentDate: Date? = null,
            onDateChanged: (Date) -> Unit
        ): DatePickerDialogHelper = DatePickerDialogHelper(
            currentDate = currentDate,
            onDateChanged = onDateChanged
        ).apply { showAndHideKeyboard(activity) }
    }
}
