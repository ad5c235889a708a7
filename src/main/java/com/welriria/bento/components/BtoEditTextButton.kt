/*
 * Draws a button that looks like a text field. It shows the given text, or a placeholder when the
 * text is empty, with optional leading and trailing icons and a clear control, all inside a
 * Material3 Button whose border color follows the error flag. Below the button, an error message
 * fades in or out. All colors come from BtoEditTextButtonColors, and placeholder or text colors
 * are picked by whether the text is empty. Error visibility lives in remembered state that is
 * rewritten on each composition from isError and error. The private previews render the component
 * for each brand from PreviewsBrandsProvider, in light and dark.
 */
package com.welriria.bento.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.core.extensions.getOrDefault

/**
 * The Button itself is the click target. Clearing is reported separately through onTextCleared,
 * which is handed to the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BtoEditTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onTextCleared: (() -> Unit)? = null,
    text: String? = null,
    placeholder: String? = null,
    textFontStyle: BentoTextStyle = BtoEditTextButtonDefaults.textFontStyle,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    clearText: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    error: String? = null,
    errorFontStyle: BentoTextStyle = BentoTheme.materialFontStyle.detail,
    colors: BtoEditTextButtonColors = BtoEditTextButtonDefaults.colors(),
) {
    // The clear control needs both non-empty text and clearText, so the placeholder preview with
    // clearText set still hides it.
    val showClearText = text.isNullOrEmpty().not() && clearText

    // The initial value is only a seed. It is overwritten before the AnimatedVisibility below on
    // every composition, so the fade follows the current inputs.
    val errorMessageVisible = remember { mutableStateOf(shouldErrorMessageBeVisible(isError, error)) }

    // An empty string counts as no text. For example, text "" with placeholder "Search" shows
    // "Search", and with no placeholder it shows "".
    val textOrPlaceholder = when (text.isNullOrEmpty()) {
        true -> placeholder ?: ""
        false -> text
    }

    // This color follows the current enabled flag and goes to the content composable. The two
    // values below fix enabled to true or false so the Button gets a content color for each state.
    val textColor = when (text.isNullOrEmpty()) {
        true -> colors.placeholderColor(enabled)
        false -> colors.textColor(enabled)
    }

    val textColorEnabled = when (text.isNullOrEmpty()) {
        true -> colors.placeholderColor(true)
        false -> colors.textColor(true)
    }

    val textColorDisabled = when (text.isNullOrEmpty()) {
        true -> colors.placeholderColor(false)
        false -> colors.textColor(false)
    }

    Column {
        // Turning enforcement off lets the button be smaller than Material's minimum touch target.
        // Its size floor then comes from the defaults' minWidth and minHeight.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Button(
                modifier = modifier.defaultMinSize(
                    minWidth = BtoEditTextButtonDefaults.minWidth,
                    minHeight = BtoEditTextButtonDefaults.minHeight
                ),
                onClick = onClick,
                enabled = enabled,
                shape = BtoEditTextButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.backgroundColor(true),
                    contentColor = textColorEnabled,
                    disabledContainerColor = colors.backgroundColor(false),
                    disabledContentColor = textColorDisabled
                ),
                elevation = BtoEditTextButtonDefaults.elevation,
                border = BorderStroke(BentoTheme.foundationBorder.small, colors.borderColor(isError)),
                contentPadding = PaddingValues(BentoTheme.foundationSpacing.s)
            ) {
                BtoEditTextButtonContent(
                    leadingIcon = leadingIcon,
                    textOrPlaceholder = textOrPlaceholder,
                    textFontStyle = textFontStyle,
                    textColor = textColor,
                    clearTextVisible = showClearText,
                    colors = colors,
                    enabled = enabled,
                    trailingIcon = trailingIcon,
                    onTextCleared = onTextCleared
                )
            }
        }

        // The state is reassigned here rather than only at creation, so a change in isError or
        // error triggers the fade.
        errorMessageVisible.value = shouldErrorMessageBeVisible(isError, error)

        // The padding sits on the animated container, so the gap above the message goes away with
        // it once the exit fade finishes.
        AnimatedVisibility(
            visible = errorMessageVisible.value,
            modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xxs),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            BtoText(
                text = error.getOrDefault(),
                style = errorFontStyle,
                color = colors.errorColor()
            )
        }
    }
}

/**
 * Both conditions must hold for the message to show. For example, isError true with error "  "
 * gives false, because a blank message is never shown.
 */
private fun shouldErrorMessageBeVisible(isError: Boolean, error: String?): Boolean {
    return when {
        isError.not() -> false
        error.isNullOrBlank() -> false
        else -> true
    }
}

/**
 * Annotating a preview with this runs it in both light and dark mode.
 */
@PreviewLightDark
private annotation class EditTextButtonPreview

/**
 * Shows enabled text with the default colors for each brand.
 */
@EditTextButtonPreview
@Composable
private fun EditTextButtonPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    selectedBrand: BentoBrand
) {
    BentoTheme(brand = selectedBrand) {
        BtoEditTextButton(
            onClick = { },
            text = "Preview",
        )
    }
}


/**
 * Shows the disabled container and text colors.
 */
@EditTextButtonPreview
@Composable
private fun EditTextButtonDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    selectedBrand: BentoBrand
) {
    BentoTheme(brand = selectedBrand) {
        BtoEditTextButton(
            onClick = { },
            text = "Preview",
            enabled = false
        )
    }
}

/**
 * With no text, the placeholder and placeholder color are used, and the clear control stays
 * hidden.
 */
@EditTextButtonPreview
@Composable
private fun EditTextButtonPlaceholderPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    selectedBrand: BentoBrand
) {
    BentoTheme(brand = selectedBrand) {
        BtoEditTextButton(
            onClick = { },
            placeholder = "Placeholder",
            clearText = true
        )
    }
}
