/*
 * Captures android.content.Context as a Kodein runtime type token via a TypeReference subclass.
 */
package com.alsavex.gogo

import android.content.Context
import org.kodein.type.TypeReference

class MyPortalSingletonContext : TypeReference<Context>()
