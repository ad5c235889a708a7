/*
 * Subclasses Kodein's TypeReference so ExternalPaymentsConfigurations is kept as a runtime type
 * token.
 */
package com.alsavex.gogo

import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import org.kodein.type.TypeReference

class MyPortalBindExternalPaymentsConfigurations : TypeReference<ExternalPaymentsConfigurations>()
