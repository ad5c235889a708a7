/*
 * Subclasses Kodein's TypeReference so GogoMyPortalComposableResources is kept as a runtime type
 * token.
 */
package com.alsavex.gogo

import com.alsavex.gogo.common.GogoMyPortalComposableResources
import org.kodein.type.TypeReference

class MyPortalSingletonGogoMyPortalComposableResources : TypeReference<GogoMyPortalComposableResources>()
