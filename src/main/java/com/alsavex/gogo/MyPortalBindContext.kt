/*
 * Records android.content.Context as a Kodein type token by subclassing TypeReference.
 */
package com.alsavex.gogo

import android.content.Context
import org.kodein.type.TypeReference

class MyPortalBindContext : TypeReference<Context>()
