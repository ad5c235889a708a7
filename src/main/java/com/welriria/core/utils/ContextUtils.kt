/*
 * Builds a context for a chosen locale from a copy of the current configuration.
 */
package com.welriria.core.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ContextUtils {

    /**
     * A context whose resources use [locale] (strings, formats, layout direction); the given
     * context itself is left unchanged.
     */
    fun getContextWithLocale(context: Context, locale: Locale): Context {
        // Also changes the process-wide default locale, which PriceFormatter and DateUtils read.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
