/*
 * Defines the Eliza brand's raw colour palette as one Foundations.Color, which ElizaMaterialColors
 * reads by field name (isLight, grey, brand, theme and blue entries).
 */
package com.welriria.bento.theme.brands.eliza

import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.foundations.Foundations

/**
 * Arguments are positional and share the Color type, so moving a line still compiles but shifts
 * colours between fields.
 */
val ElizaFoundationColors = Foundations.Color(
    true,
    Color(0xFFB10144),
    Color(0xFFFF0059),
    Color(0xFFFFACC9),
    Color(0xFF000000),
    Color(0xFF333333),
    Color(0xFF313A49),
    Color(0xFF626975),
    Color(0xFF959AA4),
    Color(0xFFD8DBE0),
    Color(0xFFE8EAEE),
    Color(0xFFF3F4F7),
    Color(0xFFFFFFFF),
    Color(0xFFE9980C),
    Color(0xFFF4AD36),
    Color(0xFFEABF73),
    Color(0xFFE0D1AF),
    Color(0xFFEEE5D3),
    Color(0xFFF5EFE4),
    Color(0xFFF9F6F0),
    Color(0xFF13533A),
    Color(0xFF2AB17D),
    Color(0xFFBEE9D8),
    Color(0xFF004CA3),
    Color(0xFF0074FC),
    Color(0xFFC0DCFF),
    Color(0xFF8D4A01),
    Color(0xFFFC870E),
    Color(0xFFFFDAB4),
    Color(0xFF921111),
    Color(0xFFE73737),
    Color(0xFFF8C0C0),
)
