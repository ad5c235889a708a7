/*
 * Subclasses Kodein's TypeReference so UserCatalogPreferences is kept as a runtime type token.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import org.kodein.type.TypeReference

class CoreModuleSingletonUserCatalogPreferences : TypeReference<UserCatalogPreferences>()
