/*
 * Previews the date picker with no-op handlers for dismissal, date change and dismiss request.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

@Composable
internal fun BtoDatePickerDefaultPreview() {
    // The three callbacks are shared values, so every caller of this function passes the same
    // instances to the date picker.
    BtoDatePicker(
        onDismiss = {},
        onDateChanged = {},
        onDismissRequest = {},
    )
}
