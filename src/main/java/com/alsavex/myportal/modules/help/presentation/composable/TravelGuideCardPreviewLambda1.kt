package com.alsavex.myportal.modules.help.presentation.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun TravelGuideCardPreview() {
    // Wraps the card in a theme and gives it no-op callbacks so it renders alone.
    MaterialTheme {
        TravelGuideCard({ }, { }, { })
    }
}
