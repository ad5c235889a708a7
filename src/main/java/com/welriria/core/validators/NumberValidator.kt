/*
 * Accepts only one or more ASCII digits, with no sign, point or spaces. null fails.
 */
package com.welriria.core.validators

class NumberValidator : Validator<String?> {
  
  override fun isValid(value: String?): Boolean {
    if (value == null) {
      return false
    }
    
    return NUMBER_REGEX.matches(value)
  }
  
  companion object {
    private val NUMBER_REGEX = "^[0-9]+$".toRegex()
  }
}
