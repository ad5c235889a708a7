/*
 * Captures UserCatalog as a Kodein runtime type token by subclassing TypeReference.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.type.TypeReference

class CoreModuleBindUserCatalog : TypeReference<UserCatalog>()
