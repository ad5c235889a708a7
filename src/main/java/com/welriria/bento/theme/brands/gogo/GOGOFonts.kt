/*
 * Builds the GOGO brand's typography from two bundled font families and three default token sets.
 * Each family maps only Normal and Bold weights to font resources. The families are grouped as
 * primary and secondary, and the material text styles then combine a family, a weight and size,
 * spacing and line-height tokens. GOGOBrand exposes these values as its font foundations and
 * materialFontStyles. Top-level vals in a file are initialized in the order they are written, so
 * every value the styles read must stay declared above them.
 */
package com.welriria.bento.theme.brands.gogo

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.welriria.bento.R
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.bento.theme.materials.Materials

/**
 * Maps FontWeight.Normal and FontWeight.Bold to two separate font resources. The styles below only
 * ask for these two weights, so each style resolves to one exact file and no weight has to be
 * synthesized or matched.
 */
val GOGOPrimaryFont = FontFamily(
    Font(R.font.gogo_verdana_regular, FontWeight.Normal),
    Font(R.font.gogo_verdana_bold, FontWeight.Bold)
)

/**
 * Read only by display, titleExtraLarge, titleLarge and title below. All four use FontWeight.Bold,
 * so only the bold resource of this family is used by the current styles.
 */
val GOGOSecondaryFont = FontFamily(
    Font(R.font.gogo_kelson_sans_regular, FontWeight.Normal),
    Font(R.font.gogo_kelson_sans_bold, FontWeight.Bold)
)

/**
 * GOGOBrand publishes this object as foundationFontFamilies. The styles read .primary and
 * .secondary from it rather than from the family vals, so the brand's foundations and its text
 * styles refer to the same FontFamily instances.
 */
val GOGOFontFamilies = Foundations.FontFamilies(
    primary = GOGOPrimaryFont,
    secondary = GOGOSecondaryFont
)

/**
 * Default-constructed, so each size token (xxxxxl down to xxs) takes its value from the
 * Foundations.FontSize defaults. A different size would need an argument here, not a change in the
 * styles.
 */
val GOGOFoundationFontSizes = Foundations.FontSize()

/**
 * Default-constructed like the sizes. Only its none token is read below, so every GOGO text style
 * gets the same letter spacing.
 */
val GOGOFoundationFontSpacings = Foundations.FontSpacing()

/**
 * Default-constructed. Only the tiny, medium and large tokens are read by the styles below, and
 * the brand exposes this object as foundationFontLineHeights.
 */
val GOGOFoundationFontLineHeight = Foundations.FontLineHeight()

/**
 * The size comes from the token: display uses xxxxxl and bodySmall uses xs. Only the four
 * secondary-font styles (44, 32, 28, 24) set allCaps = true and use the tiny line height. The 20
 * to 16 styles use large and the 14 and 12 styles use medium. Letter spacing is always none.
 */
val GOGOMaterialFontStyles = Materials.FontStyle(
    display = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.secondary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xxxxxl,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.tiny
        ),
        allCaps = true
    ),
    titleExtraLarge = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.secondary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xxxxl,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.tiny
        ),
        allCaps = true
    ),
    titleLarge = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.secondary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xxxl,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.tiny
        ),
        allCaps = true
    ),
    title = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.secondary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xxl,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.tiny
        ),
        allCaps = true
    ),
    lead = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xl,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.large
        )
    ),
    label = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.l,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.large
        )
    ),
    labelMedium = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Normal,
            fontSize = GOGOFoundationFontSizes.l,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.large
        )
    ),
    body = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Normal,
            fontSize = GOGOFoundationFontSizes.m,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.large
        )
    ),
    bodySemiBold = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.m,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.large
        )
    ),
    bodySmall = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Normal,
            fontSize = GOGOFoundationFontSizes.xs,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.medium
        )
    ),
    bodySmallSemiBold = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xs,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.medium
        )
    ),
    detail = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Normal,
            fontSize = GOGOFoundationFontSizes.xxs,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.medium
        )
    ),
    detailSemiBold = BentoTextStyle(
        TextStyle(
            fontFamily = GOGOFontFamilies.primary,
            fontWeight = FontWeight.Bold,
            fontSize = GOGOFoundationFontSizes.xxs,
            letterSpacing = GOGOFoundationFontSpacings.none,
            lineHeight = GOGOFoundationFontLineHeight.medium
        )
    )
)
