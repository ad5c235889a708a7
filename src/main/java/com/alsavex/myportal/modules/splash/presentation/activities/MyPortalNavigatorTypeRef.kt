/*
 * Concrete Kodein TypeReference subclass capturing MyPortalNavigator's generic type; the
 * suppressions permit referencing normally hidden declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.configurations.MyPortalNavigator

import org.kodein.type.TypeReference

class MyPortalNavigatorTypeRef : TypeReference<MyPortalNavigator>()
