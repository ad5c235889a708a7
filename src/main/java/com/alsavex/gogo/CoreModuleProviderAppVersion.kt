/*
 * Captures AppVersion as a Kodein runtime type token through TypeReference subclassing.
 */
package com.alsavex.gogo

import com.welriria.core.appversion.AppVersion
import org.kodein.type.TypeReference

class CoreModuleProviderAppVersion : TypeReference<AppVersion>()
