package com.welriria.bento.components

/**
 * Data class representing parameters for the Compact Button component.
 *
 * @property filledColors The colors used for the filled style of the Compact Button.
 * @property outlinedColors The colors used for the outlined style of the Compact Button.
 */
data class BtoButtonCompactParams(
    val filledColors: BtoButtonCompactColors,
    val outlinedColors: BtoButtonCompactColors
)
