/*
 * Captures the AppVersion type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import com.welriria.core.appversion.AppVersion
import org.kodein.type.TypeReference

class AppVersionTypeReference : TypeReference<AppVersion>()
