/*
 * Groups the value types a theme is built from. A brand must supply the colour palette and the
 * font families, because they have no defaults, while the spacing, size, radius, border, alpha and
 * font scales fall back to their defaults unless a brand overrides them. Each one is a data class,
 * so a brand can copy a default set and change single values. The colour and font values are the
 * Compose types, so they go straight into modifiers and text styles.
 */
package com.welriria.bento.theme.foundations

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Scopes the foundation value types (Foundations.Color, Foundations.Spacing, …) that a brand
 * supplies and the materials are built from.
 */
class Foundations {
    /**
     * One foundation palette: the light flag, then the brand run (dark to light), the grey run
     * (black to white), the theme run (dark to light) and the green, blue, yellow and red runs
     * (dark to light). Brands pass them positionally in this order.
     */
    data class Color(
        val isLight: Boolean,
        val brand700: androidx.compose.ui.graphics.Color,
        val brand500: androidx.compose.ui.graphics.Color,
        val brand300: androidx.compose.ui.graphics.Color,
        val grey950: androidx.compose.ui.graphics.Color,
        val grey900: androidx.compose.ui.graphics.Color,
        val grey800: androidx.compose.ui.graphics.Color,
        val grey600: androidx.compose.ui.graphics.Color,
        val grey550: androidx.compose.ui.graphics.Color,
        val grey500: androidx.compose.ui.graphics.Color,
        val grey300: androidx.compose.ui.graphics.Color,
        val grey200: androidx.compose.ui.graphics.Color,
        val grey000: androidx.compose.ui.graphics.Color,
        val theme900: androidx.compose.ui.graphics.Color,
        val theme800: androidx.compose.ui.graphics.Color,
        val theme600: androidx.compose.ui.graphics.Color,
        val theme500: androidx.compose.ui.graphics.Color,
        val theme300: androidx.compose.ui.graphics.Color,
        val theme200: androidx.compose.ui.graphics.Color,
        val theme100: androidx.compose.ui.graphics.Color,
        val green700: androidx.compose.ui.graphics.Color,
        val green500: androidx.compose.ui.graphics.Color,
        val green300: androidx.compose.ui.graphics.Color,
        val blue700: androidx.compose.ui.graphics.Color,
        val blue500: androidx.compose.ui.graphics.Color,
        val blue300: androidx.compose.ui.graphics.Color,
        val yellow700: androidx.compose.ui.graphics.Color,
        val yellow500: androidx.compose.ui.graphics.Color,
        val yellow300: androidx.compose.ui.graphics.Color,
        val red700: androidx.compose.ui.graphics.Color,
        val red500: androidx.compose.ui.graphics.Color,
        val red300: androidx.compose.ui.graphics.Color,
    ) {
        // Declared in the body, so it is always transparent whatever the brand passes; as a body
        // property it takes no part in equals, hashCode, copy or toString.
        val clear: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
    }

    /**
     * Spacing steps in dp run from 0 through 2, 4 and 8, then grow by at most 8 per step up to 56,
     * with 80 as the largest; the name after xxxxl is xxxxxxl.
     */
    data class Spacing(
        val none: Dp = 0.dp,
        val xxxs: Dp = 2.dp,
        val xxs: Dp = 4.dp,
        val xs: Dp = 8.dp,
        val s: Dp = 12.dp,
        val m: Dp = 16.dp,
        val l: Dp = 24.dp,
        val xl: Dp = 32.dp,
        val xxl: Dp = 40.dp,
        val xxxl: Dp = 48.dp,
        val xxxxl: Dp = 56.dp,
        val xxxxxxl: Dp = 80.dp,
    )

    /**
     * Square icon edge lengths; medium matches the 24dp default size of the vector icons built in
     * this set.
     */
    data class IconSize(
        val small: Dp = 16.dp,
        val medium: Dp = 24.dp,
        val large: Dp = 32.dp,
        val huge: Dp = 48.dp,
    )

    /**
     * Corner radii; rounded is 100dp, which is more than half the height of any component up to
     * 200dp tall, so its ends are fully round.
     */
    data class Radius(
        val none: Dp = 0.dp,
        val medium: Dp = 8.dp,
        val large: Dp = 16.dp,
        val rounded: Dp = 100.dp,
    )

    /**
     * Stroke widths; none gives a zero-width border.
     */
    data class Border(
        val none: Dp = 0.dp,
        val small: Dp = 1.dp,
        val medium: Dp = 2.dp,
    )

    /**
     * Alpha fractions between 0 and 1, named by percent; for example, opacity60 is 0.6.
     */
    data class Alpha(
        val opacity20: Float = 0.2f,
        val opacity40: Float = 0.4f,
        val opacity50: Float = 0.5f,
        val opacity60: Float = 0.6f,
        val opacity70: Float = 0.7f,
        val opacity90: Float = 0.9f,
        val opacity100: Float = 1f,
    )

    /**
     * Text sizes in sp, so they follow the user's font scale; for example, m is 16sp.
     */
    data class FontSize(
        val xxs: TextUnit = 12.sp,
        val xs: TextUnit = 14.sp,
        val m: TextUnit = 16.sp,
        val l: TextUnit = 18.sp,
        val xl: TextUnit = 20.sp,
        val xxl: TextUnit = 24.sp,
        val xxxl: TextUnit = 28.sp,
        val xxxxl: TextUnit = 32.sp,
        val xxxxxl: TextUnit = 44.sp,
    )

    /**
     * Letter spacing; only a zero value is defined.
     */
    data class FontSpacing(
        val none: TextUnit = 0.sp,
    )

    /** Line heights relative to the font size of the style they are used in. */
    data class FontLineHeight(
        val tiny: TextUnit = 1.1.em,
        val small: TextUnit = 1.2.em,
        val medium: TextUnit = 1.4.em,
        val large: TextUnit = 1.5.em,
    )

    /**
     * Has no defaults, so every brand must pass both families.
     */
    data class FontFamilies(
        val primary: FontFamily,
        val secondary: FontFamily,
    )
}
