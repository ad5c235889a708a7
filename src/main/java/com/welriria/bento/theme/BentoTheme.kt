/*
 * Exposes brand design tokens to Compose through static composition locals. The BentoTheme
 * composable picks foundation and material colours for the current colour mode, provides every
 * token group of the brand, and then wraps content in MaterialTheme. Components read tokens
 * through the getters on the BentoTheme object, each of which resolves the nearest provided local.
 * Reading any local outside a BentoTheme call reaches its default factory, which throws
 * IllegalStateException. Because the locals are static, changing a provided value recomposes the
 * whole provided subtree, not just the readers.
 */
package com.welriria.bento.theme

import androidx.compose.runtime.Composable
import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.collectAsState
import com.welriria.bento.theme.brands.BentoBrand

/**
 * The accessors are composable because reading a CompositionLocal's current value needs a
 * composition; they do no caching, so each read returns what the nearest provider supplied.
 */
object BentoTheme {
    val foundationColor: Foundations.Color
        @Composable
        get() = LocalBentoFoundationColors.current

    val foundationSpacing: Foundations.Spacing
        @Composable
        get() = LocalBentoFoundationSpacing.current

    val foundationIconSize: Foundations.IconSize
        @Composable
        get() = LocalBentoFoundationIconSize.current

    val foundationRadius: Foundations.Radius
        @Composable
        get() = LocalBentoFoundationRadius.current

    val foundationBorder: Foundations.Border
        @Composable
        get() = LocalBentoFoundationBorder.current

    val foundationAlpha: Foundations.Alpha
        @Composable
        get() = LocalBentoFoundationAlpha.current

    val materialColor: Materials.Color
        @Composable
        get() = LocalBentoMaterialColors.current

    val materialFontStyle: Materials.FontStyle
        @Composable
        get() = LocalBentoMaterialFontStyle.current

    val materialIcon: Materials.Icon
        @Composable
        get() = LocalBentoMaterialIcon.current

    val componentsParams: ComponentsParams
        @Composable
        get() = LocalBentoComponentsParams.current
}

/**
 * The default factory runs only when no provider is found up the tree, so a missing BentoTheme
 * wrapper becomes an immediate exception rather than a silent fallback theme.
 */
val LocalBentoFoundationColors = staticCompositionLocalOf<Foundations.Color> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation colors")
}
val LocalBentoMaterialColors = staticCompositionLocalOf<Materials.Color> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System material colors")
}

val LocalBentoFoundationSpacing = staticCompositionLocalOf<Foundations.Spacing> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation spacings")
}

val LocalBentoFoundationIconSize = staticCompositionLocalOf<Foundations.IconSize> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation icon sizes")
}

val LocalBentoFoundationRadius = staticCompositionLocalOf<Foundations.Radius> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation radius")
}

val LocalBentoFoundationBorder = staticCompositionLocalOf<Foundations.Border> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation borders")
}

val LocalBentoMaterialFontStyle = staticCompositionLocalOf<Materials.FontStyle> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System material font styles")
}

val LocalBentoMaterialIcon = staticCompositionLocalOf<Materials.Icon> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System material icons")
}

val LocalBentoComponentsParams = staticCompositionLocalOf<ComponentsParams> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System components params")
}

val LocalBentoFoundationAlpha = staticCompositionLocalOf<Foundations.Alpha> {
    throw IllegalStateException("Wrap you content with BentoTheme {} to get access to Mobile Design System foundation alphas")
}

/**
 * The defaults read the Bento singleton: brand is sampled at composition time, while colors is
 * collected from the state flow, so a later setThemeColorsByPublicationCode call recomposes this
 * theme with the new palette.
 */
@Composable
fun BentoTheme(
    brand: BentoBrand = Bento.currentBrand,
    colors: Bento.ThemeColors = Bento.currentThemeFlow.collectAsState().value,
    isDarkMode: Boolean = isSystemInDarkTheme(), // not used for color selection yet
    content: @Composable () -> Unit
) {
    // Only ALTERNATE selects the alternate palettes; DEFAULT uses the plain light ones, and no
    // dark palette is chosen here.
    val foundationColors = if (colors == Bento.ThemeColors.ALTERNATE) {
        brand.foundationColorsLightAlternate
    } else {
        brand.foundationColorsLight
    }
    val materialColors = if (colors == Bento.ThemeColors.ALTERNATE) {
        brand.materialColorsLightAlternate
    } else {
        brand.materialColorsLight
    }
    // Spacing, icon size, radius, border, alpha, font style, icon and component values come
    // straight from the brand and do not vary with the colour mode.
    CompositionLocalProvider(
        LocalBentoFoundationColors provides foundationColors,
        LocalBentoMaterialColors provides materialColors,
        LocalBentoFoundationSpacing provides brand.foundationSpacings,
        LocalBentoFoundationIconSize provides brand.foundationIconSizes,
        LocalBentoFoundationRadius provides brand.foundationRadius,
        LocalBentoFoundationBorder provides brand.foundationBorders,
        LocalBentoFoundationAlpha provides brand.foundationAlphas,
        LocalBentoMaterialFontStyle provides brand.materialFontStyles,
        LocalBentoMaterialIcon provides brand.materialIcons,
        LocalBentoComponentsParams provides brand.componentsParams
    ) {
        // MaterialTheme gets only content, so its colour scheme, shapes and typography are
        // whatever is already in scope, not the Bento tokens provided above.
        MaterialTheme(
            content = content
        )
    }
}
