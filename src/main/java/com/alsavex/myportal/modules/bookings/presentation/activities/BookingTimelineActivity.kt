/*
 * Shows one booking's timeline and returns results to the screen that opened it. The booking
 * number and publication code come from intent extras written by getCallingIntent, and the view
 * model factory reads them. The view model's state LiveData picks a loading, error or success
 * screen. On success, the first item asking for a payment may be shown on top as a preview, and
 * every item is listed below with a line and circle drawn on a Canvas. Taps on item actions go
 * through openAction to the navigator, and onBookingPaymentResult and onOpenSelfServiceResult
 * report back through setResult under keys the caller supplied.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.times
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineActionOpenLink
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.bookings.presentation.composables.TimelinePreviewItem
import com.alsavex.myportal.modules.bookings.presentation.composables.TimelinePreview
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelineViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelineViewModelFactory
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.sunweb.SunwebBrand
import com.welriria.bento.theme.materials.materialIconFromStringOrNull
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.extensions.findActivity
import com.welriria.core.presentation.base.BaseActivity
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import org.kodein.di.instance

/**
 * The activity's intent must carry a booking number and a publication code, because the view model
 * factory reads both with !! and throws if either lookup returns null.
 */
class BookingTimelineActivity : BaseActivity() {

    companion object {

        /**
         * Screen name sent to SundioAnalytics on every onResume.
         */
        private const val SCREEN_NAME = "BookingTimeline"

        /**
         * Intent extra keys; only getCallingIntent writes them and only the retrieve functions
         * below read them.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_PAYMENT_RESULT_KEY = "EXTRA_PAYMENT_RESULT_KEY"
        /**
         * The caller passes the key under which this screen later puts true when the self-service
         * action is opened.
         */
        private const val EXTRA_OPEN_SELF_SERVICE_RESULT_KEY = "EXTRA_SELF_SERVICE_RESULT_KEY"
        /**
         * Key handed to the payment-methods screen for its own result extra. It is separate from
         * the caller-supplied EXTRA_PAYMENT_RESULT_KEY, which is used only for this activity's
         * result.
         */
        private const val RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT =
            "RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT"

        /**
         * Builds the launch intent. The booking number is stored as a Long, which matches the
         * getLongOrNull read in retrieveBookingNumber. Each nullable result key is written only
         * when it is given, so a missing key later reads back as null, and the matching result
         * intent then goes out with no extra.
         */
        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            publicationCode: String,
            extraPaymentResultKey: String?,
            extraOpenSelfServiceResultKey: String?,
        ) = Intent(context, BookingTimelineActivity::class.java).apply {
            putExtra(
                EXTRA_BOOKING_NUMBER,
                bookingNumber
            )
            putExtra(
                EXTRA_PUBLICATION_CODE,
                publicationCode
            )
            // When no payment key is given, onBookingPaymentResult still sets a result code, but
            // its intent carries no paid flag.
            extraPaymentResultKey?.let {
                putExtra(
                    EXTRA_PAYMENT_RESULT_KEY,
                    it
                )
            }
            extraOpenSelfServiceResultKey?.let {
                putExtra(
                    EXTRA_OPEN_SELF_SERVICE_RESULT_KEY,
                    it
                )
            }
        }
    }

    /**
     * The factory lambda runs lazily the first time viewModel is read, which happens in the first
     * composition from onCreate, so the intent extras are read at that point.
     */
    private val viewModel: BookingTimelineViewModel by viewModels {
        BookingTimelineViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrievePublicationCode()
        )
    }

    /**
     * Resolved lazily through Kodein's instance delegate by the given tag; it is used only inside
     * openAction.
     */
    internal val navigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme wraps the whole screen so that the BentoTheme lookups in the composables below
        // find their values.
        setContent {
            BentoTheme {
                ScreenContent(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The visit is tracked on each resume, not once in onCreate, so coming back from the
        // payment or document screens counts again.
        SundioAnalytics.trackScreenVisited(
            SCREEN_NAME,
            bookingNumber = retrieveBookingNumber(),
        )
    }

    // region: UI
    @Composable
    private fun ScreenContent(viewModel: BookingTimelineViewModel) {
        // Nothing is drawn until the LiveData holds a value. While it is null, the composable
        // returns before the launcher and the state switch.
        val state = viewModel.state.observeAsState().value ?: return

        // The launcher is remembered across recompositions and passed down to openAction for the
        // payment action. A RESULT_OK means the booking was paid: this activity's own result is
        // set to paid, and the data is reloaded in the background.
        val paymentsResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        onBookingPaymentResult(isPaid = true)
                        viewModel.forceReloadInBackground()
                    }
                    // A cancelled payment changes nothing for the caller, but the timeline is
                    // still reloaded, since the payment state may have changed on the server side.
                    Activity.RESULT_CANCELED -> {
                        viewModel.forceReloadInBackground()
                    }
                    else -> {
                        // Do nothing!
                    }
                }
            }

        // Exactly one of three screens is shown. Only the error screen offers a reload, and it
        // calls viewModel.reload instead of the background reload used after a payment.
        when (state) {
            BookingTimelineViewModel.State.Loading -> LoadingScreen()
            is BookingTimelineViewModel.State.Error -> ErrorScreen(
                throwable = state.error,
                onReloadClick = {
                    viewModel.reload()
                },
            )
            is BookingTimelineViewModel.State.Success -> {
                // Only the success branch receives the launcher, because only timeline actions can
                // start a payment.
                Success(
                    state.booking,
                    state.timelineItems,
                    paymentsResultLauncher,
                )
            }
        }
    }

    /**
     * Lays out the success screen. An optional payment preview with a divider comes first, then
     * the full timeline, all in one vertically scrolling column. The preview and the timeline
     * share one action callback, so a tap on either path behaves the same.
     */
    @Composable
    private fun Success(
        booking: Booking,
        timelineItems: List<BookingTimelineItem>,
        paymentsResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        val context = LocalContext.current

        // Captures the context, booking and launcher once per composition. An OPEN_ANCILLARIES tap
        // is turned into onOpenSelfServiceResult, which only sets this activity's result.
        val onActionClick: (BookingTimelineAction) -> Unit = { action ->
            openAction(
                context = context,
                action = action,
                booking = booking,
                navigator = navigator,
                paymentsResultLauncher = paymentsResultLauncher,
                onOpenSelfServiceExtras = { onOpenSelfServiceResult() },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(
                    rememberScrollState()
                ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // the first item that still asks for a payment is shown on top
                val actionRequiredIndex: Int =
                    timelineItems.indexOfFirst { it.state == BookingTimelineItem.State.ACTION_REQUIRED && it.action?.action == BookingTimelineAction.Action.OPEN_PAYMENT }

                // indexOfFirst returns -1 when no item is both ACTION_REQUIRED and an OPEN_PAYMENT
                // action. In that case neither the preview nor the divider is shown. For example,
                // with items [A, B, C] where only B matches, the index is 1: B is the first
                // preview item, C the second, and hasPreviousItems is true.
                if (actionRequiredIndex >= 0) {
                    val activeItem = timelineItems[actionRequiredIndex]
                    // getOrNull gives null when the payment item is the last in the list, so the
                    // preview then gets no second item.
                    val nextItem = timelineItems.getOrNull(index = actionRequiredIndex + 1)

                    Box(
                        modifier = Modifier.padding(
                            start = BentoTheme.foundationSpacing.m,
                            end = BentoTheme.foundationSpacing.m,
                            top = BentoTheme.foundationSpacing.m,
                            bottom = BentoTheme.foundationSpacing.l,
                        ),
                    ) {
                        // This call resolves to the private overload below, which takes
                        // BookingTimelineItem values. That overload then forwards to the imported
                        // TimelinePreview composable.
                        TimelinePreview(
                            firstItem = activeItem,
                            secondItem = nextItem,
                            hasPreviousItems = actionRequiredIndex > 0,
                            onActionClick = onActionClick,
                        )
                    }
                    BtoDivider(
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The full list is always drawn, so the item shown in the preview appears a second
                // time here.
                Box(
                    modifier = Modifier.padding(
                        start = BentoTheme.foundationSpacing.xl,
                        end = BentoTheme.foundationSpacing.xl,
                        top = BentoTheme.foundationSpacing.xl,
                        bottom = BentoTheme.foundationSpacing.m,
                    ),
                ) {
                    Timeline(
                        items = timelineItems,
                        onActionClick = onActionClick,
                    )
                }
            }
        }
    }

    /**
     * Adapts two timeline items to the imported preview composable. The title and subtitle come
     * only from firstItem. Each item contributes an icon, built from its icon string, and its
     * action text. A tap runs the item's action only when it has one.
     */
    @Composable
    private fun TimelinePreview(
        firstItem: BookingTimelineItem,
        secondItem: BookingTimelineItem?,
        hasPreviousItems: Boolean,
        onActionClick: (BookingTimelineAction) -> Unit,
    ) {
        // Positional arguments feed the imported composable, whose overload differs by parameter
        // types. The second TimelinePreviewItem is built only when secondItem is not null, because
        // the ?.run block yields null otherwise.
        TimelinePreview(
            firstItem.title,
            firstItem.subtitle,
            true,
            null,
            null,
            hasPreviousItems,
            TimelinePreviewItem(
                icon = BentoTheme.materialIconFromStringOrNull(firstItem.icon),
                actionText = firstItem.action?.actionText,
                onClick = {
                    firstItem.action?.let { onActionClick(it) }
                },
            ),
            secondItem?.run {
                // Inside run, icon and action refer to secondItem's own properties, not
                // firstItem's.
                TimelinePreviewItem(
                    icon = BentoTheme.materialIconFromStringOrNull(icon),
                    actionText = action?.actionText,
                    onClick = {
                        action?.let { onActionClick(it) }
                    },
                )
            },
        )
    }

    /**
     * Draws every item in order and feeds each one the shared fill progress. The Animatable is
     * created at 0F, so all fill lines start empty until animateTimelineSize changes its value.
     * Because x.value is read during composition, each change recomposes the items.
     */
    @Composable
    private fun Timeline(
        items: List<BookingTimelineItem>,
        onActionClick: (BookingTimelineAction) -> Unit,
    ) {
        val x = remember {
            Animatable(0F)
        }

        // The key is a constant, so the effect starts once when Timeline enters composition and is
        // not restarted when items changes on recomposition.
        LaunchedEffect("timeline-screen-timeline-animation") {
            animateTimelineSize(items, x)
        }

        Column {
            val total = items.size
            // indexOfLast gives -1 when no item is enabled; then lastItemEnabled is false for
            // every item.
            val lastActiveIndex: Int = items.indexOfLast { it.isEnabled }
            items.forEachIndexed { index, item ->
                TimelineItem(
                    item = item,
                    itemIndex = index,
                    totalItems = total,
                    totalFillPercentage = x.value,
                    lastItemEnabled = index == lastActiveIndex,
                    onActionClick = onActionClick,
                )
            }
        }
    }

    /**
     * Converts the list-wide progress into this item's own fill fraction. Disabled items always
     * get 0. The item's first and last position is derived from its index and the total count.
     */
    @Composable
    private fun TimelineItem(
        item: BookingTimelineItem,
        itemIndex: Int,
        totalItems: Int,
        totalFillPercentage: Float,
        lastItemEnabled: Boolean,
        onActionClick: (BookingTimelineAction) -> Unit,
    ) {
        // portion of the total fill that applies to the current item
        fun itemFillPercentage(): Float {
            // Each item owns an equal slice, 1/total, of the overall progress. The fraction is how
            // far the progress has moved into this item's slice, scaled up to 0..1. For example,
            // with 4 items, item 1 and overall progress 0.375: (0.375 - 0.25) * 4 = 0.5. At 0.5
            // the raw value is 1.0, and for item 2 at 0.375 it is -0.5, which is clamped to 0.
            val total = totalItems.toFloat()
            // The clamp keeps the result in 0..1 for slices that are already full or not yet
            // reached. This matters because the value scales the clip height in the Canvas.
            return min(
                1F,
                max(
                    0F,
                    (totalFillPercentage - 1F / total * itemIndex) * total
                ),
            )
        }

        // A disabled item never shows fill, whatever the overall progress is.
        val fillPercentage = when {
            !item.isEnabled -> 0F
            else -> itemFillPercentage()
        }

        val firstItem = itemIndex == 0
        // With a single item it is both first and last, so no connecting line is drawn at all.
        val lastItem = itemIndex == totalItems - 1

        TimelineItem(
            item = item,
            fillPercentage = fillPercentage,
            enabled = item.isEnabled,
            firstItem = firstItem,
            lastItem = lastItem,
            lastItemEnabled = lastItemEnabled,
            onActionClick = onActionClick,
        )
    }

    /**
     * Draws one row: a fixed-width Canvas holding the connecting lines and the state circle, and
     * next to it the item's texts. A Spacer follows unless this is the last item. The colours
     * depend only on enabled; the hollow circle depends on the ACTION_REQUIRED state.
     */
    @Composable
    private fun TimelineItem(
        item: BookingTimelineItem,
        fillPercentage: Float,
        enabled: Boolean,
        firstItem: Boolean,
        lastItem: Boolean,
        lastItemEnabled: Boolean,
        onActionClick: (BookingTimelineAction) -> Unit,
    ) {
        val lineTopOffset = 3.dp
        val lineWidth = 2.dp
        val circleRadius = 6.dp
        // With these values the canvas is 12dp wide, and the 2dp line is centred in it.
        val canvasWidth = max(lineWidth, 2 * circleRadius)

        val lineColorBackground = BentoTheme.foundationColor.grey550
        val lineColorFill = BentoTheme.foundationColor.blue500

        // Disabled items draw every text in the disabled colour, so the title, subtitle, remarks
        // and link all fade together.
        val itemTitleColor = if (enabled) {
            BentoTheme.materialColor.text
        } else {
            BentoTheme.materialColor.textDisabled
        }

        val itemLinkTextColor = if (enabled) {
            BentoTheme.materialColor.textLink
        } else {
            BentoTheme.materialColor.textDisabled
        }

        val itemSubTextColor = if (enabled) {
            BentoTheme.materialColor.textSecondary
        } else {
            BentoTheme.materialColor.textDisabled
        }

        // IntrinsicSize.Max measures the texts first, so that the Canvas below can take the row's
        // full height with fillMaxHeight.
        Column(
            modifier = Modifier.height(
                IntrinsicSize.Max
            ),
        ) {
            Row {
                // The Canvas height follows the text column. The minimum height keeps room for the
                // 12dp circle when the texts are shorter.
                Canvas(
                    modifier = Modifier
                        .width(canvasWidth)
                        .fillMaxHeight() // takes the row height instead of the text height
                        .defaultMinSize(minHeight = 2 * circleRadius), // don't allow collapsing
                ) {
                    // The first item has nothing above it, so the short stub into the top of its
                    // circle is skipped.
                    if (!firstItem) {
                        drawTimelineTopLine(
                            lineColor = lineColorBackground,
                            canvasWidth = canvasWidth,
                            lineWidth = lineWidth,
                            lineTopOffset = lineTopOffset,
                        )
                    }
                    // The grey line below the circle is always drawn for non-last items. The blue
                    // fill is then painted over it.
                    if (!lastItem) {
                        drawTimelineBottomLine(
                            lineColor = lineColorBackground,
                            canvasWidth = canvasWidth,
                            lineWidth = lineWidth,
                            lineTopOffset = lineTopOffset,
                            circleRadius = circleRadius,
                        )
                        // The fill is drawn only for enabled items that are not the last enabled
                        // one. The segment that leaves the last enabled item therefore stays grey,
                        // showing no progress toward the disabled items after it.
                        if (enabled && !lastItemEnabled) {
                            // progress of the line towards the next item
                            clipRect(bottom = size.height * fillPercentage) {
                                drawTimelineBottomLine(
                                    lineColor = lineColorFill,
                                    canvasWidth = canvasWidth,
                                    lineWidth = lineWidth,
                                    lineTopOffset = lineTopOffset,
                                    circleRadius = circleRadius,
                                )
                            }
                        }
                    }
                    // The circle is drawn after the lines so that it covers the 1px overlaps where
                    // the lines meet it.
                    drawTimelineCircle(
                        lineWidth = lineWidth,
                        lineTopOffset = lineTopOffset,
                        color = if (enabled) lineColorFill else lineColorBackground,
                        radius = circleRadius,
                        hole = item.state == BookingTimelineItem.State.ACTION_REQUIRED,
                    )
                }
                Spacer(Modifier.width(BentoTheme.foundationSpacing.l))
                Column {
                    BtoText(
                        item.title,
                        style = BentoTheme.materialFontStyle.bodySmallSemiBold,
                        color = itemTitleColor,
                    )

                    // The subtitle and remarks each get their own spacer, and only when the text
                    // is not null or blank, so empty fields leave no gap.
                    if (!item.subtitle.isNullOrBlank()) {
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
                        BtoText(
                            item.subtitle,
                            style = BentoTheme.materialFontStyle.bodySmall,
                            color = itemTitleColor,
                        )
                    }

                    if (!item.remarks.isNullOrBlank()) {
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
                        BtoText(
                            item.remarks,
                            style = BentoTheme.materialFontStyle.bodySmall,
                            color = itemSubTextColor,
                        )
                    }

                    // The action text is shown when present, even for disabled items, but the
                    // Modifier.conditional block adds the click handler only when the item is
                    // enabled.
                    if (item.action?.actionText != null) {
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
                        BtoText(
                            item.action.actionText,
                            style = BentoTheme.materialFontStyle.bodySmall,
                            modifier = Modifier.conditional(enabled) {
                                clickable {
                                    item.action?.let { onActionClick(it) }
                                }
                            },
                            color = itemLinkTextColor,
                        )
                    }
                }
            }

            // This gap sits outside the Row, so the Canvas does not span it.
            if (!lastItem) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
            }
        }
    }
    // endregion

    // region: Actions
    private fun openAction(
        context: Context,
        action: BookingTimelineAction?,
        booking: Booking,
        navigator: MyPortalNavigator,
        paymentsResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        onOpenSelfServiceExtras: (() -> Unit)?,
    ) {
        // A null action makes action?.action null, which falls into the else branch and does
        // nothing. The same happens for any action value not listed here.
        when (action?.action) {
            BookingTimelineAction.Action.OPEN_DOCUMENTS ->
                navigator.navigateToBookingDocuments(
                    viewContext = context,
                    bookingNumber = booking.bookingNumber,
                    publicationCode = booking.publicationCode,
                )
            BookingTimelineAction.Action.OPEN_TRAVEL_INFO -> navigator.navigateToTravelInfo(
                viewContext = context,
                bookingNumber = booking.bookingNumber,
            )
            // The payment screen reports back through paymentsResultLauncher, whose callback in
            // ScreenContent sets this activity's result and reloads.
            BookingTimelineAction.Action.OPEN_PAYMENT -> navigator.externalNavigateToPaymentMethodsForResult(
                activityOrigin = context.findActivity(),
                publicationCode = booking.publicationCode,
                bookingNumber = booking.bookingNumber,
                resultLauncher = paymentsResultLauncher,
                extraPaymentResultKey = RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT,
            )
            // This branch does not navigate. It only calls the given callback, and does nothing
            // when the callback is null.
            BookingTimelineAction.Action.OPEN_ANCILLARIES -> onOpenSelfServiceExtras?.invoke()
            // OPEN_LINK is honoured only when the action object is a
            // BookingTimelineActionOpenLink, because only that type carries actionLink. Any other
            // action with this value is ignored.
            BookingTimelineAction.Action.OPEN_LINK -> {
                if (action is BookingTimelineActionOpenLink) {
                    navigator.navigateToInAppBrowser(
                        viewContext = context,
                        link = action.actionLink,
                    )
                }
            }
            else -> {}
        }
    }
    // endregion

    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Same rule as retrieveBookingNumber: the !! throws if the lookup returns null.
     */
    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    /**
     * Returns null when the caller gave no payment result key.
     */
    private fun retrieveExtraPaymentResultKey() =
        intent.extras.getStringOrNull(EXTRA_PAYMENT_RESULT_KEY)

    /**
     * Returns null when the caller gave no self-service result key.
     */
    fun retrieveExtraOpenSelfServiceResultKey() =
        intent.extras.getStringOrNull(EXTRA_OPEN_SELF_SERVICE_RESULT_KEY)

    /**
     * Sets, but does not deliver, this activity's result; the caller receives it when this
     * activity finishes. The paid flag goes into the result intent only under the caller's key.
     * The result code alone also tells paid from not paid.
     */
    fun onBookingPaymentResult(isPaid: Boolean) {
        val result = Intent()

        retrieveExtraPaymentResultKey()?.let {
            result.putExtra(
                it,
                isPaid
            )
        }

        // A later call replaces the earlier result, so the last call before the activity finishes
        // wins.
        setResult(
            if (isPaid) RESULT_OK else RESULT_CANCELED,
            result
        )
    }

    /**
     * Marks this activity's result as OK with true under the caller's self-service key. It does
     * not call finish itself.
     */
    fun onOpenSelfServiceResult() {
        val result = Intent()

        retrieveExtraOpenSelfServiceResultKey()?.let {
            result.putExtra(
                it,
                true
            )
        }

        // This overwrites any payment result set earlier, because an activity keeps only one
        // result.
        setResult(
            RESULT_OK,
            result
        )
    }

    /**
     * Draws the stub above the circle. The stub is centred horizontally and reaches 1px past
     * lineTopOffset into the circle's top edge, so no seam shows between them. With a zero or
     * negative offset the circle touches the top edge, and nothing is drawn.
     */
    internal fun DrawScope.drawTimelineTopLine(
        lineColor: Color,
        canvasWidth: Dp,
        lineWidth: Dp,
        lineTopOffset: Dp,
    ) {
        if (lineTopOffset > 0.dp) {
            // top-to-center line
            drawRect(
                color = lineColor,
                topLeft = Offset(
                    x = canvasWidth.toPx() / 2 - (lineWidth.toPx() / 2),
                    y = 0f,
                ),
                size = Size(
                    width = lineWidth.toPx(),
                    height = (lineTopOffset.toPx() + 1f),
                ),
            )
        }
    }

    /**
     * Draws the line from the bottom of the circle to the bottom of the canvas. With a 6dp radius
     * and a 3dp offset, it starts 1px above y = 15dp, where the circle ends, and its height is
     * chosen so that it ends exactly at size.height. When the Canvas is clipped, only the top part
     * of this same rectangle shows, which is how the fill grows.
     */
    internal fun DrawScope.drawTimelineBottomLine(
        lineColor: Color,
        canvasWidth: Dp,
        lineWidth: Dp,
        lineTopOffset: Dp,
        circleRadius: Dp,
    ) {
        // line from below the circle to the bottom of the canvas
        drawRect(
            color = lineColor,
            topLeft =
            Offset(
                x = canvasWidth.toPx() / 2 - (lineWidth.toPx() / 2),
                y = ((circleRadius.toPx() * 2) + lineTopOffset.toPx() - 1),
            ),
            size = Size(
                width = lineWidth.toPx(),
                height = (
                    size.height - lineTopOffset.toPx() -
                        (circleRadius.toPx() * 2) + 1
                    ),
            ),
        )
    }

    /**
     * Draws the state circle centred at (radius, radius + lineTopOffset), which is 6dp by 9dp
     * here. That equals the line centre only while the circle is at least as wide as the line.
     */
    internal fun DrawScope.drawTimelineCircle(
        lineWidth: Dp,
        lineTopOffset: Dp,
        color: Color,
        radius: Dp,
        hole: Boolean,
    ) {
        // A stroke is centred on its path. Shrinking the radius by half the stroke width keeps the
        // outer edge of a hollow circle at the full radius, so hollow and filled circles have the
        // same size: with a 2dp stroke, the 5dp path gives a 6dp outer edge.
        val circleStroke = if (hole) lineWidth.toPx() / 2 else 0f
        val style = if (hole) {
            Stroke(width = lineWidth.toPx())
        } else {
            Fill
        }

        // Without hole the circle is filled solid; with hole only a ring of lineWidth is drawn.
        drawCircle(
            color = color,
            style = style,
            radius = radius.toPx() - circleStroke,
            center = Offset(
                x = radius.toPx(),
                y = radius.toPx() + lineTopOffset.toPx(),
            ),
        )
    }

    /**
     * A design-time preview of single timeline rows under the Sunweb brand, with no view model or
     * activity state.
     */
    @Preview
    @Composable
    private fun TimelineItemPreview() {
        val baseItem = BookingTimelineItem(
            id = "1",
            state = BookingTimelineItem.State.ACTIVE,
            date = Date(),
            title = "Item 1",
            subtitle = "Subtitle",
            icon = "testl",
            action = null,
            remarks = "the remarks",
        )

        // Every sample shares these values: fully filled, enabled, and in the middle of a list.
        // Because enabled is passed directly, the INACTIVE sample still draws in enabled colours.
        val percent = 1F
        val enabled = true
        val firstItem = false
        val lastItem = false
        val lastEnabledItem = false

        BentoTheme(brand = SunwebBrand) {
            Column {
                Text("inactive")
                // Only ACTION_REQUIRED changes the drawing here, turning the circle into a ring.
                // The other states differ only in their labels.
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.INACTIVE),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = firstItem,
                    lastItem = lastItem,
                    lastItemEnabled = lastEnabledItem,
                    onActionClick = { },
                )

                Spacer(
                    Modifier.height(10.dp)
                )

                Text("active")
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.ACTIVE),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = firstItem,
                    lastItem = lastItem,
                    lastItemEnabled = lastEnabledItem,
                    onActionClick = { },
                )

                Spacer(
                    Modifier.height(10.dp)
                )

                Text("action required")
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.ACTION_REQUIRED),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = firstItem,
                    lastItem = lastItem,
                    lastItemEnabled = lastEnabledItem,
                    onActionClick = { },
                )

                Text("unknown")
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.UNKNOWN),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = firstItem,
                    lastItem = lastItem,
                    lastItemEnabled = lastEnabledItem,
                    onActionClick = { },
                )

                Text("active & last")
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.ACTIVE),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = false,
                    lastItem = true,
                    lastItemEnabled = true,
                    onActionClick = { },
                )

                // First and last at once, so neither line is drawn and only the circle and texts
                // remain.
                Text("Single item")
                TimelineItem(
                    item = baseItem.copy(state = BookingTimelineItem.State.ACTIVE),
                    fillPercentage = percent,
                    enabled = enabled,
                    firstItem = true,
                    lastItem = true,
                    lastItemEnabled = true,
                    onActionClick = { },
                )
            }
        }
    }
}
