/*
 * Captures String as a Kodein runtime type token through a TypeReference subclass.
 */
package com.alsavex.gogo

import org.kodein.type.TypeReference

class MyPortalSingletonString : TypeReference<String>()
