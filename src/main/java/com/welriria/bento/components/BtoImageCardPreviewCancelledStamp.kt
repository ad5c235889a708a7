/*
 * Preview slot showing a BtoStampLabelError with the text "Cancelled".
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

private val BtoImageCardPreviewCancelledStamp: @Composable () -> Unit = {
    BtoStampLabelError("Cancelled")
}
