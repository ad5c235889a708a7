/*
 * Captures MyPortalComposableResources as a Kodein runtime type token via TypeReference
 * subclassing.
 */
package com.alsavex.gogo

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import org.kodein.type.TypeReference

class MyPortalBindComposableResources : TypeReference<MyPortalComposableResources>()
