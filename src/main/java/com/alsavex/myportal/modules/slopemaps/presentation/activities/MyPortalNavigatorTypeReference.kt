/*
 * Captures MyPortalNavigator as a Kodein TypeReference, so the type can be used as a lookup key.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import com.alsavex.myportal.configurations.MyPortalNavigator

import org.kodein.type.TypeReference

class MyPortalNavigatorTypeReference: TypeReference<MyPortalNavigator>()
