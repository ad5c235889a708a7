/*
 * Binds the Sunweb brand to the BentoBrand contract by pointing each foundation, material and
 * component slot at a Sunweb value or a default-constructed one. Colors come in three sets at both
 * layers: light, alternate light and dark. Spacing, icon sizes, radius, borders and alphas use
 * default Foundations values, while fonts, icons and component parameters are Sunweb-specific.
 */
package com.welriria.bento.theme.brands.sunweb

import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

/**
 * Declared as an object, so the brand is a single shared instance.
 */
object SunwebBrand : BentoBrand {

    // <editor-fold defaultstate="collapsed" desc="# Foundation">
    override val foundationColorsLight: Foundations.Color = SunwebFoundationColorsSun
    /**
     * The alternate light set uses the Ski palette, and materialColorsLightAlternate below uses
     * the matching Ski material set, so change them together.
     */
    override val foundationColorsLightAlternate: Foundations.Color = SunwebFoundationColorsSki
    override val foundationColorsDark: Foundations.Color = SunwebFoundationColorsDark
    override val foundationSpacings: Foundations.Spacing = Foundations.Spacing()
    override val foundationIconSizes: Foundations.IconSize = Foundations.IconSize()
    override val foundationRadius: Foundations.Radius = Foundations.Radius()
    override val foundationBorders: Foundations.Border = Foundations.Border()
    override val foundationFontSizes: Foundations.FontSize = SunwebFoundationFontSizes
    override val foundationFontSpacings: Foundations.FontSpacing = SunwebFoundationFontSpacings
    override val foundationFontLineHeights: Foundations.FontLineHeight = SunwebFoundationFontLineHeight
    override val foundationFontFamilies: Foundations.FontFamilies = SunwebFontFamilies
    override val foundationAlphas: Foundations.Alpha = Foundations.Alpha()
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="# Material">
    override val materialColorsLight: Materials.Color = SunwebMaterialColorsSun
    override val materialColorsLightAlternate: Materials.Color = SunwebMaterialColorsSki
    override val materialColorsDark: Materials.Color = SunwebMaterialColorsDark
    override val materialFontStyles: Materials.FontStyle = SunwebMaterialFontStyles
    override val materialIcons: Materials.Icon = SunwebMaterialIcons
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="# Components">
    override val componentsParams: SunwebComponentsParams = SunwebComponentsParams
    // </editor-fold>

}
