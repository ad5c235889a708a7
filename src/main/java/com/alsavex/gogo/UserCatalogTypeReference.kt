/*
 * Captures the UserCatalog type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.type.TypeReference

class UserCatalogTypeReference : TypeReference<UserCatalog>()
