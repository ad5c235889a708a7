/*
 * Holds the four dependencies that openPrivacy needs and exposes them as a callback with no
 * arguments, so a caller without those references can still trigger it.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import android.content.Context
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

private class OpenPrivacyAction(
    private val context: Context,
    private val catalogConfigurations: CatalogConfigurations,
    private val userCatalog: UserCatalog,
    private val myPortalNavigator: MyPortalNavigator
) : () -> Unit by ({
    /**
     * Each invocation forwards context, catalog configurations, user catalog and navigator in this
     * order; swapping them would mismatch openPrivacy's parameters.
     */
    openPrivacy(
        context,
        catalogConfigurations,
        userCatalog,
        myPortalNavigator
    )
})
