/*
 * Maps a locale to a flag drawable and a contact domain to a display country name. Both build a
 * resource name from a prefix and look it up by name at runtime, falling back when nothing
 * matches.
 */
package com.alsavex.myportal.modules.login.presentation.decorators

import android.content.Context
import com.alsavex.myportal.R
import java.util.Locale

class CountrySelectorDecorator {
  companion object {
    const val RESOURCE_FLAG_PREFIX = "ic_flag_"
    const val RESOURCE_LANGUAGE_PREFIX = "login_select_country_domain_code_"
    val DEFAULT_FLAG_RESOURCE = R.drawable.ic_flag_nl
  }

  fun getFlagResourceFromLocale(context: Context, locale: Locale): Int {
    val country = locale.country
    return if (!country.isNullOrEmpty()) {
      // For country "BE" this looks up drawable ic_flag_be; getIdentifier returns 0 when no
      // resource has that name, which selects the default flag.
      context.resources
        .getIdentifier(
          RESOURCE_FLAG_PREFIX + country.lowercase(Locale.ROOT),
          "drawable",
          context.packageName,
        )
        .takeIf { it != 0 } ?: DEFAULT_FLAG_RESOURCE
    } else {
      DEFAULT_FLAG_RESOURCE
    }
  }

  fun getDisplayCountryFromContactDomain(context: Context, contactDomain: String): String {
    if (contactDomain.isNotEmpty()) {
      // The domain is upper-cased, so "nl" looks up string login_select_country_domain_code_NL.
      val stringId = context.resources.getIdentifier(
        RESOURCE_LANGUAGE_PREFIX + contactDomain.uppercase(Locale.ROOT),
        "string",
        context.packageName,
      )
      if (stringId != 0) {
        return context.resources.getString(stringId)
      }
    }
    // An empty domain or an unknown resource name both end here with an empty string.
    return ""
  }
}
