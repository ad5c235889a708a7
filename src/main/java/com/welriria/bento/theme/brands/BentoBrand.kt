/*
 * Declares the set of theme values a brand must supply: foundation tokens, material tokens and
 * component parameters, each typed by Foundations, Materials or ComponentsParams. Colors come in
 * three variants (light, light alternate and dark) at both the foundation and the material layer.
 */
package com.welriria.bento.theme.brands

import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

interface BentoBrand {
    // Foundations
    val foundationColorsLight: Foundations.Color
    /**
     * An implementation may return the same object here as for the light palette, so alternate and
     * light can be identical.
     */
    val foundationColorsLightAlternate: Foundations.Color
    val foundationColorsDark: Foundations.Color
    val foundationSpacings: Foundations.Spacing
    val foundationIconSizes: Foundations.IconSize
    val foundationRadius: Foundations.Radius
    val foundationBorders: Foundations.Border
    val foundationFontSizes: Foundations.FontSize
    val foundationFontSpacings: Foundations.FontSpacing
    val foundationFontLineHeights: Foundations.FontLineHeight
    val foundationFontFamilies: Foundations.FontFamilies
    val foundationAlphas: Foundations.Alpha

    // Materials
    val materialColorsLight: Materials.Color
    val materialColorsLightAlternate: Materials.Color
    val materialColorsDark: Materials.Color
    val materialFontStyles: Materials.FontStyle
    val materialIcons: Materials.Icon

    // Components params
    val componentsParams: ComponentsParams
}
