/*
 * Maps the Eliza foundation palette onto semantic Materials.Color slots. A slot changes whenever
 * its foundation entry changes, and several slots share one entry; grey550 fills seven slots.
 */
package com.welriria.bento.theme.brands.eliza

import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.materials.Materials

/**
 * Positional arguments of one type, so a shifted line compiles but recolours other slots. isLight
 * is forwarded from the foundation palette, and the single literal Color is the only value not
 * taken from it.
 */
val ElizaMaterialColors = Materials.Color(
    ElizaFoundationColors.isLight,
    ElizaFoundationColors.grey200,
    ElizaFoundationColors.grey200,
    ElizaFoundationColors.grey000,
    ElizaFoundationColors.grey300,
    ElizaFoundationColors.grey950,
    ElizaFoundationColors.grey600,
    ElizaFoundationColors.grey000,
    ElizaFoundationColors.grey550,
    ElizaFoundationColors.grey600,
    ElizaFoundationColors.blue500,
    ElizaFoundationColors.grey800,
    ElizaFoundationColors.blue500,
    ElizaFoundationColors.grey600,
    ElizaFoundationColors.grey950,
    ElizaFoundationColors.blue500,
    ElizaFoundationColors.grey550,
    ElizaFoundationColors.theme300,
    ElizaFoundationColors.grey550,
    Color(0x80000000),
    ElizaFoundationColors.brand500,
    ElizaFoundationColors.brand700,
    ElizaFoundationColors.brand300,
    ElizaFoundationColors.theme300,
    ElizaFoundationColors.grey550,
    ElizaFoundationColors.theme600,
    ElizaFoundationColors.theme300,
    ElizaFoundationColors.grey550,
    ElizaFoundationColors.brand500,
    ElizaFoundationColors.grey800,
    ElizaFoundationColors.grey550,
    ElizaFoundationColors.theme600,
)
