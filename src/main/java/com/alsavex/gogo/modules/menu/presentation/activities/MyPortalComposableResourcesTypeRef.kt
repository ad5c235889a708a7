/*
 * Captures MyPortalComposableResources as a runtime type through Kodein's TypeReference
 * subclassing.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import org.kodein.type.TypeReference

class MyPortalComposableResourcesTypeRef : TypeReference<MyPortalComposableResources>()
