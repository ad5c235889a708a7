/*
 * Decides whether a custom self-service ID is supported. A null or blank ID counts as supported;
 * any other ID must match a listed service, ignoring case.
 */
package com.alsavex.myportal.modules.selfservices.configurations

class LocalSelfServiceConfigurations {
  companion object {
    val supportedCustomServices = listOf(CustomService.LUGGAGE, CustomService.CAR_RENTAL)
  }

  fun isSupportedCustomService(customServiceId: String?): Boolean {
    if (customServiceId.isNullOrBlank()) return true
    return supportedCustomServices.any { customServiceId.equals(it.id, ignoreCase = true) }
  }

  enum class CustomService(val id: String) {
    LUGGAGE("Luggage"),
    CAR_RENTAL("CarRental")
  }
}
