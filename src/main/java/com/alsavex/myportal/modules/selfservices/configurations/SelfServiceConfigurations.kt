/*
 * Reads the ancillary settings for one publication code. Each getter fetches that code's
 * configurations from the inherited configurationsManager, wraps them in a
 * SelfServiceConfigurationsAdapter and returns one of its properties.
 */
package com.alsavex.myportal.modules.selfservices.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

class SelfServiceConfigurations(context: Context) : BaseConfigurations(context) {

  fun getAncillariesEnabled(publicationCode: String): Boolean {
    return configurationsManagerAdapter(publicationCode).ancillariesEnabled
  }

  fun getAncillariesAvailableAncillaries(publicationCode: String): List<SelfServiceConfigurationsAdapter.AvailableAncillary> {
    return configurationsManagerAdapter(publicationCode).ancillariesAvailableAncillaries
  }

  fun getAncillariesGroupedAncillaries(publicationCode: String): List<List<String>> {
    return configurationsManagerAdapter(publicationCode).ancillariesGroupedAncillaries
  }

  /**
   * A new adapter is built on every call, so this class holds no configuration state between
   * calls.
   */
  private fun configurationsManagerAdapter(
    publicationCode: String
  ): SelfServiceConfigurationsAdapter {
    val configurations = configurationsManager.getConfigurations(publicationCode)
    return SelfServiceConfigurationsAdapter(configurations)
  }
}
