/*
 * Shows the tickets a user holds for one event as swipeable cards, each carrying a QR code built
 * from the ticket's scan code. The companion helper builds the intent, and its three extras are
 * read back when the view model is first needed: the publication code and event id go into the
 * view model factory along with the shared preferences. The view model's state LiveData is
 * observed in Compose and mapped to a loading, error, empty or ticket screen. On success a pager
 * lays out one card per ticket, and a page indicator is added only when there is more than one
 * ticket. Screen visits are sent to analytics on every resume.
 */
package com.alsavex.myportal.modules.ticketing.presentation.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.EncodeHintType
import com.alsavex.myportal.R
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventTicket
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventTicketsDetailViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventTicketsDetailViewModelFactory
import com.welriria.bento.components.BtoContainerFloating
import com.welriria.bento.components.BtoErrorView
import com.welriria.bento.components.BtoPageIndicator
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.BtoStampLabelSuccess
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.barcodes.qr.QrCode
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.Utils
import org.kodein.di.instance
import java.util.Locale

class EventTicketsDetailActivity : BaseActivity() {

    /**
     * The extra keys are shared by getCallingIntent and the retrieve functions. If one side is
     * renamed alone, the lookup returns null and the non-null assertion in that retrieve function
     * throws.
     */
    companion object {
        private const val EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        private const val SCREEN_NAME = "MyTicketsDetail"

        /**
         * Puts in the three string extras that the retrieve functions read back. All three are
         * needed, because each of those functions asserts that its extra is non-null.
         */
        fun getCallingIntent(
            context: Context,
            eventName: String,
            publicationCode: String,
            eventId: String
        ): Intent =
            Intent(context, EventTicketsDetailActivity::class.java).also {
                it.putExtra(EXTRA_EVENT_NAME, eventName)
                it.putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
                it.putExtra(EXTRA_EVENT_ID, eventId)
            }
    }

    /**
     * Resolved from the Kodein container by tag, so the tag string must match the tag used where
     * the binding is declared.
     */
    val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                EventTicketsContent(this)
            }
        }
    }

    /**
     * Tracking runs on each resume rather than in onCreate, so coming back to this screen from
     * another one counts as a new visit.
     */
    override fun onResume() {
        super.onResume()

        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }

    /**
     * Lazy, so the preferences are built from the activity context only on first use. Within this
     * file that happens when the view model factory runs.
     */
    private val preferences by lazy {
        MyPortalPreferences(this)
    }

    /**
     * The factory reads the publication code and event id from the intent on first access to
     * viewModel. Since viewModels keeps the instance across configuration changes, the factory is
     * not run again for the same view model.
     */
    val viewModel: EventTicketsDetailViewModel by viewModels {
        EventTicketsDetailViewModelFactory(
            application,
            retrievePublicationCode(),
            retrieveEventId(),
            preferences
        )
    }

    @Composable
    fun ScreenContent(model: EventTicketsDetailViewModel, locale: Locale) {
        // observeAsState gives null until the LiveData emits. Returning early then draws nothing
        // for that frame. The four branches cover every state without an else.
        when (val state = model.getState().observeAsState().value ?: return) {
            EventTicketsDetailViewModel.State.Loading -> {
                LoadingScreen()
            }
            is EventTicketsDetailViewModel.State.Error -> {
                // The retry button calls reload on the view model. This screen changes only once
                // getState emits a different state.
                Error(state.error) { model.reload() }
            }
            is EventTicketsDetailViewModel.State.Success -> {
                TicketCards(state.event, state.tickets, locale)
            }
            EventTicketsDetailViewModel.State.NoTickets -> {
                NoTickets()
            }
        }
    }

    @Composable
    private fun Error(e: Exception, onReloadClick: () -> Unit) {
        // Error and NoTickets use the same layout: a full-size floating container, padded and
        // centred.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(BentoTheme.foundationSpacing.s),

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BtoContainerFloating(
                modifier = Modifier.fillMaxSize(),
                contentPadding = BentoTheme.foundationSpacing.s
            ) {
                ErrorScreen(
                    e,
                    onReloadClick = onReloadClick
                )
            }
        }
    }

    @Composable
    private fun NoTickets() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(BentoTheme.foundationSpacing.s),

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BtoContainerFloating(
                modifier = Modifier.fillMaxSize(),
                contentPadding = BentoTheme.foundationSpacing.s
            ) {
                BtoErrorView(
                    getString(R.string.tickets_my_tickets_detail_empty_message),
                    Modifier.fillMaxSize(),
                    ""
                )
            }
        }
    }

    @Composable
    private fun TicketCards(
        event: TicketingEvent,
        tickets: List<TicketingEventTicket>,
        locale: Locale
    ) {
        // The pageCount lambda reads tickets.size, so the pager follows the list passed in on each
        // recomposition. Page 0 shows the first ticket.
        val pageState = rememberPagerState(
            initialPage = 0,
            pageCount = { tickets.size }
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight lets the pager fill the height left over after the spacer and the
            // optional indicator, which keeps both at the bottom of the screen.
            HorizontalPager(
                state = pageState,
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    start = BentoTheme.foundationSpacing.s,
                    top = BentoTheme.foundationSpacing.l,
                    end = BentoTheme.foundationSpacing.s,
                    bottom = BentoTheme.foundationSpacing.s
                ),
                pageSpacing = BentoTheme.foundationSpacing.s,
            ) { page ->
                TicketCard(event, tickets[page], page, tickets.size, locale, Modifier.fillMaxWidth())
            }

            Spacer(Modifier.padding(bottom = BentoTheme.foundationSpacing.m))

            // The indicator is shown only when there are two or more tickets. With a single
            // ticket, only the spacer follows the pager.
            if (pageState.pageCount > 1) {
                BtoPageIndicator(pageState)
                Spacer(Modifier.padding(bottom = BentoTheme.foundationSpacing.m))
            }
        }
    }

    @Composable
    private fun TicketCard(
        event: TicketingEvent,
        ticket: TicketingEventTicket,
        number: Int,
        total: Int,
        locale: Locale,
        modifier: Modifier = Modifier
    ) {
        BtoContainerFloating(
            modifier = modifier,
            contentPadding = BentoTheme.foundationSpacing.s
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // number is the zero-based page index, so the second of three tickets is labelled
                // 2/3.
                BtoStampLabelSuccess("${getString(R.string.tickets_my_tickets_detail_ticket)} ${number + 1}/$total")

                Spacer(Modifier.height(BentoTheme.foundationSpacing.m))

                // Created before the QR attempt and passed to toResult as the error value for that
                // conversion.
                val unavailable = UnavailableException()
                // The QR bitmap is generated during composition, so it is rebuilt whenever this
                // card recomposes. Both sides are 500 dp converted to pixels, and the MARGIN hint
                // asks the encoder for a margin of 1.
                val result: Result<Bitmap> = try {
                    QrCode.from(ticket.scanCode)
                        .withHint(EncodeHintType.MARGIN, "1")
                        .withSize(Utils.dpToPx(500), Utils.dpToPx(500))
                        .bitmap()
                        .toResult(unavailable)
                } catch (e: Exception) {
                    // Exceptions keep their own type when they reach the log and the error view.
                    // Any other Throwable is replaced by a new UnexpectedException, so its details
                    // are not carried forward.
                    Result.Error(e)
                } catch (t: Throwable) {
                    Result.Error(UnexpectedException())
                }
                // On success the bitmap is drawn at half the card width and scaled to fit. On
                // error the exception is logged and a message is shown instead. Any other Result
                // case draws nothing.
                when (result) {
                    is Result.Success -> Image(
                        bitmap = result.data.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(0.5f),
                        contentScale = ContentScale.Fit
                    )
                    is Result.Error -> {
                        SundioLog.e("QrCodeGeneration", result.exception, true)
                        BtoErrorView(getString(R.string.tickets_my_tickets_detail_qr_code_error), Modifier, "")
                    }
                    else -> {}
                }

                Spacer(Modifier.height(BentoTheme.foundationSpacing.m))

                // The product label and its spacer appear only when a product name is present and
                // not blank.
                ticket.productName?.let { productName ->
                    if (productName.isNotBlank()) {
                        BtoStampLabel(productName.getOrDefault())
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
                    }
                }

                BtoText(
                    text = event.name,
                    style = BentoTheme.materialFontStyle.title
                )

                Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = BentoTheme.materialIcon.calendar,
                        contentDescription = null,
                        modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                        tint = BentoTheme.materialColor.iconAccent
                    )
                    Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
                    // Start and end are shown on one line as "start - end". Each is formatted with
                    // the locale passed down from ScreenContent.
                    BtoText(
                        text = "${DateFormatter.toShortTextWithTime(event.startDate, locale)} - ${
                            DateFormatter.toShortTextWithTime(event.endDate, locale)
                        }",
                        style = BentoTheme.materialFontStyle.title,
                        color = BentoTheme.materialColor.textSecondary
                    )
                }

                // The location row, including its top spacer, is added only when both the location
                // and its name are non-null.
                event.location?.name?.let {
                    Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            imageVector = BentoTheme.materialIcon.pin,
                            contentDescription = null,
                            modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                            tint = BentoTheme.materialColor.iconTertiary
                        )
                        Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
                        BtoText(
                            text = event.location.name,
                            style = BentoTheme.materialFontStyle.label
                        )
                    }
                }
            }
        }
    }

    /**
     * The non-null assertion throws if the lookup gives null, so the activity depends on the
     * extras set by getCallingIntent.
     */
    fun retrieveEventName(): String = intent.extras.getStringOrNull(
        EXTRA_EVENT_NAME)!!

    /**
     * Within this file it is called only by the view model factory, which happens the first time
     * viewModel is accessed.
     */
    private fun retrievePublicationCode(): String = intent.extras.getStringOrNull(
        EXTRA_PUBLICATION_CODE)!!

    private fun retrieveEventId(): String = intent.extras.getStringOrNull(
        EXTRA_EVENT_ID)!!


}
