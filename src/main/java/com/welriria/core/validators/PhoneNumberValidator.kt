/*
 * Rejects null. Any other string is judged by Android's PhoneNumberUtils.isGlobalPhoneNumber.
 */
package com.welriria.core.validators

import android.telephony.PhoneNumberUtils

class PhoneNumberValidator : Validator<String?> {
  
  override fun isValid(value: String?): Boolean {
    return if (value === null) {
      false
    } else {
      PhoneNumberUtils.isGlobalPhoneNumber(value)
    }
  }
}
