/*
 * Captures MyPortalNavigator as a Kodein runtime type token through a TypeReference subclass.
 */
package com.alsavex.gogo

import com.alsavex.myportal.configurations.MyPortalNavigator
import org.kodein.type.TypeReference

class MyPortalBindNavigator : TypeReference<MyPortalNavigator>()
