/*
 * Names string tags for dependency-injection bindings and builds the Kodein module packagesModule,
 * which declares no bindings.
 */
package com.welriria.packages

import org.kodein.di.DI

const val DI_PACKAGES_MODULE_NAVIGATOR = "DI_PACKAGES_MODULE_NAVIGATOR"
const val DI_PACKAGES_ANALYTICS_PARAMS = "DI_PACKAGES_ANALYTICS_PARAMS"
const val DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES = "DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES"
const val DI_PACKAGES_MODULE_CONFIGURATIONS = "DI_PACKAGES_MODULE_CONFIGURATIONS"

fun packagesModule() = DI.Module("packagesModule") {
}
