package com.welriria.bento.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.R
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.utils.DateUtils
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * BTODatePicker a composable that give the possibility to configure Android API DatePicker.
 *
 * @param modifier [Modifier]
 * @param date optional selected date, if not managed the current selected date will be the current date.
 * @param minDate optional min date value.
 * @param maxDate optional max date value.
 * @param onDismissRequest Called when the user tries to dismiss the DatePicker by clicking outside or pressing the back button. This is not called when the dismiss button is clicked.
 * @param onDateChanged CallBack when the confirm button is tapped, with the selected date
 * @param onDismiss CallBack when tap on dismiss button
 */
@Composable
fun BtoDatePicker(
    modifier: Modifier = Modifier,
    date: Date? = null,
    minDate: Date? = null,
    maxDate: Date? = null,
    onDismissRequest: () -> Unit,
    onDateChanged: (Date?) -> Unit,
    onDismiss: () -> Unit
) {

    // With no date given, the picker opens on the current time. This value only seeds the state on
    // first composition, so a later change to date does not move the selection.
    val currentDate: Long = date?.time ?: System.currentTimeMillis()
    val selectableDates: SelectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return if ((minDate != null && maxDate != null)) {
                // Both bounds are inclusive, so the day holding minDate and a day whose UTC
                // millis equal maxDate.time can still be picked. A null bound leaves that side open, and with
                // no bounds every day is selectable.
                utcTimeMillis >= utcStartOfLocalDay(minDate.time) && utcTimeMillis <= maxDate.time
            } else if (minDate != null) {
                utcTimeMillis >= utcStartOfLocalDay(minDate.time)
            } else if (maxDate != null) {
                utcTimeMillis <= maxDate.time
            } else {
                true
            }
        }
    }

    // The selectableDates object is rebuilt on each call, but the remembered state keeps the one
    // passed first, so later minDate or maxDate changes are not applied.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = currentDate,
        selectableDates = selectableDates,
    )
    // This is read again on every recomposition, so the confirm button always sends the selection
    // showing at that moment. It stays null until a day is chosen.
    val selectedDate: Date? = datePickerState.selectedDateMillis?.let { DateUtils.getDate(it) }



    // The picker does not hide itself. The caller has to stop composing it from onDismissRequest,
    // onDismiss or onDateChanged.
    DatePickerDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        confirmButton = {
            BtoButton(
                onClick = { onDateChanged.invoke(selectedDate) },
                text = stringResource(id = R.string.generic_confirm),
                enabled = selectedDate != null,
                colors = BentoTheme.componentsParams.btoButton().tertiaryColors,
            )
        },
        dismissButton = {
            BtoButton(
                onClick = { onDismiss() },
                text = stringResource(id = R.string.generic_cancel),
                colors = BentoTheme.componentsParams.btoButton().tertiaryColors,
            )
        },
        colors = BtoDatePickerDefaults.colors
    ) {
        DatePicker(
            state = datePickerState,
            colors = BtoDatePickerDefaults.colors,
        )
    }

}

// The picker's days are UTC midnights: the one of the local calendar day holding [millis].
private fun utcStartOfLocalDay(millis: Long): Long {
    val localMillis = millis + TimeZone.getDefault().getOffset(millis)
    return localMillis - localMillis.mod(TimeUnit.DAYS.toMillis(1))
}

//region-- PREVIEW ---------------------------------------------------------------------------------

@Preview(name = "Light- default")
@Preview(name = "Dark- default", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DatePickerPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(
        brand = brand,
    ) {
        // The dialog is always shown here, because showDialog is written but never read when
        // composing.
        var showDialog by remember { mutableStateOf(true) }


        BtoDatePicker(
            onDismissRequest = { showDialog = false },
            onDateChanged = { showDialog = false },
            onDismiss = { showDialog = false },
        )
    }
}
//endregion // PREVIEW --------------------------------------------------------------------------------
