/*
 * Builds the Eliza brand's typography. Two font families are made from bundled font resources and
 * wrapped in Foundations.FontFamilies. Default Foundations size, spacing and line-height scales
 * are created beside them, and all of these feed the one Materials.FontStyle that gives each text
 * role its TextStyle. Data flows one way, from fonts and scales into every BentoTextStyle, so
 * changing a scale step restyles every role that reads it. Top-level initialisers in a file run in
 * the order written, so anything ElizaMaterialFontStyles reads must stay declared above it.
 */
package com.welriria.bento.theme.brands.eliza

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.welriria.bento.R
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.bento.theme.materials.Materials

/**
 * Primary family, used by lead, label and all body and detail styles; it maps Normal and Bold to
 * their own Libre Franklin files.
 */
val ElizaPrimaryFont = FontFamily(
    Font(R.font.eliza_librefranklin_regular, FontWeight.Normal),
    Font(R.font.eliza_librefranklin_bold, FontWeight.Bold),
)

/**
 * Secondary family, used by display and the three title styles; the semi-bold Outfit file is
 * registered as FontWeight.Bold, so any Bold request on this family renders semi-bold.
 */
val ElizaSecondaryFont = FontFamily(
    Font(R.font.eliza_outfit_regular, FontWeight.Normal),
    Font(R.font.eliza_outfit_semi_bold, FontWeight.Bold),
)

/**
 * Passed positionally; the styles below read these back as ElizaFontFamilies.primary and
 * ElizaFontFamilies.secondary, so swapping the two arguments swaps the fonts of every role.
 */
val ElizaFontFamilies = Foundations.FontFamilies(ElizaPrimaryFont, ElizaSecondaryFont)

/**
 * Built with no arguments, so every size step comes from the Foundations defaults; pass values
 * here to give this brand its own scale.
 */
val ElizaFoundationFontSizes = Foundations.FontSize()

/**
 * Also all defaults; every style below uses only the none step.
 */
val ElizaFoundationFontSpacings = Foundations.FontSpacing()

/**
 * Default line-height steps. The headings use tiny, the l-to-m sizes use large and xs and xxs use
 * medium.
 */
val ElizaFoundationFontLineHeight = Foundations.FontLineHeight()

/**
 * Sizes step down from xxxxxl for display to xxs for detail, and only the four heading roles use
 * the secondary family. Roles come in same-size pairs that differ only in weight, such as
 * label/labelMedium and body/bodySemiBold. The SemiBold roles ask for FontWeight.Bold on the
 * primary family, which resolves to the bold Libre Franklin file.
 */
val ElizaMaterialFontStyles = Materials.FontStyle(
    display = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    titleExtraLarge = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    titleLarge = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    title = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    lead = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    label = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.l,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    labelMedium = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.l,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    body = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.m,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    bodySemiBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.m,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    bodySmall = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xs,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    bodySmallSemiBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xs,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    detail = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxs,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    detailSemiBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxs,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
)
