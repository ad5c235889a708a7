/*
 * Records Boolean as a Kodein runtime type token by extending TypeReference.
 */
package com.alsavex.gogo

import org.kodein.type.TypeReference

class NotificationsModuleWithBoolean : TypeReference<Boolean>()
