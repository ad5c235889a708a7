/*
 * Renders the messages queued in a SnackbarHostState using Bento theme tokens. For each message
 * the host shows, it builds optional action and dismiss slots from that message's visuals. It then
 * places them, with the message text, in a padded Snackbar.
 */
package com.welriria.bento

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * Snackbar host that shows each message as a Bento-styled [Snackbar], with an optional action button
 * and an optional dismiss button.
 */
@Composable
fun BtoSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
    ) { data ->
        val actionLabel = data.visuals.actionLabel
        // A null or blank action label gives a null slot, so the Snackbar shows no action button
        // at all rather than an empty one.
        val actionComposable: (@Composable () -> Unit)? = if (actionLabel.isNullOrBlank()) {
            null
        } else {
            @Composable {
                // The click handler is remembered with the message data as its key, so each new
                // message gets a reference bound to its own performAction.
                TextButton(
                    onClick = remember(data) { data::performAction },
                ) {
                    BtoText(
                        text = actionLabel,
                        style = BentoTheme.materialFontStyle.labelMedium,
                        color = BentoTheme.materialColor.textLink,
                    )
                }
            }
        }
        // The close button appears only when the message was shown with withDismissAction set, and
        // it calls dismiss on that same message data.
        val dismissActionComposable: (@Composable () -> Unit)? = if (data.visuals.withDismissAction) {
            @Composable {
                IconButton(
                    onClick = remember(data) { data::dismiss },
                ) {
                    Icon(
                        imageVector = BentoTheme.materialIcon.cross,
                        contentDescription = null,
                        modifier = Modifier.size(BentoTheme.foundationIconSize.small),
                    )
                }
            }
        } else {
            null
        }
        // The caller's modifier is applied twice: once to the SnackbarHost and again here, with
        // spacing padding added, to the Snackbar itself.
        Snackbar(
            modifier = modifier.padding(BentoTheme.foundationSpacing.s),
            action = actionComposable,
            dismissAction = dismissActionComposable,
        ) {
            // The message text uses the body style with the contrast color, while the action label
            // above uses labelMedium with the link color.
            BtoText(
                text = data.visuals.message,
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.materialColor.textContrast,
            )
        }
    }
}
