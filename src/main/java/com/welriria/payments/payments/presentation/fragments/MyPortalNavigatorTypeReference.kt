/*
 * Kodein type token that keeps the full MyPortalNavigator type available at runtime for binding
 * lookups.
 */
package com.welriria.payments.payments.presentation.fragments

import com.alsavex.myportal.configurations.MyPortalNavigator
import org.kodein.type.TypeReference

class MyPortalNavigatorTypeReference : TypeReference<MyPortalNavigator>()
