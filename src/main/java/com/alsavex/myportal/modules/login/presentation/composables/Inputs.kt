/*
 * Builds the login screen's input widgets in Compose: an email field, a password field, and a list
 * of password requirements shown two per row, plus previews of each. Both fields are stateless.
 * The caller holds the text and the error flags and gets each edit back through its callback. The
 * email error text comes from a string resource, while the password error text is supplied by the
 * caller. The requirements come from one multi-line string resource that is split into bullets.
 */
package com.alsavex.myportal.modules.login.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.alsavex.myportal.R
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.TrailingIconType
import com.welriria.bento.components.internal.BtoTextBullet
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault

import kotlin.text.lines
import kotlin.text.trim

/**
 * Shows a single-line, full-width email field whose keyboard action defaults to Next, while the
 * password field defaults to Done.
 */
@Composable
fun LoginEmailInput(
    email: String,
    emailError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Next
    ),
    onEmailChange: (String) -> Unit
) {
    BtoEditText(
        value = email,
        modifier = Modifier.fillMaxWidth(),
        placeholder = stringResource(R.string.generic_text_field_email_placeholder),
        onValueChange = onEmailChange,
        enabled = enabled,
        isError = emailError,
        error = if (emailError) {
            // The message is shown only while emailError is true, and null means no error text is
            // shown.
            stringResource(R.string.generic_error_email_validation_message)
        } else null,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}

/**
 * passwordErrorMessage has to be passed even when there is no error, because it is displayed only
 * while passwordError is true.
 */
@Composable
fun LoginPasswordInput(
    password: String,
    passwordError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done
    ),
    passwordErrorMessage: String,
    onPasswordChange: (String) -> Unit
) {
    // Adds a small gap above the field so it sits apart from whatever the caller places just
    // before it.
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    // The trailing password toggle comes from the component library, and this function keeps no
    // visibility state of its own.
    BtoEditText(
        value = password,
        modifier = Modifier.fillMaxWidth(),
        placeholder = stringResource(R.string.generic_text_field_pwd_placeholder),
        onValueChange = onPasswordChange,
        enabled = enabled,
        trailingIconType = TrailingIconType.PASSWORD_TOGGLE,
        isError = passwordError,
        error = if (passwordError) passwordErrorMessage else null,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}

@Composable
fun LoginPasswordRequirements() {
    // Trimming and dropping blank lines lets the resource contain indentation or empty lines
    // without producing empty bullets.
    val requirements = stringResource(R.string.login_password_requirements)
        .lines()
        .map { it.trim() }
        .filter { it.isNotBlank() }

    // Pair each even-indexed requirement with the one that follows it, to lay them out two per row
    val requirementGroup = requirements
        .mapIndexedNotNull { index, requirement ->
            if (index % 2 == 0) requirement to requirements.getOrNull(index + 1) else null
        }

    // Each pair becomes one Row, and both bullets have weight 1f, so each takes half the width.
    // For example, five requirements give the pairs (0,1), (2,3) and (4,null), which makes three
    // rows.
    requirementGroup.forEach {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = BentoTheme.foundationSpacing.m,
                    top = BentoTheme.foundationSpacing.xxs,
                    end = BentoTheme.foundationSpacing.m
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BtoTextBullet(
                text = it.first,
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.foundationColor.grey600,
                modifier = Modifier.weight(weight = 1f),
                textAlign = TextAlign.Left
            )
            // With an odd number of requirements the last pair's second element is null and is
            // passed through getOrDefault.
            BtoTextBullet(
                text = it.second.getOrDefault(),
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.foundationColor.grey600,
                modifier = Modifier.weight(weight = 1f),
                textAlign = TextAlign.Left
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmailInput() {
    BentoTheme {
        LoginEmailInput("email@portal.com", onEmailChange = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPasswordInput() {
    BentoTheme {
        LoginPasswordInput(
            password = "password",
            onPasswordChange = {},
            passwordErrorMessage = "error"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAllRequirements() {
    BentoTheme {
        // This preview renders whatever the real requirements resource holds, so changes to that
        // text show up here.
        LoginPasswordRequirements()
    }
}
