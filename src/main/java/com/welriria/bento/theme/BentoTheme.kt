package com.welriria.bento.theme

import androidx.compose.runtime.Composable
import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.Materials

/**
 * Each getter reads a composition local, so it must be called from composable code and returns the
 * value provided by the nearest enclosing provider.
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
