/*
 * Records Validator<in Uri>, contravariant argument included, as a Kodein runtime type token.
 */
package com.alsavex.gogo

import android.net.Uri
import com.welriria.core.validators.Validator
import org.kodein.type.TypeReference

class LoginModuleBindUriValidator1 : TypeReference<Validator<in Uri>>()
