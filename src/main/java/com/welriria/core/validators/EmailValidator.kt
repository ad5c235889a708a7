/*
 * Checks the whole string against one regex: local part, @, domain, and a 2–20 letter extension.
 * null is invalid.
 */
package com.welriria.core.validators

class EmailValidator : Validator<String?> {
  
  override fun isValid(value: String?): Boolean {
    if (value == null) {
      return false
    }
    
    return EMAIL_ADDRESS_REGEX.matches(value)
  }
  
  companion object {
    /**
     * A dot may only follow an allowed character, so two dots in a row never match.
     */
    private const val LOCAL_PART = "([A-Z0-9a-z_%+-]\\.?)+"
    private const val EMAIL_SEPARATOR_PART = "@"
    private const val DOMAIN_PART = "([A-Za-z0-9-]\\.?)*[A-Za-z0-9-]"
    private const val EXTENSION_PART = "\\.[A-Za-z]{2,20}"
    
    private val EMAIL_ADDRESS_REGEX =
      """$LOCAL_PART$EMAIL_SEPARATOR_PART$DOMAIN_PART$EXTENSION_PART""".toRegex()
  }
}
