/*
 * Subclasses TypeReference so MyPortalNavigator survives type erasure and can be read at runtime
 * from this class's generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.alsavex.myportal.modules.login.presentation.activities

import com.alsavex.myportal.configurations.MyPortalNavigator

import org.kodein.type.TypeReference

class MyPortalNavigatorTypeRef : TypeReference<MyPortalNavigator>()
