/*
 * Builds the two BtoAlert dialogs for the favourites list from string resources. One reports that
 * a favourite could not be opened and has a single acknowledge button. The other asks for
 * confirmation before removing a favourite and hands the confirm and cancel choices back to the
 * caller.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlertButtonsOrientation
import com.alsavex.myportal.R

@Composable
fun FavouriteErrorAlert(
  onClickUnderstood: () -> Unit,
) {
  // The same onClickUnderstood handler serves both the button and any dismiss request, so either
  // way of closing the alert leads to the same caller action.
  BtoAlert(
    onDismissRequest = onClickUnderstood,
    buttons = listOf(
      BtoAlertButton.Understood(
        textResId = R.string.generic_got_it,
        onClick = onClickUnderstood
      )
    ),
    title = stringResource(R.string.favourites_favourites_list_open_favourite_alert_error_title),
    text = stringResource(R.string.favourites_favourites_list_open_favourite_alert_error_text)
  )
}

@Composable
fun FavouriteRemoveConfirmationAlert(
  onClickCancel: () -> Unit,
  onClickConfirm: () -> Unit,
) {
  val cancelButton = BtoAlertButton.Cancel(
    textResId = R.string.generic_cancel,
    onClick = onClickCancel
  )
  // This Proceed button goes into the buttons list ahead of Cancel, and the list is laid out
  // vertically.
  val confirmButton = BtoAlertButton.Proceed(
    textResId = R.string.favourites_favourites_list_delete_alert_confirm_button,
    onClick = onClickConfirm
  )

  // The empty onDismissRequest means this alert closes only through one of its buttons.
  BtoAlert(
    onDismissRequest = { },
    buttons = listOf(confirmButton, cancelButton),
    buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
    title = stringResource(R.string.favourites_favourites_list_delete_alert_title),
    text = stringResource(R.string.favourites_favourites_list_delete_alert_text)
  )
}
