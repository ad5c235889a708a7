/*
 * Wraps a deep-link Uri and judges whether it is valid with a Uri validator that Kodein resolves
 * from the DI closest to the given Context.
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

import android.content.Context
import android.net.Uri

import com.alsavex.myportal.modules.login.domain.entities.DeepLink
import com.welriria.core.validators.Validator

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TicketsLink(context: Context, val uri: Uri) : DeepLink, DIAware {

    override val di: DI by closestDI(context)

    /**
     * Resolved lazily on first use, so a Validator<Uri> must be bound under this tag before
     * isValid runs.
     */
    private val validator: Validator<Uri> by instance(tag = "DI_TICKETS_MODULE_TICKETS_LINK_VALIDATOR")

    override fun isValid(): Boolean = validator.isValid(uri)
}
