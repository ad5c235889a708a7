package com.welriria.bento.theme.brands.gogo

import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

/**
 * Bento Design Theme GOGO Brand
 */
object GOGOBrand : BentoBrand {

    // region: Foundations

    override val foundationColorsLight: Foundations.Color = GOGOFoundationColors

    /**
     * The light-alternate and dark palettes are the same GOGOFoundationColors as
     * the light one, so all three modes share one set of foundation colors.
     */
    override val foundationColorsLightAlternate: Foundations.Color = GOGOFoundationColors

    override val foundationColorsDark: Foundations.Color = GOGOFoundationColors

    /**
     * Spacing, icon sizes, radius, borders and alphas use the default Foundations constructors, so
     * a change to those defaults changes this brand too.
     */
    override val foundationSpacings: Foundations.Spacing = Foundations.Spacing()

    override val foundationIconSizes: Foundations.IconSize = Foundations.IconSize()

    override val foundationRadius: Foundations.Radius = Foundations.Radius()

    override val foundationBorders: Foundations.Border = Foundations.Border()

    override val foundationFontSizes: Foundations.FontSize = GOGOFoundationFontSizes

    override val foundationFontSpacings: Foundations.FontSpacing = GOGOFoundationFontSpacings

    override val foundationFontLineHeights: Foundations.FontLineHeight = GOGOFoundationFontLineHeight

    override val foundationFontFamilies: Foundations.FontFamilies = GOGOFontFamilies

    override val foundationAlphas: Foundations.Alpha = Foundations.Alpha()

    // endregion

    // region: Materials

    override val materialColorsLight: Materials.Color = GOGOMaterialColors

    /**
     * All three material palettes are the same GOGOMaterialColors, so
     * light, light-alternate and dark are identical here.
     */
    override val materialColorsLightAlternate: Materials.Color = GOGOMaterialColors

    override val materialColorsDark: Materials.Color = GOGOMaterialColors

    override val materialFontStyles: Materials.FontStyle = GOGOMaterialFontStyles

    override val materialIcons: Materials.Icon = GOGOMaterialIcons

    // endregion

    // region: Components

    override val componentsParams: GOGOComponentsParams = GOGOComponentsParams

    // endregion

}
