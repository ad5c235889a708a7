package com.welriria.bento.theme.materials

import androidx.compose.ui.text.TextStyle

/**
 * Holds a text style and an all caps switch.
 */
data class BentoTextStyle(
    val textStyle: TextStyle,
    val allCaps: Boolean = false
)
