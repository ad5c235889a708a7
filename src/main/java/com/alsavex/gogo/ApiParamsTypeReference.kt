/*
 * Captures the generic ApiParams type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import com.welriria.core.data.datasource.api.ApiParams
import org.kodein.type.TypeReference

class ApiParamsTypeReference : TypeReference<ApiParams>()
