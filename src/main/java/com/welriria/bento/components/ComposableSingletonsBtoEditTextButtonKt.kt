/*
 * Holds five composable lambdas as fields of one object, so each is built once and reused; the
 * first three call preview composables, and the last two render a BtoEditTextButton with a no-op
 * click and either text or a placeholder.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

object ComposableSingletonsBtoEditTextButtonKt {
  internal val `lambda-1`: @Composable () -> Unit = { BtoEditTextButtonErrorPreviewLeadingIcon() }

  internal val `lambda-2`: @Composable () -> Unit = { BtoEditTextButtonErrorPreviewTrailingIcon() }

  internal val `lambda-3`: @Composable () -> Unit = { BtoEditTextButtonErrorPreview() }

  internal val `lambda-4`: @Composable () -> Unit = @Composable {
    BtoEditTextButton(
      onClick = {  },
      text = "This is a disabled text",
      enabled = true,
      isError = false,
    )
  }

  internal val `lambda-5`: @Composable () -> Unit = @Composable {
    BtoEditTextButton(
      onClick = {  },
      placeholder = "This is a placeholder",
      enabled = true,
    )
  }
}
