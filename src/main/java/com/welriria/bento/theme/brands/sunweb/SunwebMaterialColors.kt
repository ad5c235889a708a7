package com.welriria.bento.theme.brands.sunweb

import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.materials.Materials

/**
 * Represents the color tokens for a spezific Theme
 */
internal val SunwebMaterialColorsSun = Materials.Color(
    isLight = true,
    theme100 = SunwebFoundationColorsSun.grey000,
    theme200 = SunwebFoundationColorsSun.grey000,
    theme300 = SunwebFoundationColorsSun.grey000,
    theme400 = SunwebFoundationColorsSun.theme200,
    theme500 = SunwebFoundationColorsSun.grey900,
    theme600 = SunwebFoundationColorsSun.theme600,
    theme700 = SunwebFoundationColorsSun.grey000,
    theme800 = SunwebFoundationColorsSun.grey500,
    theme900 = SunwebFoundationColorsSun.grey600,
    theme1000 = SunwebFoundationColorsSun.brand500,
    theme1100 = SunwebFoundationColorsSun.grey900,
    theme1200 = SunwebFoundationColorsSun.grey900,
    theme1300 = SunwebFoundationColorsSun.theme600,
    theme1600 = SunwebFoundationColorsSun.grey600,
    theme1700 = SunwebFoundationColorsSun.theme800,
    theme1800 = SunwebFoundationColorsSun.grey500,
    theme1900 = SunwebFoundationColorsSun.grey000,
    theme2000 = SunwebFoundationColorsSun.grey600,
    theme2100 = Color(0x80000000),
    theme2200 = SunwebFoundationColorsSun.brand500,
    theme2300 = SunwebFoundationColorsSun.brand700,
    theme2400 = SunwebFoundationColorsSun.brand300,
    theme2500 = SunwebFoundationColorsSun.theme500,
    theme2600 = SunwebFoundationColorsSun.grey300,
    theme2700 = SunwebFoundationColorsSun.theme600,
    theme2800 = SunwebFoundationColorsSun.theme500,
    theme2900 = SunwebFoundationColorsSun.grey500,
    theme3000 = SunwebFoundationColorsSun.brand500,
    theme3100 = SunwebFoundationColorsSun.theme800,
    theme3200 = SunwebFoundationColorsSun.theme500,
    theme3300 = SunwebFoundationColorsSun.theme600
)

/**
 * Same token-to-foundation mapping as SunwebMaterialColorsSun, drawn from the Ski foundation
 * palette, so a change to one mapping usually needs the matching change here to keep both themes
 * aligned.
 */
internal val SunwebMaterialColorsSki = Materials.Color(
    isLight = true,
    theme100 = SunwebFoundationColorsSki.grey000,
    theme200 = SunwebFoundationColorsSki.grey000,
    theme300 = SunwebFoundationColorsSki.grey000,
    theme400 = SunwebFoundationColorsSki.theme200,
    theme500 = SunwebFoundationColorsSki.grey900,
    theme600 = SunwebFoundationColorsSki.theme600,
    theme700 = SunwebFoundationColorsSki.grey000,
    theme800 = SunwebFoundationColorsSki.grey500,
    theme900 = SunwebFoundationColorsSki.grey600,
    theme1000 = SunwebFoundationColorsSki.brand500,
    theme1100 = SunwebFoundationColorsSki.grey900,
    theme1200 = SunwebFoundationColorsSki.grey900,
    theme1300 = SunwebFoundationColorsSki.theme600,
    theme1600 = SunwebFoundationColorsSki.grey600,
    theme1700 = SunwebFoundationColorsSki.theme800,
    theme1800 = SunwebFoundationColorsSki.grey500,
    theme1900 = SunwebFoundationColorsSki.grey000,
    theme2000 = SunwebFoundationColorsSki.grey600,
    theme2100 = Color(0x80000000),
    theme2200 = SunwebFoundationColorsSki.brand500,
    theme2300 = SunwebFoundationColorsSki.brand700,
    theme2400 = SunwebFoundationColorsSki.brand300,
    theme2500 = SunwebFoundationColorsSki.theme500,
    theme2600 = SunwebFoundationColorsSki.grey300,
    theme2700 = SunwebFoundationColorsSki.theme600,
    theme2800 = SunwebFoundationColorsSki.theme500,
    theme2900 = SunwebFoundationColorsSki.grey500,
    theme3000 = SunwebFoundationColorsSki.brand500,
    theme3100 = SunwebFoundationColorsSki.theme800,
    theme3200 = SunwebFoundationColorsSki.theme500,
    theme3300 = SunwebFoundationColorsSki.theme600
)

/**
 * The only set with isLight = false; its mapping matches the light sets slot for slot except
 * theme2100, which is half-transparent white (0x80FFFFFF) instead of half-transparent black
 * (0x80000000), since the alpha byte 0x80 is 128 of 255, about 50% opacity.
 */
internal val SunwebMaterialColorsDark = Materials.Color(
    isLight = false,
    theme100 = SunwebFoundationColorsDark.grey000,
    theme200 = SunwebFoundationColorsDark.grey000,
    theme300 = SunwebFoundationColorsDark.grey000,
    theme400 = SunwebFoundationColorsDark.theme200,
    theme500 = SunwebFoundationColorsDark.grey900,
    theme600 = SunwebFoundationColorsDark.theme600,
    theme700 = SunwebFoundationColorsDark.grey000,
    theme800 = SunwebFoundationColorsDark.grey500,
    theme900 = SunwebFoundationColorsDark.grey600,
    theme1000 = SunwebFoundationColorsDark.brand500,
    theme1100 = SunwebFoundationColorsDark.grey900,
    theme1200 = SunwebFoundationColorsDark.grey900,
    theme1300 = SunwebFoundationColorsDark.theme600,
    theme1600 = SunwebFoundationColorsDark.grey600,
    theme1700 = SunwebFoundationColorsDark.theme800,
    theme1800 = SunwebFoundationColorsDark.grey500,
    theme1900 = SunwebFoundationColorsDark.grey000,
    theme2000 = SunwebFoundationColorsDark.grey600,
    theme2100 = Color(0x80FFFFFF),
    theme2200 = SunwebFoundationColorsDark.brand500,
    theme2300 = SunwebFoundationColorsDark.brand700,
    theme2400 = SunwebFoundationColorsDark.brand300,
    theme2500 = SunwebFoundationColorsDark.theme500,
    theme2600 = SunwebFoundationColorsDark.grey300,
    theme2700 = SunwebFoundationColorsDark.theme600,
    theme2800 = SunwebFoundationColorsDark.theme500,
    theme2900 = SunwebFoundationColorsDark.grey500,
    theme3000 = SunwebFoundationColorsDark.brand500,
    theme3100 = SunwebFoundationColorsDark.theme800,
    theme3200 = SunwebFoundationColorsDark.theme500,
    theme3300 = SunwebFoundationColorsDark.theme600
)
