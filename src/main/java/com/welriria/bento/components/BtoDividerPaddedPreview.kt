/*
 * Previews BtoDivider stretched to the full width and then inset by 16 dp through the modifier
 * chain it is given.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BtoDividerPaddedPreview() {
    // Padding follows fillMaxWidth, so the 16dp inset applies inside the full width on all four
    // sides, including vertically.
    BtoDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}
