/*
 * Records java.util.Locale as a Kodein type token through a TypeReference subclass.
 */
package com.alsavex.gogo

import java.util.Locale
import org.kodein.type.TypeReference

class CoreModuleSingletonLocale : TypeReference<Locale>()
