/*
 * Supplies the Eliza brand as a singleton BentoBrand. It wires Eliza-specific colors, fonts and
 * icons into the contract, while spacing, icon sizes, radius, borders and alphas come from the
 * default Foundations constructors.
 */
package com.welriria.bento.theme.brands.eliza

import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

object ElizaBrand : BentoBrand {
    /**
     * All three foundation color variants point to the one ElizaFoundationColors object, so light,
     * light alternate and dark look the same for this brand.
     */
    override val foundationColorsLight: Foundations.Color = ElizaFoundationColors
    override val foundationColorsLightAlternate: Foundations.Color = ElizaFoundationColors
    override val foundationColorsDark: Foundations.Color = ElizaFoundationColors
    override val foundationSpacings: Foundations.Spacing = Foundations.Spacing()
    override val foundationIconSizes: Foundations.IconSize = Foundations.IconSize()
    override val foundationRadius: Foundations.Radius = Foundations.Radius()
    override val foundationBorders: Foundations.Border = Foundations.Border()
    override val foundationFontSizes: Foundations.FontSize = ElizaFoundationFontSizes
    override val foundationFontSpacings: Foundations.FontSpacing = ElizaFoundationFontSpacings
    override val foundationFontLineHeights: Foundations.FontLineHeight = ElizaFoundationFontLineHeight
    override val foundationFontFamilies: Foundations.FontFamilies = ElizaFontFamilies
    override val foundationAlphas: Foundations.Alpha = Foundations.Alpha()

    /**
     * As with foundation colors, one ElizaMaterialColors object backs every material color
     * variant.
     */
    override val materialColorsLight: Materials.Color = ElizaMaterialColors
    override val materialColorsLightAlternate: Materials.Color = ElizaMaterialColors
    override val materialColorsDark: Materials.Color = ElizaMaterialColors
    override val materialFontStyles: Materials.FontStyle = ElizaMaterialFontStyles
    override val materialIcons: Materials.Icon = ElizaMaterialIcons

    /**
     * Typed as the concrete ElizaComponentsParams, a covariant override Kotlin allows, so code
     * holding ElizaBrand gets the Eliza type directly.
     */
    override val componentsParams: ElizaComponentsParams = ElizaComponentsParams
}
