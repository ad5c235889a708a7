package com.welriria.bento.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * This object helps you initialize the default parameters of
 * [com.welriria.bento.components.BtoNavigationBar]
 *
 * */
@Suppress("MemberVisibilityCanBePrivate")
object BtoNavigationBarDefaults {

    /** The font style applied on navigationBar title. */
    val titleFontStyle: BentoTextStyle
        /**
         * Title and action text share the label style, so changing the theme label changes both.
         */
        @Composable get() = BentoTheme.materialFontStyle.label

    /** The font style applied on navigationBar actions tag. */
    val actionFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.label

    /** The icon used to show general navigation action. */
    val navigationIconArrowBack: ImageVector
        /**
         * Getters are composable so each read resolves against the current theme rather than a
         * cached value.
         */
        @Composable get() = BentoTheme.materialIcon.arrowBack

    /** The icon used to show the Dialog close action. */
    val navigationIconClose: ImageVector
        @Composable get() = BentoTheme.materialIcon.cross

    /** The dimension used as the navigationBar navigation icon size. */
    val navigationIconSize: Dp
        /**
         * Navigation icon uses the small size while action icons use medium, so the two differ on
         * purpose.
         */
        @Composable get() = BentoTheme.foundationIconSize.small

    /** The dimension used as the navigationBar action icon size. */
    val actionIconSize: Dp
        @Composable get() = BentoTheme.foundationIconSize.medium

    /** The dimension used as a space between the navigationBar action icon and the text. */
    val actionTextSpacing: Dp
        /**
         * Gap between an action icon and its text, taken from the theme xs spacing.
         */
        @Composable get() = BentoTheme.foundationSpacing.xs

    /** The [ImageVector] drawn for the default overflow menu action button. */
    val overflowActionIcon: ImageVector
        @Composable get() = BentoTheme.materialIcon.dotsVertical

    /** Window insets taken from [TopAppBarDefaults]. */
    @ExperimentalMaterial3Api
    val windowInsets: WindowInsets
        /**
         * Requires opting in to ExperimentalMaterial3Api because it delegates to
         * TopAppBarDefaults.windowInsets.
         */
        @Composable get() = TopAppBarDefaults.windowInsets

    /**
     * Defaults are read from BentoTheme at call time, so the result follows the active theme; pass
     * any argument to override only that color.
     */
    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.statusBarPrimary,
        contentColor: Color = BentoTheme.materialColor.textContrast,
        disabledColor: Color = BentoTheme.materialColor.textDisabled,
        overflowItemTextColor: Color = BentoTheme.materialColor.text,
    ): BtoNavigationBarColors = DefaultBtoNavigationBarColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledColor = disabledColor,
        overflowItemTextColor = overflowItemTextColor,
    )
}
