/*
 * Captures the plain String type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import org.kodein.type.TypeReference

class AppContactDomainTypeReference : TypeReference<String>()
