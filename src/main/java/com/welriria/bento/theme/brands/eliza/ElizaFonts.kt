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
 * Primary family, used by every style from xl down. Only Normal and Bold are registered, so any
 * other weight asked of this family is matched by Compose to the nearest of these two files.
 */
val ElizaPrimaryFont = FontFamily(
    Font(R.font.eliza_librefranklin_regular, FontWeight.Normal),
    Font(R.font.eliza_librefranklin_bold, FontWeight.Bold),
)

/**
 * Secondary family, used only by the four largest styles (xxxxxl to xxl). The semi-bold file is
 * registered under FontWeight.Bold, so FontWeight.Bold in those styles renders the semi-bold face.
 */
val ElizaSecondaryFont = FontFamily(
    Font(R.font.eliza_outfit_regular, FontWeight.Normal),
    Font(R.font.eliza_outfit_semi_bold, FontWeight.Bold),
)

/**
 * The first argument becomes ElizaFontFamilies.primary and the second ElizaFontFamilies.secondary,
 * as the styles below read them; swapping the order swaps the typefaces of every style.
 */
val ElizaFontFamilies = Foundations.FontFamilies(ElizaPrimaryFont, ElizaSecondaryFont)

/**
 * Sizes, spacings and line heights take the Foundations defaults, so this brand differs from the
 * defaults only in its fonts, colors and the style mapping below.
 */
val ElizaFoundationFontSizes = Foundations.FontSize()

val ElizaFoundationFontSpacings = Foundations.FontSpacing()

val ElizaFoundationFontLineHeight = Foundations.FontLineHeight()

/**
 * The four largest sizes use the secondary family with the tiny line height; xl and l use the
 * primary family with the large line height; xs and xxs use the medium one. Every style is Bold
 * unless its name ends in Normal, and letter spacing is always none. Sizes without a Normal/Bold
 * suffix exist only in Bold, except l, which also has lNormal.
 */
val ElizaMaterialFontStyles = Materials.FontStyle(
    xxxxxl = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    xxxxl = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    xxxl = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    xxl = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.secondary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.tiny,
        ),
    ),
    xl = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xl,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    l = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.l,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    lNormal = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.l,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    mNormal = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.m,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    mBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.m,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.large,
        ),
    ),
    xsNormal = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xs,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    xsBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xs,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    xxsNormal = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxs,
            fontWeight = FontWeight.Normal,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
    xxsBold = BentoTextStyle(
        TextStyle(
            fontSize = ElizaFoundationFontSizes.xxs,
            fontWeight = FontWeight.Bold,
            fontFamily = ElizaFontFamilies.primary,
            letterSpacing = ElizaFoundationFontSpacings.none,
            lineHeight = ElizaFoundationFontLineHeight.medium,
        ),
    ),
)
