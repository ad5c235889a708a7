/*
 * Captures PackagesComposableResources as a runtime type through Kodein's TypeReference
 * subclassing.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import com.welriria.packages.common.composables.PackagesComposableResources
import org.kodein.type.TypeReference

class PackagesComposableResourcesTypeRef : TypeReference<PackagesComposableResources>()
