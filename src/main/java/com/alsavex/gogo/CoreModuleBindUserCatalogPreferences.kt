/*
 * Records UserCatalogPreferences as a Kodein type token through a TypeReference subclass.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import org.kodein.type.TypeReference

class CoreModuleBindUserCatalogPreferences : TypeReference<UserCatalogPreferences>()
