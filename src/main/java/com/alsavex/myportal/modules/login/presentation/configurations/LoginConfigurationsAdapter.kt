/*
 * Exposes typed values read from a string configuration map.
 */
package com.alsavex.myportal.modules.login.presentation.configurations

class LoginConfigurationsAdapter(val configurations: Map<String, String>) {
  /**
   * A missing key gives null, and null or any text other than "true" (case ignored) reads as
   * false.
   */
  val signUpEnabled get() = configurations[SIGN_UP_ENABLED].toBoolean()

  companion object {
    private const val SIGN_UP_ENABLED = "identity.signUp.enabled"
  }
}
