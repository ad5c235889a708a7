/*
 * Captures String as a Kodein runtime type token by subclassing TypeReference.
 */
package com.alsavex.gogo

import org.kodein.type.TypeReference

class CoreModuleSingletonString : TypeReference<String>()
