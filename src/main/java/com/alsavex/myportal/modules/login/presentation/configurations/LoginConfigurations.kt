/*
 * Reads whether sign-up is enabled for a publication code from that publication's configuration
 * map, which comes from the inherited configurationsManager.
 */
package com.alsavex.myportal.modules.login.presentation.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

class LoginConfigurations(context: Context) : BaseConfigurations(context) {
  fun getSignUpEnabled(publicationCode: String) =
    configurationsManagerAdapter(publicationCode).signUpEnabled

  /**
   * Builds a new adapter on every call, so each lookup reads the manager again.
   */
  private fun configurationsManagerAdapter(publicationCode: String) =
    LoginConfigurationsAdapter(
      configurationsManager.getConfigurations(publicationCode)
    )
}
