package com.welriria.bento.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.core.extensions.getOrDefault

/**
 * Edit text component that displays an outlined container with an optional placeholder;
 * The control lets the user input text.
 *
 * A BtoEditText has the standard behavior as below:
 * - It includes a placeholder text that is displayed when the field is empty.
 * - It includes an optional leading icon before the input text
 * - It includes a trailing icon that can show different behaviors,
 *      as below after the input text
 *          1- none(no icon)
 *          2- clear text
 *          3- password with hide/show
 *          4- custom
 * - It allows an optional error message to be displayed below the field
 * when isError is set and the error message is not blank.
 *
 * @param value Input text sequence displayed in the edit text.
 * @param onValueChange listener for get updated value when some on changed on the view.
 * @param modifier property passed to modify the view and prepare before apply it to the UI.
 * @param textFontStyle font style for the input text.
 * @param placeholder optional placeholder message when the text is empty.
 * @param placeholderFontStyle optional text font style for the placeholder.
 * @param enabled property to set if the view is enabled; the trailing icons are only clickable when enabled.
 * @param readOnly property to set if the edit text change will not apply.
 * @param leadingIcon optional Image or Icon to be added to the start of the view.
 * @param trailingIconType type of trailing icon to be displayed at the end of the view.
 * @param trailingIcon optional Image or Icon to be added to the end of the view when trailingIconType is CUSTOM.
 * @param isError property to check if the text edit is in error.
 * @param error optional error message if isError == true.
 * @param errorFontStyle optional error font style for the error message.
 * @param visualTransformation a transformation that will be applied to the input to change
 *  visual representation.
 * @param keyboardOptions keyboard settings to apply based on internal applications.
 * @param keyboardActions keyboard actions as callback to return after keyboard actions.
 * @param singleLine property to set if the edit text is using one only line to show the text.
 * @param maxLines the maximum number of lines to show the text view.
 * @param minLines the minimum number of lines to show the text view.
 * @param interactionSource interaction state managed by the owner to control the behaviour of the edit text view after some interactions and actions.
 * @param shape shape to apply in the container view corners.
 * @param colors colors to apply in the edit text view.
 *
 */
@Composable
fun BtoEditText(
    value: String,
    modifier: Modifier = Modifier,
    textFontStyle: BentoTextStyle = BentoTheme.materialFontStyle.body,
    placeholder: String? = null,
    placeholderFontStyle: BentoTextStyle = BentoTheme.materialFontStyle.body,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIconType: TrailingIconType = TrailingIconType.NONE,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    error: String? = null,
    errorFontStyle: BentoTextStyle = BentoTheme.materialFontStyle.detail,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = BtoEditTextDefaults.shape,
    colors: BtoEditTextColors = BtoEditTextDefaults.colors()
) {
    // Remembered per composition, so password visibility survives recomposition but starts hidden
    // again when the field leaves and re-enters composition.
    var isPasswordVisible by remember { mutableStateOf(false) }
    var isClearTextToShow by remember { mutableStateOf(value.isNotEmpty()) }
    var isErrorToShow by remember { mutableStateOf(shouldErrorMessageBeVisible(isError, error)) }

    // PASSWORD_TOGGLE overrides any caller-supplied visualTransformation, masking by default
    // because isPasswordVisible starts false.
    val innerVisualTransformation = if (trailingIconType == TrailingIconType.PASSWORD_TOGGLE) {
        if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
    } else {
        visualTransformation
    }
    // PASSWORD_TOGGLE also replaces the whole caller KeyboardOptions, so capitalization, IME
    // action and other settings passed in are not applied in that mode.
    val innerKeyboardOptions = if (trailingIconType == TrailingIconType.PASSWORD_TOGGLE) {
        KeyboardOptions(keyboardType = KeyboardType.Password)
    } else {
        keyboardOptions
    }

    // Writes state during composition: the flag is reassigned from value on every recomposition of
    // the trailing slot, so the remembered initial value only matters for the first frame. Reading
    // value here, not the remembered flag alone, is what lets the icon fade out after an external
    // clear.
    val clearTextToggleIcon = @Composable {
        isClearTextToShow = value.isNotEmpty()
        AnimatedVisibility(
            visible = isClearTextToShow,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                Icon(
                    imageVector = BentoTheme.materialIcon.cross,
                    contentDescription = null,
                    modifier = Modifier
                        .size(BentoTheme.foundationIconSize.large)
                        .conditional(enabled) {
                            // Clearing goes through the owner's onValueChange rather than local
                            // state, so the field only empties if the caller stores the new value;
                            // the icon then hides on the next recomposition once value is empty.
                            clickable { onValueChange("") }
                        },
                    tint = colors.trailingIconColor()
                )
            }
        )
    }
    val passwordToggleIcon = @Composable {
        AnimatedContent(
            targetState = isPasswordVisible,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) {
            // it is the visibility state: when the password is shown the eye-off icon is
            // displayed, and the eye icon while masked.
            val icon = if (it) BentoTheme.materialIcon.eyeOff
            else BentoTheme.materialIcon.eye
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(BentoTheme.foundationIconSize.large)
                    .conditional(enabled) {
                        // Toggling only flips local state; the field's text is untouched and only
                        // the visual transformation switches between masked and plain.
                        clickable { isPasswordVisible = !isPasswordVisible }
                    },
                tint = colors.trailingIconColor()
            )
        }
    }
    // CUSTOM forwards trailingIcon as given, so a null trailingIcon yields no trailing slot; for
    // the other types trailingIcon is ignored.
    val trailingToggleIcon = when (trailingIconType) {

        TrailingIconType.CLEAR_TEXT -> clearTextToggleIcon

        TrailingIconType.PASSWORD_TOGGLE -> passwordToggleIcon

        TrailingIconType.CUSTOM -> trailingIcon

        TrailingIconType.NONE -> null
    }

    // Top/start arrangement stacks the field first and the optional error text directly below it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection handle and highlight colours come through a composition local because
        // OutlinedTextField takes them from there, not from its colors parameter.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colors.textSelectionHandleColor(),
                backgroundColor = colors.textSelectionBackgroundColor()
            )
        ) {
            // The caller's modifier is applied to the text field only, not to the surrounding
            // column, so the error message sits outside any size or padding the caller sets.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier.defaultMinSize(
                    minWidth = BtoEditTextDefaults.minWidth,
                    minHeight = BtoEditTextDefaults.minHeight
                ),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textFontStyle.textStyle,
                placeholder = {
                    if (placeholder != null) {
                        // The placeholder slot lambda is always passed; with a null placeholder it
                        // simply draws nothing. Color.Unspecified lets the field's placeholder
                        // colours below take effect.
                        BtoText(
                            text = placeholder,
                            style = placeholderFontStyle,
                            color = Color.Unspecified
                        )
                    }
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingToggleIcon,
                isError = isError,
                visualTransformation = innerVisualTransformation,
                keyboardOptions = innerKeyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colors.textColor(),
                    unfocusedTextColor = colors.textColor(),
                    disabledTextColor = colors.disabledTextColor(),
                    errorTextColor = colors.textColor(),
                    focusedContainerColor = colors.backgroundColor(enabled),
                    unfocusedContainerColor = colors.backgroundColor(enabled),
                    disabledContainerColor = colors.backgroundColor(enabled),
                    errorContainerColor = colors.backgroundColor(enabled),
                    cursorColor = colors.cursorColor(),
                    errorCursorColor = colors.errorCursorColor(),
                    focusedBorderColor = colors.focusedBorderColor(),
                    unfocusedBorderColor = colors.unfocusedBorderColor(),
                    disabledBorderColor = colors.disabledBorderColor(),
                    errorBorderColor = colors.errorBorderColor(),
                    focusedLeadingIconColor = colors.leadingIconColor(),
                    unfocusedLeadingIconColor = colors.leadingIconColor(),
                    disabledLeadingIconColor = colors.leadingIconColor(),
                    errorLeadingIconColor = colors.leadingIconColor(),
                    focusedTrailingIconColor = colors.trailingIconColor(),
                    unfocusedTrailingIconColor = colors.trailingIconColor(),
                    disabledTrailingIconColor = colors.trailingIconColor(),
                    errorTrailingIconColor = colors.trailingIconColor(),
                    focusedPlaceholderColor = colors.placeholderColor(),
                    unfocusedPlaceholderColor = colors.placeholderColor(),
                    disabledPlaceholderColor = colors.disabledPlaceholderColor(),
                    errorPlaceholderColor = colors.placeholderColor()
                )
            )
        }

        // Recomputed on every recomposition of the column so the message follows isError and error
        // as they change; the remembered value is only the starting point. A blank error such as "
        // " keeps the message hidden even when isError is true.
        isErrorToShow = shouldErrorMessageBeVisible(isError, error)
        AnimatedVisibility(
            visible = isErrorToShow,
            modifier = Modifier
                .padding(
                    top = BentoTheme.foundationSpacing.xxs
                ),
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                BtoText(
                    text = error.getOrDefault(),
                    style = errorFontStyle,
                    color = colors.errorColor()
                )
            }
        )
    }
}

/**
 * True only when isError is set and error has at least one non-whitespace character; null, "" and
 * "  " all return false.
 */
private fun shouldErrorMessageBeVisible(
    isError: Boolean,
    error: String?
) = isError && error != null && error.isNotBlank()

@Preview
@Composable
fun BtoEditTextEmptyPreview(
    @PreviewParameter(
        provider = PreviewsBrandsProvider::class
    )
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
    }
}

@Preview
@Composable
fun BtoEditTextWithTextPreview(
    @PreviewParameter(
        provider = PreviewsBrandsProvider::class
    )
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
    }
}

@Preview
@Composable
fun BtoEditTextDisabledPreview(
    @PreviewParameter(
        provider = PreviewsBrandsProvider::class
    )
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
    }
}

@Preview
@Composable
fun BtoEditTextErrorPreview(
    @PreviewParameter(
        provider = PreviewsBrandsProvider::class
    )
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
    }
}
