/*
 * Renders an error stamp label with fixed sample text.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

internal val BtoStampLabelErrorPreview: @Composable () -> Unit = {
    BtoStampLabelError(text = "Info Light")
}
