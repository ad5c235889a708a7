/*
 * Builds the GOGO foundation palette: one Foundations.Color from a true flag and literal ARGB
 * colors.
 */
package com.welriria.bento.theme.brands.gogo

import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.foundations.Foundations

/**
 * Arguments are positional, and all but the first share the Color type, so their order must follow
 * Foundations.Color's parameters; a shifted entry still compiles but recolors every later slot.
 */
val GOGOFoundationColors = Foundations.Color(
    true,
    Color(0xFF004C66),
    Color(0xFF0080AB),
    Color(0xFFDFEEF1),
    Color(0xFF000000),
    Color(0xFF333333),
    Color(0xFF2A2628),
    Color(0xFF6E6E6F),
    Color(0xFFC6C6C6),
    Color(0xFFDEDEDE),
    Color(0xFFEFEFEF),
    Color(0xFFF6F6F6),
    Color(0xFFFFFFFF),
    Color(0xFF7B0040),
    Color(0xFFC70067),
    Color(0xFFF70080),
    Color(0xFFF94CA6),
    Color(0xFFFB99CC),
    Color(0xFFFDC7E3),
    Color(0xFFFEE5F2),
    Color(0xFF157024),
    Color(0xFF24BB3D),
    Color(0xFFBDEAC4),
    Color(0xFF16709B),
    Color(0xFF20A0DE),
    Color(0xFF4CB3E5),
    Color(0xFFCA7D00),
    Color(0xFFF5A623),
    Color(0xFFFCE4BD),
    Color(0xFFCB2B13),
    Color(0xFFE56957),
    Color(0xFFFAC0B7),
)
