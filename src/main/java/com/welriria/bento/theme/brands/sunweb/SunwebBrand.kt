package com.welriria.bento.theme.brands.sunweb

import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

/**
 * Sunweb brand: two light color sets (a main one and an alternate) plus a dark set. Each exists at
 * both foundation and material level, so a new variant needs both.
 */
object SunwebBrand : BentoBrand {

    // <editor-fold defaultstate="collapsed" desc="# Foundation">
    override val foundationColorsLight: Foundations.Color = sunwebFoundationColorsSun
    /**
     * The alternate light set is the ski palette, alongside the sun palette used as the main light
     * set.
     */
    override val foundationColorsLightAlternate: Foundations.Color = sunwebFoundationColorsSki
    override val foundationColorsDark: Foundations.Color = sunwebFoundationColorsDark
    /**
     * Spacing, icon size, radius, border and alpha use the library defaults; only colors and fonts
     * are brand-specific.
     */
    override val foundationSpacings: Foundations.Spacing = Foundations.Spacing()
    override val foundationIconSizes: Foundations.IconSize = Foundations.IconSize()
    override val foundationRadius: Foundations.Radius = Foundations.Radius()
    override val foundationBorders: Foundations.Border = Foundations.Border()
    override val foundationFontSizes: Foundations.FontSize = sunwebFoundationFontSizes
    override val foundationFontSpacings: Foundations.FontSpacing = sunwebFoundationFontSpacings
    override val foundationFontLineHeights: Foundations.FontLineHeight = sunwebFoundationFontLineHeight
    override val foundationFontFamilies: Foundations.FontFamilies = sunwebFontFamilies
    override val foundationAlphas: Foundations.Alpha = Foundations.Alpha()
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="# Material">
    override val materialColorsLight: Materials.Color = sunwebMaterialColorsSun
    /**
     * Pairs with the ski foundation set, as the main light and dark material sets pair with
     * theirs.
     */
    override val materialColorsLightAlternate: Materials.Color = sunwebMaterialColorsSki
    override val materialColorsDark: Materials.Color = sunwebMaterialColorsDark
    override val materialFontStyles: Materials.FontStyle = sunwebMaterialFontStyles
    override val materialIcons: Materials.Icon = sunwebMaterialIcons
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="# Components">
    override val componentsParams: SunwebComponentsParams = SunwebComponentsParams
    // </editor-fold>

}
