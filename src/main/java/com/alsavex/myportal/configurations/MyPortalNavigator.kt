/*
 * Builds intents for the app's screens and starts them, either directly through
 * Context.startActivity or through an ActivityResultLauncher when the caller needs a result back.
 * Several routes get their intent from an open provide method (splash, login, main activity,
 * in-app browser), so a subclass that overrides the provider changes every route built on it.
 * Subclasses must supply the splash exit routes, the main activity intent and the external payment
 * route; most other routes are open so a subclass can redirect them. autoOpenFromMenu turns a
 * ScreenToOpen into the browser, login or reset password route. The overloads of
 * navigateToMainActivity, navigateToImageGallery and navigateToInAppBrowser each end in one method
 * that does the actual launch.
 */
package com.alsavex.myportal.configurations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.about.presentation.activities.AboutActivity
import com.alsavex.myportal.modules.about.presentation.activities.AboutLicensesActivity
import com.alsavex.myportal.modules.articles.presentation.activities.ArticlesActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.AccommodationDetailActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.AddBookingActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.AllFacilitiesActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingDocumentsActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingFullCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPartialCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPartialCancellationSummaryActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPriceOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingTimelineActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.DestinationInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.EditParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ExcursionsActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.PastBookingsListActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.SkiMaterialActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.TravelInfoActivity
import com.alsavex.myportal.modules.favourites.presentation.activities.FavouritesListActivity
import com.alsavex.myportal.modules.help.presentation.activities.FaqListActivity
import com.alsavex.myportal.modules.help.presentation.activities.FaqQuestionDetailActivity
import com.alsavex.myportal.modules.login.domain.autosignin.InAppBrowserUrlResolver
import com.alsavex.myportal.modules.login.domain.autosignin.InAppBrowserUrlResolverAutoSignIn
import com.alsavex.myportal.modules.login.presentation.activities.CountrySelectorActivity
import com.alsavex.myportal.modules.login.presentation.activities.ForgotPasswordActivity
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.activities.ResetPasswordActivity
import com.alsavex.myportal.modules.login.presentation.activities.SignUpActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsDisclaimerActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceCheckoutActivity
import com.alsavex.myportal.modules.slopemaps.presentation.activities.SlopeMapDetailActivity
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.modules.ticketing.presentation.activities.EventDetailActivity
import com.alsavex.myportal.modules.ticketing.presentation.activities.EventTicketsDetailActivity
import com.alsavex.myportal.modules.users.presentation.activities.RemoveAccountSuccessActivity
import com.alsavex.myportal.modules.users.presentation.activities.UserAccountActivity
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.presentation.activities.AvailableVouchersActivity
import com.alsavex.myportal.modules.vouchers.presentation.activities.BookingVoucherActivity
import com.alsavex.myportal.modules.vouchers.presentation.activities.RedeemVoucherActivity
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenUtils
import com.welriria.bento.components.imagegallery.BtoImageGalleryActivity
import com.welriria.bento.components.imagegallery.BtoImageGalleryItem
import com.welriria.bento.components.internal.webview.InAppBrowserActivity
import com.welriria.core.presentation.classes.ScreenToOpen

abstract class MyPortalNavigator {

    /**
     * The routes out of the splash screen and out of the account removal success screen have no
     * base behaviour, so each subclass decides where they lead.
     */
    abstract fun navigateToLoginFromSplash(viewContext: Context, myPortalPreferences: MyPortalPreferences, splashScreenToOpen: ScreenToOpen? = null)
    abstract fun navigateToNextScreenFromSplash(viewContext: Context, myPortalPreferences: MyPortalPreferences, splashScreenToOpen: ScreenToOpen? = null)
    abstract fun navigateToResetPasswordFromSplash(viewContext: Context, myPortalPreferences: MyPortalPreferences, token: String, splashScreenToOpen: ScreenToOpen? = null)
    abstract fun navigateToMyTicketsFromSplash(viewContext: Context)
    abstract fun navigateToMainActivityFromRemoveAccountSuccess(viewContext: Context)

    /**
     * Checks the screen against three kinds in a fixed order: browser, login, reset password. If a
     * screen matched more than one check, the first match would win. A null screen, any other kind
     * of screen, a browser screen without a link URL and a reset screen without a token all do
     * nothing.
     */
    open fun autoOpenFromMenu(context: Context, screenToOpen: ScreenToOpen?) {
        if (screenToOpen != null) {
            if (MyPortalScreenToOpenUtils.isInAppBrowserScreen(screenToOpen)) {
                // This is the two-argument overload, which starts the browser without a result
                // launcher; its Boolean result is ignored, so a link rejected by
                // provideInAppBrowser opens nothing and reports nothing.
                MyPortalScreenToOpenUtils.getExtraLinkUrl(screenToOpen)?.let { url ->
                    navigateToInAppBrowser(context, url)
                }
            } else if (MyPortalScreenToOpenUtils.isLoginScreen(screenToOpen)) {
                // The login route comes from provideLoginIntent, so an override of that provider
                // changes what opens here.
                navigateToLogin(context)
            } else if (MyPortalScreenToOpenUtils.isResetPasswordScreen(screenToOpen)) {
                // A missing token skips navigation instead of opening the reset screen without a
                // token.
                MyPortalScreenToOpenUtils.getExtraToken(screenToOpen)?.let { token ->
                    navigateToResetPassword(context, token)
                }
            }
        }
    }

    /**
     * Keeps every flag already set and adds the two task flags. For example, flags 0 become
     * 0x10000000 or 0x00008000, which is 0x10008000. CLEAR_TASK only takes effect together with
     * NEW_TASK, so both are added as a pair; the result starts the target as the root of a fresh
     * task and discards the old back stack.
     */
    protected fun getClearTaskIntentFlags(flags: Int): Int {
        return flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * navigateToSplash uses this plain variant, so overriding it changes the activity that
     * navigateToSplash restarts into.
     */
    open fun provideSplashIntent(viewContext: Context): Intent {
        return SplashActivity.getCallingIntent(viewContext)
    }

    /**
     * This variant carries a notification id and an optional publication code into the splash
     * intent; nothing else in this class calls it, so callers build the intent and launch it
     * themselves.
     */
    open fun provideSplashIntent(viewContext: Context, notificationId: String, notificationPublicationCode: String?): Intent {
        return SplashActivity.getCallingIntent(viewContext, notificationId, notificationPublicationCode)
    }

    fun navigateToSplash(viewContext: Context, uri: Uri? = null) {
        // The flags are added after the intent is built, so any flags the provider already set are
        // kept.
        val splashIntent = provideSplashIntent(viewContext)
        // Without the clear-task flags, the splash would be pushed on top of the current screens,
        // and back would return to them.
        splashIntent.flags = getClearTaskIntentFlags(splashIntent.flags)
        // With a uri, the intent is turned into an ACTION_VIEW with that data, so the splash
        // receives it the same way it would receive a view intent. Without a uri, the action and
        // data stay as the provider set them.
        if (uri != null) {
            splashIntent.action = Intent.ACTION_VIEW
            splashIntent.data = uri
        }
        viewContext.startActivity(splashIntent)
    }

    /**
     * Each overload fills the missing arguments with null or false and passes them on. All of them
     * end in the four-argument method, so overriding that one method covers every entry point.
     */
    fun navigateToMainActivity(viewContext: Context) {
        navigateToMainActivity(viewContext, null, null)
    }

    fun navigateToMainActivity(viewContext: Context, screenToOpen: ScreenToOpen?) {
        navigateToMainActivity(viewContext, screenToOpen, null)
    }

    fun navigateToMainActivity(viewContext: Context, screenToOpen: ScreenToOpen?, selectedMenuItemType: MenuActivity.MenuItemType?) {
        navigateToMainActivity(viewContext, screenToOpen, selectedMenuItemType, false)
    }

    /**
     * The intent comes from the abstract provider and no flags are added here. Any task clearing
     * or back stack behaviour has to be set by the subclass inside provideMainActivityIntent.
     */
    open fun navigateToMainActivity(viewContext: Context, screenToOpen: ScreenToOpen? = null, selectedMenuItemType: MenuActivity.MenuItemType? = null, afterLogin: Boolean = false) {
        val intent = provideMainActivityIntent(viewContext, screenToOpen, selectedMenuItemType, afterLogin)
        viewContext.startActivity(intent)
    }
    /**
     * Subclasses choose the main screen and how the screen to open, the selected menu item and the
     * after-login flag are carried in the intent.
     */
    abstract fun provideMainActivityIntent(viewContext: Context, screenToOpen: ScreenToOpen? = null, selectedMenuItemType: MenuActivity.MenuItemType? = null, afterLogin: Boolean = false): Intent

    /**
     * This one provider serves both navigateToLogin and navigateToLoginForResult, so the direct
     * route and the result route always open the same target.
     */
    open fun provideLoginIntent(viewContext: Context) : Intent {
        return LoginActivity.getCallingIntent(viewContext)
    }

    open fun navigateToLogin(viewContext: Context) {
        viewContext.startActivity(provideLoginIntent(viewContext))
    }
    /**
     * Use this variant when the caller registered a launcher and wants the login outcome delivered
     * to its callback.
     */
    open fun navigateToLoginForResult(viewContext: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        resultLauncher.launch(provideLoginIntent(viewContext))
    }

    open fun navigateToForgotPassword(viewContext: Context) {
        viewContext.startActivity(ForgotPasswordActivity.getCallingIntent(viewContext))
    }

    /**
     * The booking routes below pass the booking number, and where it is needed the publication
     * code, to the target's intent factory unchanged. Each route differs only in which screen it
     * opens.
     */
    open fun navigateToBookingOverview(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(BookingOverviewActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    open fun navigateToPastBookingsList(viewContext: Context) {
        viewContext.startActivity(PastBookingsListActivity.getCallingIntent(viewContext))
    }

    open fun navigateToBookingInfo(viewContext: Context, bookingNumber: Long) {
        viewContext.startActivity(BookingInfoActivity.getCallingIntent(viewContext, bookingNumber))
    }

    open fun navigateToAccommodationDetail(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(AccommodationDetailActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    open fun navigateToBookingExcursions(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(ExcursionsActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    open fun navigateToDestinationInfo(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(DestinationInfoActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    /**
     * Unlike the booking routes, this one is keyed by an accommodation id together with the
     * publication code, not by a booking number.
     */
    open fun navigateToAllFacilities(viewContext: Context, publicationCode: String, accommodationId: Long) {
        viewContext.startActivity(AllFacilitiesActivity.getCallingIntent(viewContext, publicationCode, accommodationId))
    }

    /**
     * The question and answer may be null and are forwarded as they are; this class does not check
     * them.
     */
    open fun navigateToFaqQuestionDetail(viewContext: Context, question: String?, answer: String?) {
        viewContext.startActivity(FaqQuestionDetailActivity.getCallingIntent(viewContext, question, answer))
    }

    /**
     * Title, parent id and keyword are all optional and are forwarded unchanged, together with the
     * showOnlyFaq switch.
     */
    open fun navigateToFaqList(viewContext: Context, title: String?, parentId: Long?, keyword: String?, showOnlyFaq: Boolean) {
        viewContext.startActivity(FaqListActivity.getCallingIntent(viewContext, title, parentId, keyword, showOnlyFaq))
    }

    open fun navigateToSlopeMap(viewContext: Context, bookingNumber: Long) {
        viewContext.startActivity(SlopeMapDetailActivity.getCallingIntent(viewContext, bookingNumber))
    }
    /**
     * Wraps the single URL in a one-item list and opens it at position 0 with no titles.
     */
    open fun navigateToImageGallery(viewContext: Context, imageUrl: String) {
        val images = mutableListOf<String>()
        images.add(imageUrl)
        navigateToImageGallery(viewContext, 0, null, images)
    }
    /**
     * The list is copied into an ArrayList before being passed on, and no titles are given.
     */
    open fun navigateToImageGallery(viewContext: Context, current: Int, imageUrls: List<String>) {
        navigateToImageGallery(viewContext, current, null, ArrayList(imageUrls))
    }

    /**
     * mapIndexed pairs each image with the title at the same index. getOrNull gives a null title
     * when titles is null or shorter than images; for example, three images with titles ["A"] get
     * the titles A, null and null. The gallery title is always the fixed text "Gallery", and
     * current is passed on without a range check.
     */
    open fun navigateToImageGallery(viewContext: Context, current: Int, titles: List<String>?, images: List<String>) {
        viewContext.startActivity(
            BtoImageGalleryActivity.getCallingIntent(
                context = viewContext, title = "Gallery",
                selectedPosition = current,
                images = images.mapIndexed { index, image ->
                    BtoImageGalleryItem(
                        imageUrl = image,
                        imageTitle = titles?.getOrNull(index)
                    )
                }
            )
        )
    }

    /**
     * The voucher screen is launched through the caller's launcher, so its result goes to the
     * callback that the caller registered.
     */
    open fun navigateToVoucherDetailForResult(viewContext: Context, resultLauncher: ActivityResultLauncher<Intent>, voucherCode: String, openWebSite: Boolean) {
        resultLauncher.launch(
            BookingVoucherActivity.getCallingIntent(context = viewContext, voucherCode = voucherCode, openWebsite = openWebSite)
        )
    }
    /**
     * fragment.requireContext() throws if the fragment is not attached to a context, so call this
     * only while it is attached.
     */
    open fun navigateToAvailableVouchersForResult(fragment: Fragment, resultLauncher: ActivityResultLauncher<Intent>, publicationCode: String, bookingNumber: Long, bookingAmount: Double, voucherIconUrl: String?) {
        // The voucher icon URL may be null and is forwarded unchanged. The booking amount is
        // passed as a Double, exactly as the caller gave it.
        resultLauncher.launch(
            AvailableVouchersActivity.getCallingIntent(
                context = fragment.requireContext(),
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                bookingAmount = bookingAmount,
                voucherIconUrl = voucherIconUrl)
        )
    }
    /**
     * Needs the same attached-fragment precondition as the available vouchers route, because it
     * also calls requireContext.
     */
    open fun navigateToRedeemVoucherForResult(fragment: Fragment, resultLauncher: ActivityResultLauncher<Intent>, publicationCode: String, bookingNumber: Long, bookingAmount: Double, voucher: Voucher) {
        resultLauncher.launch(
            RedeemVoucherActivity.getCallingIntent(
                context = fragment.requireContext(),
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                bookingAmount = bookingAmount,
                voucher = voucher)
        )
    }
    /**
     * This route opens the success screen as a normal start, without any task flags.
     */
    open fun navigateToRemoveAccountSuccess(viewContext: Context) {
        viewContext.startActivity(RemoveAccountSuccessActivity.getCallingIntent(viewContext))
    }

    open fun navigateToAbout(viewContext: Context) {
        viewContext.startActivity(AboutActivity.getCallingIntent(viewContext))
    }

    open fun navigateToAboutLibraries(viewContext: Context) {
        viewContext.startActivity(AboutLicensesActivity.getCallingIntent(viewContext))
    }

    /**
     * Only the booking number is passed here; no publication code.
     */
    open fun navigateToTravelInfo(viewContext: Context, bookingNumber: Long) {
        viewContext.startActivity(TravelInfoActivity.getCallingIntent(viewContext, bookingNumber))
    }

    /**
     * allowPayment is forwarded to the price overview unchanged; this class does not decide
     * whether payment is allowed.
     */
    open fun navigateToBookingPriceOverview(viewContext: Context, bookingNumber: Long, publicationCode: String, allowPayment: Boolean) {
        viewContext.startActivity(BookingPriceOverviewActivity.getCallingIntent(viewContext, bookingNumber, publicationCode, allowPayment))
    }
    open fun navigateToBookingCancellation(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(BookingCancellationActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    open fun navigateToBookingFullCancellation(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(BookingFullCancellationActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    /**
     * The partial cancellation route needs only the booking number; the summary step below also
     * takes the chosen participants.
     */
    open fun navigateToBookingPartialCancellation(viewContext: Context, bookingNumber: Long) {
        viewContext.startActivity(BookingPartialCancellationActivity.getCallingIntent(viewContext, bookingNumber))
    }

    /**
     * participants holds the ids of the selected participants, passed on as a list.
     */
    open fun navigateToBookingPartialCancellationSummary(viewContext: Context, bookingNumber: Long, participants: List<Long>) {
        viewContext.startActivity(BookingPartialCancellationSummaryActivity.getCallingIntent(viewContext, bookingNumber, participants))
    }

    /**
     * The title is supplied by the caller and forwarded unchanged; this class does not compute it.
     */
    open fun navigateToParticipantInfo(viewContext: Context, title: String, bookingNumber: Long, participantId: Long) {
        viewContext.startActivity(ParticipantInfoActivity.getCallingIntent(viewContext, title, bookingNumber, participantId))
    }

    open fun navigateToBookingDocuments(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(BookingDocumentsActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    /**
     * Returns null unless the link is non-null, passes URLUtil.isValidUrl and contains the text
     * "http". The same link goes through the resolver twice, once for the private URL and once for
     * the public URL. Unless a resolver is passed in, each call creates a new auto sign-in
     * resolver for viewContext. The three tracker names are fixed strings.
     */
    open fun provideInAppBrowser(viewContext: Context, link: String?, urlResolver: InAppBrowserUrlResolver = InAppBrowserUrlResolverAutoSignIn(viewContext)): Intent? {
        if (link != null
            && URLUtil.isValidUrl(link)
            && link.contains("http")) {
            return InAppBrowserActivity.getCallingIntent(
                context = viewContext,
                privateUrl = urlResolver.buildPrivateUrl(link),
                generalTracker = "InAppBrowser",
                webviewTracker = "InAppBrowserWebView",
                nativeTracker = "InAppBrowserNative",
                publicUrl = urlResolver.buildPublicUrl(link)
            )
        }
        // Callers must handle null: navigateToInAppBrowser turns it into a false result instead of
        // launching anything.
        return null
    }
    /**
     * Delegates with a null launcher, so the browser is started directly.
     */
    open fun navigateToInAppBrowser(viewContext: Context, link: String?): Boolean {
        return navigateToInAppBrowser(viewContext, link, null)
    }

    /**
     * Returns true once the intent has been launched and false when provideInAppBrowser gave no
     * intent. When a launcher is given, it is used instead of startActivity, so the result comes
     * back to that launcher's callback.
     */
    open fun navigateToInAppBrowser(viewContext: Context, link: String?, resultLauncher: ActivityResultLauncher<Intent>? = null): Boolean {
        val inAppBrowserIntent = provideInAppBrowser(viewContext, link)
        if (inAppBrowserIntent != null) {
            if (resultLauncher != null) {
                resultLauncher.launch(inAppBrowserIntent)
            } else {
                viewContext.startActivity(inAppBrowserIntent)
            }
            return true
        }
        return false
    }

    /**
     * The payment methods screen is supplied by a subclass. It takes an AppCompatActivity together
     * with a result launcher and an optional result key.
     */
    abstract fun externalNavigateToPaymentMethodsForResult(
        activityOrigin: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentResultKey: String?)

    /**
     * The timeline is always launched for a result. Both key strings may be null and are forwarded
     * unchanged into the timeline intent.
     */
    open fun navigateToBookingTimeline(viewContext: Context, bookingNumber: Long, publicationCode: String, resultLauncher: ActivityResultLauncher<Intent>, extraPaymentResultKey: String?, extraOpenSelfServiceResultKey: String?) {
        resultLauncher.launch(
            BookingTimelineActivity.getCallingIntent(
                context = viewContext,
                bookingNumber = bookingNumber,
                publicationCode = publicationCode,
                extraPaymentResultKey = extraPaymentResultKey,
                extraOpenSelfServiceResultKey = extraOpenSelfServiceResultKey)
        )
    }

    /**
     * This route takes an Activity rather than a Context because overridePendingTransition is an
     * Activity method. It has to be called right after startActivity to affect that transition.
     * The call is skipped from API 34 on, where this method is deprecated, so newer versions get
     * the default transition here.
     */
    open fun navigateToAddBooking(activityOrigin: Activity, showSkipButton: Boolean = false) {
        activityOrigin.startActivity(
            AddBookingActivity.getCallingIntent(
                context = activityOrigin,
                showSkipButton = showSkipButton))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activityOrigin.overridePendingTransition(com.alsavex.myportal.R.anim.activity_appear_from_bottom, com.alsavex.myportal.R.anim.no_animation)
        }
    }

    open fun navigateToSignUpPassword(context: Context) {
        context.startActivity(SignUpActivity.getCallingIntent(context))
    }

    open fun navigateToResetPassword(viewContext: Context, token: String) {
        viewContext.startActivity(ResetPasswordActivity.getCallingIntent(viewContext, token))
    }

    /**
     * Uses the same bottom-appear transition as the add booking route, with the same API 34
     * cut-off. The publication code is passed under the callee's bookingPublicationCode name.
     */
    open fun navigateToSkiMaterial(activityOrigin: Activity, publicationCode: String, bookingNumber: Long) {
        activityOrigin.startActivity(
            SkiMaterialActivity.getCallingIntent(
                context = activityOrigin,
                bookingPublicationCode = publicationCode,
                bookingNumber = bookingNumber))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activityOrigin.overridePendingTransition(com.alsavex.myportal.R.anim.activity_appear_from_bottom, com.alsavex.myportal.R.anim.no_animation)
        }
    }

    /**
     * The callee receives bookingNumber before publicationCode, the reverse of this method's
     * parameter order, so keep the positional arguments in this order.
     */
    open fun navigateToSelfServiceCheckout(viewContext: Context, publicationCode: String, bookingNumber: Long) {
        viewContext.startActivity(SelfServiceCheckoutActivity.getCallingIntent(viewContext, bookingNumber, publicationCode))
    }

    /**
     * Named arguments keep the two codes from being swapped. The ancillary title may be null, and
     * the terms flag is forwarded as given.
     */
    open fun navigateToSelfServiceAncillaryOptions(viewContext: Context, publicationCode: String, bookingNumber: Long, ancillaryGroupCode: String, ancillaryTitle: String?, termsAndConditionsAccepted: Boolean) {
        viewContext.startActivity(
            SelfServiceAncillaryOptionsActivity.getCallingIntent(
                context = viewContext,
                bookingNumber = bookingNumber,
                publicationCode = publicationCode,
                ancillaryGroupCode = ancillaryGroupCode,
                ancillaryTitle = ancillaryTitle,
                termsAndConditionsAccepted = termsAndConditionsAccepted))
    }

    /**
     * The arguments are positional and must stay in the callee's order: title, disclaimer HTML,
     * group code.
     */
    open fun navigateToSelfServiceAncillaryOptionsDisclaimer(viewContext: Context, title: String?, disclaimerHtmlText: String, groupCode: String) {
        viewContext.startActivity(
            SelfServiceAncillaryOptionsDisclaimerActivity.getCallingIntent(
                viewContext,
                title,
                disclaimerHtmlText,
                groupCode))
    }

    /**
     * The chosen country comes back only through the caller's launcher callback.
     */
    open fun navigateToCountrySelector(viewContext: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        resultLauncher.launch(CountrySelectorActivity.getCallingIntent(viewContext))
    }

    /**
     * eventId and eventName are passed to the callee's parameters of the same names.
     */
    open fun navigateToTicketingEventDetail(viewContext: Context, publicationCode: String, bookingNumber: Long, eventName: String, eventId: String) {
        viewContext.startActivity(EventDetailActivity.getCallingIntent(
            context = viewContext,
            eventId = eventId,
            eventName = eventName,
            publicationCode = publicationCode,
            bookingNumber = bookingNumber
        ))
    }

    /**
     * Same eventId and eventName arguments as the event detail route. No booking number is passed
     * here.
     */
    open fun navigateToTicketingEventTicketsDetail(viewContext: Context, eventName: String, publicationCode: String, eventId: String) {
        viewContext.startActivity(EventTicketsDetailActivity.getCallingIntent(
            context = viewContext,
            eventName = eventName,
            publicationCode = publicationCode,
            eventId = eventId
        ))
    }

    /**
     * This route is not open, so subclasses cannot redirect it. It accepts only a
     * ParticipantInfoActivity as the context, so it can be called only from that screen.
     */
    fun navigateToEditPersonalDetails(viewContext: ParticipantInfoActivity, participantId: Long, bookingNumber: Long) {
        viewContext.startActivity(
            EditParticipantInfoActivity.getCallingIntent(context = viewContext, bookingNumber = bookingNumber, participantId = participantId )
        )
    }
    /**
     * The account screen's result goes to the caller's launcher, for example after the account
     * changes.
     */
    open fun navigateToUserAccountForResult(viewContext: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        resultLauncher.launch(UserAccountActivity.getCallingIntent(viewContext))
    }
    /**
     * The favourites list and the articles routes need only a context and pass no arguments.
     */
    open fun navigateToFavouritesList(viewContext: Context) {
        viewContext.startActivity(FavouritesListActivity.getCallingIntent(viewContext))
    }
    open fun navigateToArticles(viewContext: Context) {
        viewContext.startActivity(ArticlesActivity.getCallingIntent(viewContext))
    }
}
