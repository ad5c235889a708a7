/*
 * Subclasses Kodein's TypeReference so the CatalogConfigurations type is kept at runtime as this
 * class's superclass type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.alsavex.myportal.modules.login.presentation.activities

import com.welriria.core.configurations.CatalogConfigurations

import org.kodein.type.TypeReference

class CatalogConfigurationsTypeRef: TypeReference<CatalogConfigurations>()
