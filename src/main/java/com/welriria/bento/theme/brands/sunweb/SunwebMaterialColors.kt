/*
 * Defines three Sunweb palettes, Sun, Ski and Dark, as Materials.Color sets that map each semantic
 * slot (backgrounds, text, icons, status bar, borders) to a token from a matching foundation
 * object. All three sets use the same mapping of slot to token name. They differ only in which
 * foundation object they read, in the isLight flag, and in the literal statusBarTranslucent color.
 * Several slots share one token. For example, screenBackground, splashBackground,
 * contentBackground, statusBarPrimary and textContrast all take grey000, so textContrast is always
 * the same color as the plain background it sits on or beside. Changing one token therefore moves
 * every slot that points to it. Keeping the three mappings aligned slot for slot means an edit to
 * one set has to be repeated in the other two.
 */
package com.welriria.bento.theme.brands.sunweb

import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.materials.Materials

/**
 * Represents the color tokens for a spezific Theme
 */
internal val SunwebMaterialColorsSun = Materials.Color(
    isLight = true,
    screenBackground = SunwebFoundationColorsSun.grey000,
    splashBackground = SunwebFoundationColorsSun.grey000,
    contentBackground = SunwebFoundationColorsSun.grey000,
    contentBackgroundHighlighted = SunwebFoundationColorsSun.theme200,
    text = SunwebFoundationColorsSun.grey900,
    textSecondary = SunwebFoundationColorsSun.theme600,
    textContrast = SunwebFoundationColorsSun.grey000,
    textDisabled = SunwebFoundationColorsSun.grey500,
    textPlaceholder = SunwebFoundationColorsSun.grey600,
    textLink = SunwebFoundationColorsSun.brand500,
    iconNavigation = SunwebFoundationColorsSun.grey900,
    iconPrimary = SunwebFoundationColorsSun.grey900,
    iconSecondary = SunwebFoundationColorsSun.theme600,
    iconTertiary = SunwebFoundationColorsSun.grey600,
    iconAccent = SunwebFoundationColorsSun.theme800,
    iconDisabled = SunwebFoundationColorsSun.grey500,
    statusBarPrimary = SunwebFoundationColorsSun.grey000,
    statusBarNeutral = SunwebFoundationColorsSun.grey600,
    statusBarTranslucent = Color(0x80000000),
    contentBackgroundBrand = SunwebFoundationColorsSun.brand500,
    contentBackgroundFocus = SunwebFoundationColorsSun.brand700,
    contentBackgroundDisabled = SunwebFoundationColorsSun.brand300,
    contentBackgroundHighlightedMedium = SunwebFoundationColorsSun.theme500,
    contentBackgroundHighlightedDisabled = SunwebFoundationColorsSun.grey300,
    contentBackgroundHighlightedDark = SunwebFoundationColorsSun.theme600,
    contentDivider = SunwebFoundationColorsSun.theme500,
    borderPrimary = SunwebFoundationColorsSun.grey500,
    borderBrand = SunwebFoundationColorsSun.brand500,
    borderDark = SunwebFoundationColorsSun.theme800,
    borderLight = SunwebFoundationColorsSun.theme500,
    borderTheme = SunwebFoundationColorsSun.theme600
)

/**
 * Ski repeats the Sun mapping slot for slot, with isLight = true, but reads
 * SunwebFoundationColorsSki. Any visible difference between Sun and Ski therefore comes only from
 * the values held in the two foundation objects. statusBarTranslucent is the one slot that does
 * not read a token. It is the literal 0x80000000, where alpha 0x80 (128 of 255, about 50% opacity)
 * is applied over black. Because it is a literal, changing the Ski palette never changes it.
 */
internal val SunwebMaterialColorsSki = Materials.Color(
    isLight = true,
    screenBackground = SunwebFoundationColorsSki.grey000,
    splashBackground = SunwebFoundationColorsSki.grey000,
    contentBackground = SunwebFoundationColorsSki.grey000,
    contentBackgroundHighlighted = SunwebFoundationColorsSki.theme200,
    text = SunwebFoundationColorsSki.grey900,
    textSecondary = SunwebFoundationColorsSki.theme600,
    textContrast = SunwebFoundationColorsSki.grey000,
    textDisabled = SunwebFoundationColorsSki.grey500,
    textPlaceholder = SunwebFoundationColorsSki.grey600,
    textLink = SunwebFoundationColorsSki.brand500,
    iconNavigation = SunwebFoundationColorsSki.grey900,
    iconPrimary = SunwebFoundationColorsSki.grey900,
    iconSecondary = SunwebFoundationColorsSki.theme600,
    iconTertiary = SunwebFoundationColorsSki.grey600,
    iconAccent = SunwebFoundationColorsSki.theme800,
    iconDisabled = SunwebFoundationColorsSki.grey500,
    statusBarPrimary = SunwebFoundationColorsSki.grey000,
    statusBarNeutral = SunwebFoundationColorsSki.grey600,
    statusBarTranslucent = Color(0x80000000),
    contentBackgroundBrand = SunwebFoundationColorsSki.brand500,
    contentBackgroundFocus = SunwebFoundationColorsSki.brand700,
    contentBackgroundDisabled = SunwebFoundationColorsSki.brand300,
    contentBackgroundHighlightedMedium = SunwebFoundationColorsSki.theme500,
    contentBackgroundHighlightedDisabled = SunwebFoundationColorsSki.grey300,
    contentBackgroundHighlightedDark = SunwebFoundationColorsSki.theme600,
    contentDivider = SunwebFoundationColorsSki.theme500,
    borderPrimary = SunwebFoundationColorsSki.grey500,
    borderBrand = SunwebFoundationColorsSki.brand500,
    borderDark = SunwebFoundationColorsSki.theme800,
    borderLight = SunwebFoundationColorsSki.theme500,
    borderTheme = SunwebFoundationColorsSki.theme600
)

/**
 * The only set with isLight = false; its mapping matches the light sets slot for slot except
 * statusBarTranslucent, which is half-transparent white (0x80FFFFFF) instead of half-transparent black
 * (0x80000000), since the alpha byte 0x80 is 128 of 255, about 50% opacity.
 */
internal val SunwebMaterialColorsDark = Materials.Color(
    isLight = false,
    screenBackground = SunwebFoundationColorsDark.grey000,
    splashBackground = SunwebFoundationColorsDark.grey000,
    contentBackground = SunwebFoundationColorsDark.grey000,
    contentBackgroundHighlighted = SunwebFoundationColorsDark.theme200,
    text = SunwebFoundationColorsDark.grey900,
    textSecondary = SunwebFoundationColorsDark.theme600,
    textContrast = SunwebFoundationColorsDark.grey000,
    textDisabled = SunwebFoundationColorsDark.grey500,
    textPlaceholder = SunwebFoundationColorsDark.grey600,
    textLink = SunwebFoundationColorsDark.brand500,
    iconNavigation = SunwebFoundationColorsDark.grey900,
    iconPrimary = SunwebFoundationColorsDark.grey900,
    iconSecondary = SunwebFoundationColorsDark.theme600,
    iconTertiary = SunwebFoundationColorsDark.grey600,
    iconAccent = SunwebFoundationColorsDark.theme800,
    iconDisabled = SunwebFoundationColorsDark.grey500,
    statusBarPrimary = SunwebFoundationColorsDark.grey000,
    statusBarNeutral = SunwebFoundationColorsDark.grey600,
    statusBarTranslucent = Color(0x80FFFFFF),
    contentBackgroundBrand = SunwebFoundationColorsDark.brand500,
    contentBackgroundFocus = SunwebFoundationColorsDark.brand700,
    contentBackgroundDisabled = SunwebFoundationColorsDark.brand300,
    contentBackgroundHighlightedMedium = SunwebFoundationColorsDark.theme500,
    contentBackgroundHighlightedDisabled = SunwebFoundationColorsDark.grey300,
    contentBackgroundHighlightedDark = SunwebFoundationColorsDark.theme600,
    contentDivider = SunwebFoundationColorsDark.theme500,
    borderPrimary = SunwebFoundationColorsDark.grey500,
    borderBrand = SunwebFoundationColorsDark.brand500,
    borderDark = SunwebFoundationColorsDark.theme800,
    borderLight = SunwebFoundationColorsDark.theme500,
    borderTheme = SunwebFoundationColorsDark.theme600
)
