/*
 * Plain Exception subclass that carries only a message and no cause.
 */
package com.welriria.core.configurations.domain.exceptions

class UpdateConfigurationsException(message: String): Exception(message)
