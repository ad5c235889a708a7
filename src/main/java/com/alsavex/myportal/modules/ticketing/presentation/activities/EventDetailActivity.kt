/*
 * Shows one ticketed event and runs its booking flow: it reads four intent extras, builds the view
 * model through its factory and renders a Compose screen from the view model's LiveData state.
 * That state selects an error screen, a loader, the reservation view with products and basket, or
 * a form of custom fields to fill before paying. Each state also carries a one-shot ticket event,
 * which turns a floating loader on or off, raises an alert, or opens the payment URL in an in-app
 * browser. Stepper changes and continue clicks both report to SundioAnalytics and call the view
 * model, whose new state recomposes the screen.
 */
package com.alsavex.myportal.modules.ticketing.presentation.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingBasket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingCustomField
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventLocation
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingPrice
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingOperation
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProduct
import com.alsavex.myportal.modules.ticketing.domain.entities.isNotEmpty
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.CustomFieldEvent
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModelFactory
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoNumericStepper
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.analytics.items.AddToCartItem
import com.welriria.core.analytics.items.BeginCheckoutItem
import com.welriria.core.analytics.items.RemoveFromCartItem
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.Event
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.PriceFormatter
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance
import java.util.Calendar
import java.util.Locale

class EventDetailActivity : BaseActivity() {

    /**
     * Resolved from Kodein by tag; only its current locale is used, to format the event dates.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    /**
     * Resolved by tag and handed to the view model factory as the redirect URL for payment.
     */
    private val paymentRedirectUrl: String by instance(tag = "DI_TICKETS_MODULE_PAYMENT_REDIRECT_URL")
    /**
     * Lazy, so the factory is built on first access, which reads the intent extras; the first
     * access is inside setContent in onCreate.
     */
    private val viewModel: EventDetailsViewModel by viewModels {
        EventDetailsViewModelFactory(
            application = application,
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber(),
            redirectUrl = paymentRedirectUrl,
            eventId = retrieveEventId()
        )
    }

    // Only enabled while the custom fields are shown, so back returns to the reservation
    private val onBackPressedCallback: OnBackPressedCallback = onBackPressedDispatcher.addCallback(enabled = false) {
        // The callback is registered with the dispatcher when the activity is constructed, and it
        // is only turned on once the custom fields state is composed. In that state back goes to
        // the view model; in any other state the callback turns itself off and re-dispatches, so
        // the next handler or the default finish runs instead of this callback being entered
        // again.
        if (viewModel.getState().value is State.TicketCustomFields) {
            viewModel.cancelCustomFields()
        } else {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Resolved by tag; used only to open the payment URL in the in-app browser.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * The whole UI is Compose: the theme wraps the navigation bar, which wraps the state-driven
     * content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme { AbstractPageContent { ScreenContent(myPortalNavigator, viewModel, userCatalog.currentLocale) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back from the payment browser records another screen
        // visit.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }

    /**
     * The event name in the navigation bar over the page content; back goes through the back
     * dispatcher, so the custom fields step returns to the reservation first.
     */
    @Composable
    private fun AbstractPageContent(content: @Composable () -> Unit) {
        Column(modifier = Modifier.fillMaxSize().background(BentoTheme.materialColor.screenBackground)) {
            // The title is read from the intent extras on every composition, and the call throws
            // if the event name extra is absent.
            BtoNavigationBar(
                title = retrieveEventName(),
                backIconOnClick = onBackPressedDispatcher::onBackPressed,
            )
            content()
        }
    }

    @Composable
    private fun ScreenContent(
        navigator: MyPortalNavigator, model: EventDetailsViewModel,
        locale: Locale
    ) {
        // observeAsState starts at null until the LiveData has a value, and nothing is drawn below
        // the navigation bar until then.
        val state = model.getState().observeAsState().value ?: return
        // These flags sit above the state switch, so the loader and the alert survive a move
        // between the reservation and custom fields branches.
        var showLoading by remember { mutableStateOf(false) }
        var showAlertDialog by remember { mutableStateOf(false) }
        var alertDialogMessage by remember { mutableStateOf("") }
        var alertDialogTitle by remember { mutableStateOf("") }

        when (val currentState = state) {
            is State.Error -> {
                // Clears the loader so that, once reload leads back to a content state, no loader
                // from the failed attempt is still shown.
                showLoading = false
                ErrorScreen(currentState.error, onReloadClick = { model.reload() })
            }

            // No dialogs are drawn here, so a pending ticket event is not consumed while loading.
            State.Loading -> LoadingScreen()

            is State.TicketCustomFields -> {
                // Set again on each composition of this state; it is turned off only by the back
                // callback itself.
                onBackPressedCallback.isEnabled = true
                TicketCustomFields(
                    currentState.ticketingBasket,
                    currentState.customFields,
                    currentState.customFieldEvent
                )
                // Both content branches share this helper and the same hoisted dialog state, so
                // events from either step behave alike.
                EventAndDialogs(
                    ticketEvent = currentState.ticketEvent,
                    showLoading = showLoading,
                    showLoadingChanged = { showLoading = it },
                    alertDialogMessage = alertDialogMessage,
                    alertDialogMessageChanged = { alertDialogMessage = it },
                    alertDialogTitle = alertDialogTitle,
                    alertDialogTitleChanged = { alertDialogTitle = it },
                    showAlertDialog = showAlertDialog,
                    showAlertDialogChanged = { showAlertDialog = it },
                    navigator = navigator
                )
            }

            is State.TicketReservation -> {
                TicketReservation(
                    ticketingEvent = currentState.event,
                    products = currentState.products,
                    ticketingBasket = currentState.ticketingBasket,
                    locale = locale
                )

                EventAndDialogs(
                    ticketEvent = currentState.ticketEvent,
                    showLoading = showLoading,
                    showLoadingChanged = { showLoading = it },
                    alertDialogMessage = alertDialogMessage,
                    alertDialogMessageChanged = { alertDialogMessage = it },
                    alertDialogTitle = alertDialogTitle,
                    alertDialogTitleChanged = { alertDialogTitle = it },
                    showAlertDialog = showAlertDialog,
                    showAlertDialogChanged = { showAlertDialog = it },
                    navigator = navigator
                )
            }

            else -> Unit
        }
    }

    /**
     * First handles the pending ticket event, which writes to the hoisted state, and then draws
     * the dialogs from the values passed in. A change made by the handler therefore appears on the
     * next recomposition that its state writes trigger.
     */
    @Composable
    private fun EventAndDialogs(
        ticketEvent: Event<TicketEvent>,
        showLoading: Boolean,
        showLoadingChanged: (Boolean) -> Unit,
        alertDialogMessage: String,
        alertDialogMessageChanged: (String) -> Unit,
        alertDialogTitle: String,
        alertDialogTitleChanged: (String) -> Unit,
        showAlertDialog: Boolean,
        showAlertDialogChanged: (Boolean) -> Unit,
        navigator: MyPortalNavigator
    ) {
        CheckTicketEvent(
            ticketEvent,
            showLoadingChanged,
            alertDialogMessageChanged,
            alertDialogTitleChanged,
            showAlertDialogChanged,
            navigator = navigator
        )

        DialogEvents(
            showLoading,
            showAlertDialog,
            showAlertDialogChanged,
            alertDialogTitle,
            alertDialogMessage
        )
    }

    /**
     * Turns one ticket event into dialog state. It is composable because titles and messages come
     * from stringResource.
     */
    @Composable
    private fun CheckTicketEvent(
        ticketEvent: Event<TicketEvent>,
        showLoadingChanged: (Boolean) -> Unit,
        alertDialogMessageChanged: (String) -> Unit,
        alertDialogTitleChanged: (String) -> Unit,
        showAlertDialogChanged: (Boolean) -> Unit,
        navigator: MyPortalNavigator
    ) {
        // A null result from consume() leaves all loader and alert state as it was.
        ticketEvent.consume()?.let {
            when (it) {
                is TicketEvent.PaymentUrlCreated -> {
                    showLoadingChanged(false)
                    // The payment page opens in the in-app browser; the loader is cleared first so
                    // it is not showing when the user comes back.
                    navigator.navigateToInAppBrowser(this, it.url)
                }

                is TicketEvent.Loading -> showLoadingChanged(true)
                is TicketEvent.Loaded -> showLoadingChanged(false)
                else -> {
                    // Reached for SessionNotFound, MaxTicketSelectedReached,
                    // MaxTicketsPerUserReached, NoTicketsAvailable and Error. The message and
                    // title are set before the alert is shown, and the loader is always cleared.
                    alertDialogMessageChanged(GetDialogMessage(it))
                    alertDialogTitleChanged(GetDialogTitle(it))
                    showAlertDialogChanged(true)
                    showLoadingChanged(false)
                }
            }
        }
    }

    /**
     * The when is exhaustive over TicketEvent. CheckTicketEvent handles PaymentUrlCreated, Loaded
     * and Loading earlier, so from there only Error gets the generic title.
     */
    @Composable
    private fun GetDialogTitle(ticketEvent: TicketEvent): String = when (ticketEvent) {
        TicketEvent.SessionNotFound -> {
            stringResource(R.string.tickets_event_detail_alert_dialog_session_not_found_title)
        }

        TicketEvent.MaxTicketSelectedReached,
        is TicketEvent.MaxTicketsPerUserReached,
        TicketEvent.NoTicketsAvailable -> stringResource(
            R.string.tickets_event_detail_alert_dialog_title
        )

        is TicketEvent.PaymentUrlCreated,
        TicketEvent.Loaded,
        TicketEvent.Loading,
        TicketEvent.Error -> stringResource(R.string.generic_dialog_error_title)
    }

    @Composable
    private fun GetDialogMessage(ticketEvent: TicketEvent): String = when (ticketEvent) {
        // Each limit case has its own text; MaxTicketsPerUserReached formats its maxTickets into
        // the string, so with maxTickets = 4 the message states a limit of 4.
        TicketEvent.MaxTicketSelectedReached -> stringResource(R.string.tickets_event_detail_alert_dialog_max_tickets_selected_reached)
        is TicketEvent.MaxTicketsPerUserReached -> stringResource(
            R.string.tickets_event_detail_alert_dialog_max_tickets_per_user_reached,
            ticketEvent.maxTickets
        )

        TicketEvent.NoTicketsAvailable -> stringResource(R.string.tickets_event_detail_alert_dialog_no_tickets_available)
        TicketEvent.SessionNotFound -> stringResource(R.string.tickets_event_detail_alert_dialog_session_not_found)
        is TicketEvent.PaymentUrlCreated,
        TicketEvent.Loaded,
        TicketEvent.Loading,
        TicketEvent.Error -> stringResource(R.string.generic_dialog_error_message)
    }

    /**
     * Both dismiss callbacks are empty, so neither a tap outside nor back closes them. The loader
     * goes only when an event sets the flag false, and the alert only through its Proceed button.
     */
    @Composable
    private fun DialogEvents(
        showLoading: Boolean,
        showAlertDialog: Boolean,
        showAlertDialogChanged: (Boolean) -> Unit,
        alertDialogTitle: String,
        alertDialogMessage: String
    ) {
        if (showLoading) BtoFloatingLoader(onDismissRequest = {})

        if (showAlertDialog) {
            BtoAlert(
                onDismissRequest = {},
                buttons = listOf(
                    BtoAlertButton.Proceed(
                        onClick = { showAlertDialogChanged(false) },
                    )
                ),
                title = alertDialogTitle,
                text = alertDialogMessage
            )
        }
    }

    /**
     * A Box stacks a scrolling column (image header, title, dates, location, description, product
     * rows) under a price bar pinned to the bottom edge. The bar only appears while the basket is
     * not empty.
     */
    @Composable
    private fun TicketReservation(
        ticketingEvent: TicketingEvent,
        products: List<TicketingProduct>,
        ticketingBasket: TicketingBasket?,
        locale: Locale
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())) {
                // A fixed 343dp header on the brand colour, padded so the rounded image sits inset
                // from the screen edges.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(343.dp)
                        .background(color = BentoTheme.foundationColor.brand300)
                        .padding(
                            horizontal = BentoTheme.foundationSpacing.xxl,
                            vertical = BentoTheme.foundationSpacing.l
                        )
                ) {

                    // Coil shows the generic event placeholder while loading and also when the URL
                    // fails, crossfading to the real image on success.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(ticketingEvent.imageUrl)
                            .error(R.drawable.placeholder__generic__ticketing__event)
                            .placeholder(R.drawable.placeholder__generic__ticketing__event)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(16.dp)),
                    )
                }

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(BentoTheme.foundationSpacing.m)) {
                    BtoText(
                        text = ticketingEvent.name,
                        style = BentoTheme.materialFontStyle.title
                    )
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Icon(
                            imageVector = BentoTheme.materialIcon.calendar,
                            contentDescription = null,
                            tint = BentoTheme.materialColor.iconAccent,
                            modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                        )
                        Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                        // The range is shown as "start - end", each end formatted with date and
                        // time in the user's locale.
                        BtoText(
                            text = "${
                                DateFormatter.toShortTextWithTime(
                                    ticketingEvent.startDate,
                                    locale = locale
                                )
                            } - ${
                                DateFormatter.toShortTextWithTime(
                                    ticketingEvent.endDate,
                                    locale = locale
                                )
                            }",
                            style = BentoTheme.materialFontStyle.title,
                            color = BentoTheme.materialColor.textSecondary
                        )
                    }
                    // The location row is drawn only when the location and its name are both
                    // non-null.
                    ticketingEvent.location?.name?.let {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Icon(
                                imageVector = BentoTheme.materialIcon.pin,
                                contentDescription = null,
                                tint = BentoTheme.materialColor.iconTertiary,
                                modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                            )
                            Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                            BtoText(
                                text = ticketingEvent.location.name,
                                style = BentoTheme.materialFontStyle.label
                            )
                        }
                    }

                    // Web links from the description are held here until the user confirms leaving
                    // the app; phone and mail links skip this step.
                    var link by remember { mutableStateOf("") }
                    var showAlert by remember { mutableStateOf(false) }

                    if (showAlert) {
                        // On Continue the alert is closed and the stored link is opened with an
                        // ACTION_VIEW intent.
                        LeavingAlert(
                            onClickCancel = { showAlert = false },
                            onClickContinue = {
                                showAlert = false
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            })
                    }

                    ticketingEvent.description?.let {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                        // Links inside the HTML description are routed by type. Any type other
                        // than phone, mail or web is ignored.
                        BtoEnrichedText(
                            text = ticketingEvent.description,
                            style = BentoTheme.materialFontStyle.body,
                            onHtmlLinkClicked = { linkType ->
                                when (linkType.type) {
                                    LinkType.PHONE -> IntentUtils.openPhoneDialer(
                                        this@EventDetailActivity,
                                        linkType.url
                                    )
                                    LinkType.MAIL -> IntentUtils.openMail(
                                        this@EventDetailActivity,
                                        listOf(linkType.url)
                                    )
                                    // Both writes happen in the same click, so the next
                                    // recomposition shows the alert with the link already stored.
                                    LinkType.WEB -> {
                                        showAlert = true
                                        link = linkType.url
                                    }
                                    else -> Unit
                                }
                            }
                        )
                    }

                    // With an empty product list no divider or rows are drawn at all.
                    if (products.isNotEmpty()) TicketOptions(products = products, basket = ticketingBasket)

                    // Leaves room at the bottom of the scroll so the last product row can scroll
                    // clear of the pinned price bar, which appears under the same condition.
                    if (ticketingBasket.isNotEmpty()) Spacer(modifier = Modifier.height(75.dp))
                }
            }

            if (ticketingBasket.isNotEmpty()) {
                // The basket and its total price are both asserted non-null here, so a non-empty
                // basket must come with a totalPrice.
                BottomBarPrice(
                    price = ticketingBasket!!.totalPrice!!,
                    continueButtonEnabled = ticketingBasket.isNotEmpty(),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    onContinueClick = {
                        trackBeginCheckoutAction(ticketingBasket, products)
                        viewModel.purchase(mapOf())
                    }
                )
            }
        }
    }

    /**
     * The total takes 6 parts of the width and the button 4. FlowRow lets the amount wrap below
     * the label when the row is too narrow for both.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun BottomBarPrice(
        price: TicketingPrice,
        continueButtonEnabled: Boolean,
        modifier: Modifier,
        onContinueClick: () -> Unit
    ) {
        Row(
            modifier = modifier
                .shadow(BentoTheme.foundationSpacing.xs)
                .background(BentoTheme.materialColor.screenBackground)
                .padding(BentoTheme.foundationSpacing.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FlowRow(
                modifier = Modifier
                    .weight(6f)
                    .padding(end = BentoTheme.foundationSpacing.m),
                horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Center
            ) {
                BtoText(
                    text = stringResource(R.string.tickets_event_detail_basket_total_label),
                    style = BentoTheme.materialFontStyle.body,
                    textAlign = TextAlign.Left
                )

                // getOrDefault covers a null currency code before the amount is formatted with its
                // symbol.
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        price.code.getOrDefault(),
                        price.amount,
                    ),
                    style = BentoTheme.materialFontStyle.title,
                    textAlign = TextAlign.Left
                )
            }
            BtoButton(
                text = stringResource(R.string.tickets_event_detail_continue),
                modifier = Modifier.weight(4f),
                enabled = continueButtonEnabled,
                onClick = onContinueClick
            )
        }
    }

    /**
     * One row per product, in list order, each topped by a divider. It shows the name and unit
     * price, then a stepper, or a sold-out stamp when the product's status is SOLD_OUT.
     */
    @Composable
    private fun TicketOptions(products: List<TicketingProduct>, basket: TicketingBasket?) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        products.forEach { product ->
            Column(modifier = Modifier.fillMaxWidth()) {
                BtoDivider(modifier = Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier.padding(vertical = BentoTheme.foundationSpacing.m),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(5f)) {
                        BtoText(
                            text = product.name.getOrDefault(),
                            style = BentoTheme.materialFontStyle.title
                        )
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                        BtoText(
                            text = stringResource(
                                R.string.tickets_event_detail_ticket_price,
                                PriceFormatter.toPriceWithSymbol(
                                    product.price.code.getOrDefault(),
                                    product.price.amount,
                                )
                            ),
                            style = BentoTheme.materialFontStyle.body
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    if (product.status != TicketingProduct.Status.SOLD_OUT) {
                        // The current quantity is the first basket item whose productId matches
                        // this product. It is 0 when the basket or its items are null or no item
                        // matches.
                        val quantity = basket?.items?.firstOrNull { item -> item.productId == product.id }?.quantity ?: 0
                        // The range lets the stepper move only one step from the current quantity,
                        // and never below 0 or above product.amount. For example, quantity 2 with
                        // amount 500 gives 1..3, quantity 0 gives 0..1, and quantity 5 with amount
                        // 5 gives 4..5. Each change is therefore a single unit: a higher value
                        // tracks add-to-cart and sends ADD, anything else tracks removal and sends
                        // REMOVE. The stepper shows the new count only after the view model
                        // updates the basket.
                        BtoNumericStepper(
                            value = quantity,
                            onValueChange = { newQuantity ->
                                if (newQuantity > quantity) trackAddToCartAction(product) else trackRemoveFromCartAction(product)
                                viewModel.onPerformOperation(if (newQuantity > quantity) TicketingOperation.ADD else TicketingOperation.REMOVE, product.id)
                            },
                            modifier = Modifier.weight(4f),
                            step = 1,
                            valueRange = (quantity - 1).coerceAtLeast(0)..if ((quantity + 1) <= product.amount) quantity + 1 else quantity
                        )
                    } else {
                        // Sold-out products get a stamp instead of a stepper, so they cannot be
                        // added.
                        BtoStampLabel(
                            text = stringResource(R.string.tickets_event_detail_ticket_sold_out),
                            textColor = BentoTheme.foundationColor.yellow700,
                            backgroundColor = BentoTheme.foundationColor.yellow300
                        )
                    }
                }
            }
        }
    }

    /**
     * Collects an answer for every custom field and shows validation errors sent back by the view
     * model. Continue passes the collected answers to purchase.
     */
    @Composable
    private fun TicketCustomFields(
        basket: TicketingBasket,
        customFields: List<TicketingCustomField>,
        customFieldEvent: Event<CustomFieldEvent>
    ) {
        // Every field starts as an empty string, keyed by field name; associate keeps only one
        // entry per name when names repeat.
        val formFields = remember { mutableStateOf(customFields.associate { customField -> customField.name to "" }) }
        val errors = remember { mutableStateOf(emptyList<String>()) }

        // An Errors event replaces the whole error list with the field names the view model
        // rejected.
        customFieldEvent.consume()?.let {
            if (it is CustomFieldEvent.Errors) errors.value = it.customFieldNames
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(BentoTheme.foundationSpacing.m)
            ) {
                // Fields are spaced from each other but not from the top padding.
                customFields.forEachIndexed { index, customField ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                    }

                    // A name with no entry in the map reads as the getOrDefault value.
                    TicketCustomField(
                        value = formFields.value[customField.name].getOrDefault(),
                        isError = errors.value.contains(customField.name),
                        field = customField,
                        onValueChanged = { newValue ->
                            errors.value = errors.value - customField.name
                            formFields.value = formFields.value + (customField.name to newValue)
                        }
                    )
                }
                // Keeps the last field scrollable above the pinned price bar.
                Spacer(modifier = Modifier.height(75.dp))
            }

            // Continue is always enabled here; empty required fields are reported back by the view
            // model as an Errors event rather than blocked in the UI. This path requires the
            // basket's totalPrice to be non-null.
            BottomBarPrice(
                price = basket.totalPrice!!,
                continueButtonEnabled = true,
                modifier = Modifier.align(Alignment.BottomEnd),
                onContinueClick = {
                    viewModel.purchase(
                        customFieldNameToValue = formFields.value
                    )
                }
            )
        }
    }

    /**
     * Labels the field with its name and a required or optional suffix, e.g. "Do you have
     * allergies? (optional)". Below that it shows a fixed three-line input, which shows the
     * empty-or-blank error text while isError is true.
     */
    @Composable
    private fun TicketCustomField(
        value: String,
        isError: Boolean,
        field: TicketingCustomField,
        onValueChanged: (String) -> Unit
    ) {
        Column(
            modifier = Modifier,
        ) {
            BtoText(
                text = "${field.name} (${
                    if (field.required) {
                        stringResource(
                            R.string.tickets_custom_fields_required
                        )
                    } else {
                        stringResource(R.string.tickets_custom_fields_optional)
                    }
                })",
                style = BentoTheme.materialFontStyle.label
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            BtoEditText(
                value = value,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onValueChanged,
                placeholder = field.placeholder,
                isError = isError,
                error = stringResource(R.string.tickets_custom_fields_error_empty_or_blank_field),
                maxLines = 3,
                minLines = 3
            )
        }
    }

    /**
     * Asks before leaving the app for an external page, with the app name in the title; dismissing
     * it counts as cancel.
     */
    @Composable
    fun LeavingAlert(
        onClickCancel: () -> Unit,
        onClickContinue: () -> Unit
    ) {
        BtoAlert(
            title = stringResource(R.string.browser_external_alert_title, stringResource(R.string.app_name)),
            text = stringResource(R.string.browser_external_alert_message),
            buttons = listOf(
                BtoAlertButton.Cancel(
                    textResId = R.string.generic_cancel,
                    onClick = onClickCancel
                ),
                BtoAlertButton.Proceed(
                    textResId = R.string.generic_continue,
                    onClick = onClickContinue
                )
            ),
            onDismissRequest = onClickCancel,
        )
    }
    //region retrieve data

    private fun retrieveEventId(): String {
        // Every retrieve function asserts that its extra exists, so the activity must be started
        // with the intent from getCallingIntent or it throws on first use.
        return intent.extras.getStringOrNull(EXTRA_EVENT_ID)!!
    }

    private fun retrieveEventName(): String {
        return intent.extras.getStringOrNull(EXTRA_EVENT_NAME)!!
    }

    private fun retrievePublicationCode(): String {
        return intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!
    }

    private fun retrieveBookingNumber(): Long {
        // The booking number is stored as a Long extra and read back with the Long accessor, which
        // must match the type that putExtra was given.
        return intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    //endregion

    //region Previews

    @Composable
    @Preview(
        showBackground = true, wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE,
        showSystemUi = true
    )
    /**
     * Sample data for each brand from the provider: one sold-out product showing the stamp and one
     * available product whose stepper starts at 0. The basket has a total but no items.
     */
    private fun TicketReservationPreview(
        @PreviewParameter(PreviewsBrandsProvider::class)
        brand: BentoBrand
    ) {
        BentoTheme(brand) {
            val products = listOf(
                TicketingProduct("1234", "VIP", TicketingPrice(12.5, "\u20AC", "EUR"), 500, TicketingProduct.Status.SOLD_OUT),
                TicketingProduct("4321", "WATERWOLD", TicketingPrice(10.5, "\u20AC", "EUR"), 500, TicketingProduct.Status.AVAILABLE)
            )
            // Start and end both use the current time, so the date line shows the same moment
            // twice.
            val ticketingEvent =
                TicketingEvent(
                    "EventId",
                    "Event name",
                    "https://images.events.example/preview/event-image.png",
                    Calendar.getInstance().time,
                    Calendar.getInstance().time,
                    "Event description",
                    TicketingEventLocation("Location name", "Location address")
                )
            Column(modifier = Modifier.background(BentoTheme.materialColor.screenBackground)) {
                TicketReservation(
                    ticketingEvent,
                    products,
                    TicketingBasket(
                        "",
                        totalPrice = TicketingPrice(5.5, "\u20AC", "EUR"),
                        status = "BASKET",
                        items = emptyList()
                    ),
                    Locale("nl", "NL")
                )
            }
        }
    }

    /**
     * Renders the custom fields form for each brand, mixing optional and required questions.
     */
    @Composable
    @Preview(showBackground = true, wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE)
    fun TicketCustomFieldsPreview(
        @PreviewParameter(PreviewsBrandsProvider::class)
        brand: BentoBrand
    ) {
        // Only the total price matters to the form, for the bottom bar.
        val ticketingBasket = TicketingBasket(
            "",
            totalPrice = TicketingPrice(5.5, "\u20AC", "EUR"),
            status = "BASKET",
            items = emptyList()
        )
        val customFields = listOf(
            TicketingCustomField(name = "Do you have a diet?", required = false, placeholder = "e.g., vegan, gluten-free, kosher"),
            TicketingCustomField(name = "Do you have allergies?", required = false, placeholder = "e.g., peanuts, shellfish, pollen"),
            TicketingCustomField(name = "Do you have a driver license?", required = true, placeholder = "Please answer with ‘yes’ or ‘no’"),
            TicketingCustomField(
                name = "Do you own a bus specific driver license? Or something similar?",
                required = true,
                placeholder = "Please answer with ‘yes’ or ‘no’"
            )
        )
        val errors = Event(CustomFieldEvent.Errors(listOf("Do you have a driver license?")))
        BentoTheme(brand) {
            Column(modifier = Modifier.background(BentoTheme.materialColor.screenBackground)) {
                // No field names in the errors event, so no field starts in the error state.
                TicketCustomFields(ticketingBasket, customFields, Event(CustomFieldEvent.Errors(emptyList())))
            }
        }
    }

    //endregion

    //region Analytics

    private fun trackAddToCartAction(product: TicketingProduct) {
        // Reports one unit of the product at its unit price, with the event name as the second
        // category, which matches the single step the stepper allows.
        SundioAnalytics.trackAddToCart(
            product.price.code,
            product.price.amount,
            listOf(
                AddToCartItem(
                    product.id,
                    product.name,
                    "Event",
                    retrieveEventName(),
                    1L
                )
            )
        )
    }

    private fun trackRemoveFromCartAction(product: TicketingProduct) {
        // The mirror of the add event: one unit at the product's unit price.
        SundioAnalytics.trackRemoveFromCart(
            product.price.code,
            product.price.amount,
            listOf(
                RemoveFromCartItem(
                    product.id,
                    product.name,
                    "Event",
                    retrieveEventName(),
                    1L
                )
            )
        )
    }

    private fun trackBeginCheckoutAction(
        ticketingBasket: TicketingBasket,
        products: List<TicketingProduct>
    ) {
        // Value and currency come from the basket total, not from the products. Each basket item
        // becomes one checkout item with its full quantity, and its name is looked up by id in the
        // products list, giving null when no product matches.
        SundioAnalytics.trackBeginCheckout(
            currency = ticketingBasket.totalPrice?.code,
            value = ticketingBasket.totalPrice?.amount,
            items = ticketingBasket.items.map { basketItem ->
                BeginCheckoutItem(
                    itemId = basketItem.productId,
                    itemName = products.firstOrNull { it.id == basketItem.productId }?.name,
                    itemCategory = "Event",
                    itemCategory2 = retrieveEventName(),
                    quantity = basketItem.quantity.toLong()
                )
            }
        )
    }

    //endregion

    companion object {
        /**
         * Builds the only intent shown that fills all four extras the retrieve functions require.
         */
        fun getCallingIntent(
            context: Context,
            eventId: String,
            eventName: String,
            publicationCode: String,
            bookingNumber: Long
        ): Intent {
            // Each extra goes in under the private key its retrieve function reads.
            return Intent(context, EventDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_EVENT_NAME, eventName)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            }
        }

        /**
         * The keys are private, so callers have no other way to supply them than getCallingIntent.
         */
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        private const val EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"

        /**
         * The name reported to analytics on each resume.
         */
        private const val SCREEN_NAME = "EventDetail"
    }
}
