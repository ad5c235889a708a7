/*
 * Builds three brand palettes as Foundations.Color values, each made of one Boolean flag followed
 * by 31 colors passed by position. Because the arguments are positional, a color's role comes only
 * from its slot, and adding or dropping one entry shifts every later role. Sun and Ski set the
 * flag to true, and Dark sets it to false.
 */
package com.welriria.bento.theme.brands.sunweb

import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.foundations.Foundations

/**
 * The 13th and 14th slots hold the same color, so those two roles look identical in this palette.
 */
val SunwebFoundationColorsSun = Foundations.Color(
    true,
    Color(0xFFEA2934),
    Color(0xFFFF333F),
    Color(0xFFFFCACF),
    Color(0xFF000000),
    Color(0xFF362F2F),
    Color(0xFF494141),
    Color(0xFF928D8B),
    Color(0xFFC2BFB9),
    Color(0xFFD9D6D1),
    Color(0xFFEDEBE7),
    Color(0xFFFBF9F6),
    Color(0xFFFFFFFF),
    Color(0xFF63533D),
    Color(0xFF63533D),
    Color(0xFF837868),
    Color(0xFFE7E0D7),
    Color(0xFFF3EFEB),
    Color(0xFFFAF7F3),
    Color(0xFFFBF9F6),
    Color(0xFF1E8635),
    Color(0xFF26A842),
    Color(0xFFC9E9D0),
    Color(0xFF006996),
    Color(0xFF008FCB),
    Color(0xFFA7DEF9),
    Color(0xFFFF9933),
    Color(0xFFF4BE15),
    Color(0xFFFDEFB8),
    Color(0xFFCE231F),
    Color(0xFFED2924),
    Color(0xFFFACAC9),
)

// Sun palette with the 13th to 19th colors replaced.
val SunwebFoundationColorsSki = Foundations.Color(
    true,
    Color(0xFFEA2934),
    Color(0xFFFF333F),
    Color(0xFFFFCACF),
    Color(0xFF000000),
    Color(0xFF362F2F),
    Color(0xFF494141),
    Color(0xFF928D8B),
    Color(0xFFC2BFB9),
    Color(0xFFD9D6D1),
    Color(0xFFEDEBE7),
    Color(0xFFFBF9F6),
    Color(0xFFFFFFFF),
    Color(0xFF556C79),
    Color(0xFF556C79),
    Color(0xFF6899B6),
    Color(0xFFEBF1F5),
    Color(0xFFF3F9FC),
    Color(0xFFF5FCFF),
    Color(0xFFF9FDFF),
    Color(0xFF1E8635),
    Color(0xFF26A842),
    Color(0xFFC9E9D0),
    Color(0xFF006996),
    Color(0xFF008FCB),
    Color(0xFFA7DEF9),
    Color(0xFFFF9933),
    Color(0xFFF4BE15),
    Color(0xFFFDEFB8),
    Color(0xFFCE231F),
    Color(0xFFED2924),
    Color(0xFFFACAC9),
)

/**
 * Compared with Sun, Dark reverses the order within the first group of three, within slots 4 to
 * 12, and within each of the last four groups of three. For example, Sun's slot 3 becomes slot 1
 * here, and Sun's slot 12 becomes slot 4. Slots 13 to 19 take their own values instead of
 * reordered Sun values.
 */
val SunwebFoundationColorsDark = Foundations.Color(
    false,
    Color(0xFFFFCACF),
    Color(0xFFFF333F),
    Color(0xFFEA2934),
    Color(0xFFFFFFFF),
    Color(0xFFFBF9F6),
    Color(0xFFEDEBE7),
    Color(0xFFD9D6D1),
    Color(0xFFC2BFB9),
    Color(0xFF928D8B),
    Color(0xFF494141),
    Color(0xFF362F2F),
    Color(0xFF000000),
    Color(0xFFFBF9F6),
    Color(0xFFFBF9F6),
    Color(0xFFFAF7F3),
    Color(0xFF696560),
    Color(0xFF5E5A56),
    Color(0xFF504B45),
    Color(0xFF494141),
    Color(0xFFC9E9D0),
    Color(0xFF26A842),
    Color(0xFF1E8635),
    Color(0xFFA7DEF9),
    Color(0xFF008FCB),
    Color(0xFF006996),
    Color(0xFFFDEFB8),
    Color(0xFFF4BE15),
    Color(0xFFFF9933),
    Color(0xFFFACAC9),
    Color(0xFFED2924),
    Color(0xFFCE231F),
)
