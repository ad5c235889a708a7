/*
 * Maps GOGO's material color roles onto named GOGOFoundationColors entries, so editing a
 * foundation shade changes each role that reuses it.
 */
package com.welriria.bento.theme.brands.gogo

import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.materials.Materials

/**
 * The light flag is read from the foundation palette rather than repeated, which keeps both layers
 * consistent. Every argument is positional, brand500 and grey550 fill several roles, and the one
 * literal, Color(0x80000000), is black at half alpha (0x80).
 */
val GOGOMaterialColors = Materials.Color(
    GOGOFoundationColors.isLight,
    GOGOFoundationColors.grey200,
    GOGOFoundationColors.grey200,
    GOGOFoundationColors.grey000,
    GOGOFoundationColors.grey300,
    GOGOFoundationColors.grey900,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.grey000,
    GOGOFoundationColors.grey550,
    GOGOFoundationColors.grey600,
    GOGOFoundationColors.blue500,
    GOGOFoundationColors.grey000,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.grey950,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.grey550,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.grey550,
    Color(0x80000000),
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.brand700,
    GOGOFoundationColors.brand300,
    GOGOFoundationColors.grey300,
    GOGOFoundationColors.grey550,
    GOGOFoundationColors.grey600,
    GOGOFoundationColors.grey300,
    GOGOFoundationColors.grey550,
    GOGOFoundationColors.brand500,
    GOGOFoundationColors.grey800,
    GOGOFoundationColors.grey300,
    GOGOFoundationColors.theme600,
)
