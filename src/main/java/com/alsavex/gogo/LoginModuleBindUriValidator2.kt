/*
 * Captures Validator<in Uri>, keeping its contravariant argument, as a Kodein type token.
 */
package com.alsavex.gogo

import android.net.Uri
import com.welriria.core.validators.Validator
import org.kodein.type.TypeReference

class LoginModuleBindUriValidator2 : TypeReference<Validator<in Uri>>()
