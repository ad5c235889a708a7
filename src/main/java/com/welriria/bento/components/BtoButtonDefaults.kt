/*
 * Supplies the default colors, sizes, padding, shape and elevation for the Bento button, each read
 * from the current BentoTheme at the moment it is asked for. The five color factories share one
 * signature of six colors, enabled and disabled for container, content and border, whose defaults
 * are theme tokens. Each passes its arguments unchanged into DefaultBtoButtonColors, so a caller
 * overrides only the slots it names. Because the defaults and getters read BentoTheme, they must
 * be called during composition; only TextMaxLines is a compile-time constant usable anywhere.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Internal, so these defaults can be reached only from within this module.
 */
internal object BtoButtonDefaults {
    /**
     * The disabled content color defaults to the same textContrast as the enabled one, so with
     * defaults a disabled primary button differs only in its container and border, which both
     * switch to contentBackgroundDisabled.
     */
    @Composable
    fun primaryColors(
        containerColor: Color = BentoTheme.materialColor.contentBackgroundBrand,
        disabledContainerColor: Color = BentoTheme.materialColor.contentBackgroundDisabled,
        contentColor: Color = BentoTheme.materialColor.textContrast,
        disabledContentColor: Color = BentoTheme.materialColor.textContrast,
        borderColor: Color = BentoTheme.materialColor.contentBackgroundBrand,
        disabledBorderColor: Color = BentoTheme.materialColor.contentBackgroundDisabled,
    ): BtoButtonColors {
        return DefaultBtoButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
    }

    /**
     * The container stays contentBackground whether enabled or not; with defaults, disabling
     * changes only the text to textDisabled and the border from borderBrand to
     * contentBackgroundDisabled.
     */
    @Composable
    fun secondaryColors(
        containerColor: Color = BentoTheme.materialColor.contentBackground,
        disabledContainerColor: Color = BentoTheme.materialColor.contentBackground,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledContentColor: Color = BentoTheme.materialColor.textDisabled,
        borderColor: Color = BentoTheme.materialColor.borderBrand,
        disabledBorderColor: Color = BentoTheme.materialColor.contentBackgroundDisabled,
    ): BtoButtonColors {
        return DefaultBtoButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
    }

    /**
     * Same as secondaryColors except that the border is borderPrimary in both states, so a
     * disabled grey button is told apart only by its textDisabled content.
     */
    @Composable
    fun secondaryGreyColors(
        containerColor: Color = BentoTheme.materialColor.contentBackground,
        disabledContainerColor: Color = BentoTheme.materialColor.contentBackground,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledContentColor: Color = BentoTheme.materialColor.textDisabled,
        borderColor: Color = BentoTheme.materialColor.borderPrimary,
        disabledBorderColor: Color = BentoTheme.materialColor.borderPrimary,
    ): BtoButtonColors {
        return DefaultBtoButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
    }

    /**
     * Container and border are clear in both states, so only the content shows; disabling changes
     * the content from textLink to contentBackgroundDisabled.
     */
    @Composable
    fun tertiaryColors(
        containerColor: Color = BentoTheme.foundationColor.clear,
        disabledContainerColor: Color = BentoTheme.foundationColor.clear,
        contentColor: Color = BentoTheme.materialColor.textLink,
        disabledContentColor: Color = BentoTheme.materialColor.contentBackgroundDisabled,
        borderColor: Color = BentoTheme.foundationColor.clear,
        disabledBorderColor: Color = BentoTheme.foundationColor.clear,
    ): BtoButtonColors {
        return DefaultBtoButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
    }

    /**
     * Grey counterpart of tertiaryColors: the container and border stay clear, and the content
     * goes from text to textDisabled when disabled.
     */
    @Composable
    fun tertiaryGreyColors(
        containerColor: Color = BentoTheme.foundationColor.clear,
        disabledContainerColor: Color = BentoTheme.foundationColor.clear,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledContentColor: Color = BentoTheme.materialColor.textDisabled,
        borderColor: Color = BentoTheme.foundationColor.clear,
        disabledBorderColor: Color = BentoTheme.foundationColor.clear,
    ): BtoButtonColors {
        return DefaultBtoButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
    }

    /**
     * A getter rather than a stored value, so it is rebuilt from the current theme on each read;
     * horizontal padding is spacing m and vertical padding is spacing xs.
     */
    val contentPadding: PaddingValues
        @Composable
        get() = PaddingValues(
            start = BentoTheme.foundationSpacing.m,
            top = BentoTheme.foundationSpacing.xs,
            end = BentoTheme.foundationSpacing.m,
            bottom = BentoTheme.foundationSpacing.xs,
        )

    val textFontStyle: BentoTextStyle
        @Composable
        get() = BentoTheme.materialFontStyle.label

    val shape: Shape
        @Composable
        get() = RoundedCornerShape(BentoTheme.foundationRadius.rounded)

    /**
     * The five arguments are the default, pressed, focused, hovered and disabled elevations, all
     * zero, so the button casts no shadow in any interaction state.
     */
    val elevation: ButtonElevation
        @Composable
        get() = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)

    /**
     * Fixed at 48 dp rather than taken from the theme, so it does not follow BentoTheme.
     */
    val minHeight: Dp
        @Composable
        get() = 48.dp

    val paddingBetweenItems: Dp
        @Composable
        get() = BentoTheme.foundationSpacing.xs

    /**
     * Icons use the large icon-size token, while the loading indicator below uses the smaller
     * medium one.
     */
    val iconSize: Dp
        @Composable
        get() = BentoTheme.foundationIconSize.large

    val loadingSize: Dp
        @Composable
        get() = BentoTheme.foundationIconSize.medium

    /**
     * Stroke width of the loading indicator, fixed at 2 dp regardless of the theme.
     */
    val loadingStrokeWidth: Dp
        @Composable
        get() = 2.dp

    /**
     * A compile-time constant, unlike the getters above, so it can be read outside composition; a
     * value of one allows a single line of button text.
     */
    const val TextMaxLines = 1

}
