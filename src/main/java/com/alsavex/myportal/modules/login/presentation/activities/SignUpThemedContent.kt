/*
 * Wraps SignUpContent for the given activity in BentoTheme so it draws with that theme's styling.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun SignUpThemedContent(activity: SignUpActivity) {
  BentoTheme {
      SignUpContent(activity = activity)
  }
}
