/*
 * Renders a default stamp label with fixed sample text.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

internal val BtoStampLabelPreview: @Composable () -> Unit = {
    BtoStampLabel(text = "stampLabel")
}
