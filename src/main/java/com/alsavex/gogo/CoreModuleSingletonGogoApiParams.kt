/*
 * Records GogoApiParams as a Kodein runtime type token by subclassing TypeReference.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.data.GogoApiParams
import org.kodein.type.TypeReference

class CoreModuleSingletonGogoApiParams : TypeReference<GogoApiParams>()
