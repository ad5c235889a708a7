/*
 * Handles screen navigation for the gogo app. It extends the portal navigator and takes on the
 * force-logout, payments and packages navigator interfaces, using qualified super calls to choose
 * whose implementation each shared method uses. The splash, login, reset-password, tickets and
 * remove-account routes all go through navigateToMainActivity, each with a screen to open and a
 * menu tab. provideMainActivityIntent builds the intent for GogoMenuActivity, attaches the screen
 * to open and applies clear-task flags. Forced logout returns to splash, and the slope map is only
 * logged as unavailable.
 */
package com.alsavex.gogo

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenBuilder
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.base.ForceLogoutNavigator
import com.welriria.core.presentation.classes.ScreenToOpen
import com.welriria.core.utils.ScreenToOpenUtils
import com.welriria.packages.PackagesNavigator
import com.welriria.payments.PaymentsNavigator

class GogoNavigator : MyPortalNavigator(), ForceLogoutNavigator, PaymentsNavigator, PackagesNavigator {

    /**
     * The qualified super call makes this method run the PaymentsNavigator implementation rather
     * than that of any other supertype declaring the same method.
     */
    override fun navigateToPaymentMethodsForResult(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentResultKey: String?
    ) = super<PaymentsNavigator>.navigateToPaymentMethodsForResult(
        activity,
        launcher,
        publicationCode,
        bookingNumber,
        extraPaymentResultKey
    )

    /**
     * The three search methods run the PackagesNavigator implementations through qualified super
     * calls.
     */
    override fun navigateToSearch(context: Context, catalogType: CatalogConfigurationsAdapter.CatalogType?) =
        super<PackagesNavigator>.navigateToSearch(context, catalogType)

    override fun navigateToSearchDateSelectorForResult(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        catalogType: CatalogConfigurationsAdapter.CatalogType?
    ) = super<PackagesNavigator>.navigateToSearchDateSelectorForResult(
        context,
        launcher,
        publicationCode,
        catalogType
    )

    override fun navigateToSearchDestinationSelectorForResult(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        catalogType: CatalogConfigurationsAdapter.CatalogType?
    ) = super<PackagesNavigator>.navigateToSearchDestinationSelectorForResult(
        context,
        launcher,
        publicationCode,
        catalogType
    )

    /**
     * A normal start opens the main activity with whatever screen splash asked for and no
     * preselected menu tab.
     */
    override fun navigateToNextScreenFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        splashScreenToOpen: ScreenToOpen?
    ) {
        navigateToMainActivity(
            viewContext = viewContext,
            screenToOpen = splashScreenToOpen,
            selectedMenuItemType = null
        )
    }

    /**
     * Login is opened inside the main activity under the MY_BOOKING tab, and the splash screen to
     * open is dropped.
     */
    override fun navigateToLoginFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        splashScreenToOpen: ScreenToOpen?
    ) {
        navigateToMainActivity(
            viewContext = viewContext,
            screenToOpen = MyPortalScreenToOpenBuilder("SCREEN_LOGIN").build(),
            selectedMenuItemType = MenuActivity.MenuItemType.MY_BOOKING
        )
    }

    /**
     * The reset token travels as an extra of the reset-password screen, which opens under the
     * MY_BOOKING tab.
     */
    override fun navigateToResetPasswordFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        token: String,
        splashScreenToOpen: ScreenToOpen?
    ) {
        navigateToMainActivity(
            viewContext = viewContext,
            screenToOpen = MyPortalScreenToOpenBuilder("SCREEN_RESET_PASSWORD")
                .putExtraToken(token)
                .build(),
            selectedMenuItemType = MenuActivity.MenuItemType.MY_BOOKING
        )
    }

    /**
     * My tickets opens inside the main activity under the TICKETING tab.
     */
    override fun navigateToMyTicketsFromSplash(viewContext: Context) {
        navigateToMainActivity(
            viewContext = viewContext,
            screenToOpen = MyPortalScreenToOpenBuilder("SCREEN_MY_TICKETS").build(),
            selectedMenuItemType = MenuActivity.MenuItemType.TICKETING
        )
    }

    override fun provideMainActivityIntent(
        viewContext: Context,
        screenToOpen: ScreenToOpen?,
        selectedMenuItemType: MenuActivity.MenuItemType?,
        afterLogin: Boolean
    ): Intent {
        // The menu tab and the afterLogin flag are handed to GogoMenuActivity through its own
        // intent builder.
        val intent = GogoMenuActivity.getCallingIntent(viewContext, selectedMenuItemType, afterLogin)
        // With a null screen no extra is added, so the menu activity gets no screen to open.
        if (screenToOpen != null) ScreenToOpenUtils.putScreenToOpen(intent, screenToOpen)
        // The flags set by getCallingIntent are passed to getClearTaskIntentFlags, and its result
        // replaces them on the intent.
        var intentFlag = intent.flags
        intentFlag = getClearTaskIntentFlags(intentFlag)
        intent.flags = intentFlag
        return intent
    }

    override fun navigateAfterForceLogout(viewContext: Context) {
        navigateToSplash(viewContext)
    }

    /**
     * No screen opens here: the call only logs an error under the "GOGO" tag with true as the
     * third argument, and returns what the log call returns.
     */
    override fun navigateToSlopeMap(viewContext: Context, bookingNumber: Long) =
        SundioLog.e("GOGO", "Section not available accessed exception: navigateToSlopeMap", true)

    /**
     * External callers reach the same payment-methods flow, which resolves to the
     * PaymentsNavigator implementation above.
     */
    override fun externalNavigateToPaymentMethodsForResult(
        activityOrigin: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentResultKey: String?
    ) {
        navigateToPaymentMethodsForResult(
            activityOrigin,
            resultLauncher,
            publicationCode,
            bookingNumber,
            extraPaymentResultKey
        )
    }

    /**
     * Only the context is given, so navigateToMainActivity uses its defaults for the screen and
     * menu tab.
     */
    override fun navigateToMainActivityFromRemoveAccountSuccess(viewContext: Context) {
        navigateToMainActivity(viewContext)
    }
}
