/*
 * Declares a Kodein type token for MyPortalNavigator; the file-level suppressions let it subclass
 * TypeReference despite visibility checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.alsavex.myportal.modules.users.presentation.activities

import com.alsavex.myportal.configurations.MyPortalNavigator
import org.kodein.type.TypeReference

class RemoveAccountSuccessActivitySpecialInstanceType : TypeReference<MyPortalNavigator>()
