/*
 * Subclasses Kodein's TypeReference so the UserCatalog type is kept at runtime through this
 * class's generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.alsavex.myportal.modules.login.presentation.activities

import com.welriria.core.configurations.domain.usercatalog.UserCatalog

import org.kodein.type.TypeReference

class UserCatalogTypeRef: TypeReference<UserCatalog>()
