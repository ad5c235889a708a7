package com.alsavex.myportal.modules.login.domain

import android.content.Context
import android.net.Uri
import com.alsavex.myportal.modules.login.domain.entities.DeepLink
import com.alsavex.myportal.modules.login.domain.entities.ResetPasswordLink
import com.alsavex.myportal.modules.login.domain.entities.VerifyAccountLink
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketsLink
import com.welriria.core.log.SundioLog

/**
 * <p>
 * Has the finality to provide the correct [DeepLink] instance from an [Uri].
 * This instance is in charge of knowing when a deep link belongs to itself.
 * </p>
 **/
class DeepLinkFactory {
    /**
     * Returns null when no link type accepts the uri, so callers must handle an unmatched link.
     */
    fun provideDeepLink(context: Context, uri: Uri): DeepLink? {

        // Branch order sets priority: if a uri satisfies several link types, the earliest check
        // wins. Each match builds a second instance to return.
        return when {

            VerifyAccountLink(context, uri).isValid() -> {
                VerifyAccountLink(context, uri)
            }
            ResetPasswordLink(context, uri).isValid() -> {
                ResetPasswordLink(context, uri)
            }
            TicketsLink(context, uri).isValid() -> {
                TicketsLink(context, uri)
            }
            else -> {
                // The unmatched uri is logged as an error before null is returned.
                SundioLog.e("MyPortal", "DeepLinkFactory received a non valid deep link [$uri]", true)
                null
            }
        }
    }
}
