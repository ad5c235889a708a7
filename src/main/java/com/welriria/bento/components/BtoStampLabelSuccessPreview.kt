/*
 * Renders a success stamp label with fixed sample text.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

internal val BtoStampLabelSuccessPreview: @Composable () -> Unit = {
    BtoStampLabelSuccess(text = "Success Light")
}
