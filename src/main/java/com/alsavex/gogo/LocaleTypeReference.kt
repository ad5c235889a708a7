/*
 * Captures the java.util.Locale type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import java.util.Locale
import org.kodein.type.TypeReference

class LocaleTypeReference : TypeReference<Locale>()
