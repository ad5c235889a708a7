/*
 * Defines the Sunweb brand's typography: two font families, the foundation size, spacing and
 * line-height scales, and a set of thirteen text styles built from them. Every value is a
 * top-level property, and Kotlin initializes these in the order they appear in the file, so each
 * style can read the families and scales declared above it; moving a referenced property below its
 * first use would make it read as null. The two families are wrapped in Foundations.FontFamilies,
 * and the styles read them back by their primary and secondary names. Every text style is bold or
 * normal, so each one resolves to one of the two faces registered per family.
 */
package com.welriria.bento.theme.brands.sunweb

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.welriria.bento.R
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.bento.theme.materials.Materials

/**
 * A request for FontWeight.Normal draws the medium file and a request for Bold draws the semibold
 * file, so this family never uses a regular-weight or full-bold face.
 */
val SunwebPrimaryFont = FontFamily(
    Font(R.font.sunweb_generalsans_medium, weight = FontWeight.Normal),
    Font(R.font.sunweb_generalsans_semibold, weight = FontWeight.Bold)
)

/**
 * Used only by the four largest styles below; the other nine use the primary family.
 */
val SunwebSecondaryFont = FontFamily(
    Font(R.font.sunweb_branding_medium, weight = FontWeight.Normal),
    Font(R.font.sunweb_branding_bold, weight = FontWeight.Bold)
)

/**
 * Named arguments tie each family to its role, so swapping the two lines here changes nothing,
 * while swapping the values would move the four display styles onto the primary faces.
 */
val SunwebFontFamilies = Foundations.FontFamilies(
    primary = SunwebPrimaryFont,
    secondary = SunwebSecondaryFont
)

// Sizes, spacings and line heights use the foundation defaults.
val SunwebFoundationFontSizes = Foundations.FontSize()

/**
 * Every style below reads `none` from this scale, so changing that one entry changes the letter
 * spacing of all thirteen styles.
 */
val SunwebFoundationFontSpacings = Foundations.FontSpacing()

/**
 * Line heights step with size: tiny for the three largest styles, small for xxl, large for xl down
 * to m, and medium for xs and xxs.
 */
val SunwebFoundationFontLineHeight = Foundations.FontLineHeight()

/**
 * The thirteen styles are passed positionally, so their order must match the parameter order of
 * Materials.FontStyle, which runs from largest to smallest. For example, the sixth and seventh
 * styles both use size l and differ only in weight (Bold, then Normal), so swapping them would
 * silently swap which text is bold.
 */
val SunwebMaterialFontStyles = Materials.FontStyle(
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.secondary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.tiny,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.secondary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.tiny,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.secondary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.tiny,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxl,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.secondary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.small,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xl,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.large,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.l,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.large,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.l,
            fontWeight = FontWeight.Normal,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.large,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.m,
            fontWeight = FontWeight.Normal,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.large,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.m,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.large,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xs,
            fontWeight = FontWeight.Normal,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.medium,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xs,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.medium,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxs,
            fontWeight = FontWeight.Normal,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.medium,
        )
    ),
    BentoTextStyle(
        TextStyle(
            fontSize = SunwebFoundationFontSizes.xxs,
            fontWeight = FontWeight.Bold,
            fontFamily = SunwebFontFamilies.primary,
            letterSpacing = SunwebFoundationFontSpacings.none,
            lineHeight = SunwebFoundationFontLineHeight.medium,
        )
    )
)
