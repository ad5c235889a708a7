/*
 * Records UserCatalog as a Kodein runtime type token via a TypeReference subclass.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.type.TypeReference

class LoginModuleInstanceUserCatalog : TypeReference<UserCatalog>()
