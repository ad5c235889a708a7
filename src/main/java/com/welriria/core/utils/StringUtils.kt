/*
 * Turns any value into a string with a fallback, and detects strings that spell out null.
 */
package com.welriria.core.utils

object StringUtils {
  @Deprecated("See the CharSequence.getOrDefault", ReplaceWith("CharSequence.getOrDefault", imports = arrayOf("com.welriria.core.extensions.CharSequence")))
  fun getString(value: Any?) : String {
    return getString(value, "")
  }
  
  @Deprecated("See the CharSequence.getOrDefault", ReplaceWith("CharSequence.getOrDefault", imports = arrayOf("com.welriria.core.extensions.CharSequence")))
  fun getString(value: Any?, placeholder: String) : String {
    var strValue = value?.toString()
    // Both a null value and a value whose toString is empty fall back to the placeholder, e.g.
    // getString(null, "-") gives "-".
    if (strValue.isNullOrEmpty()) strValue = placeholder
    return strValue
  }
  
  fun isNull(str: String?) : Boolean {
    // The comparison ignores case, so "NULL" and "Null" also count.
    return str == null || str.equals("null", true)
  }
}
