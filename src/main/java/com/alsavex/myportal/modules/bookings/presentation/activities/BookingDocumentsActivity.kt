/*
 * Shows the documents of one booking as a list of cards and lets the user download and open each
 * one. The booking number and publication code arrive as intent extras written by
 * getCallingIntent. The booking number is also passed to the view model factory. The view model's
 * state LiveData drives the screen as error, loading or success; a success state carries the
 * booking, its documents and an optional one-shot download event. A tap logs an analytics action
 * and then either asks the view model to download the document or navigates to the ski material
 * screen. Download events come back inside the state and end in a toast or an opened file.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingDocumentsViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingDocumentsViewModel.State
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingDocumentsViewModelFactory
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.Event
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import java.io.File
import org.kodein.di.instance

/**
 * Depends on two values injected by tag and on the booking extras read from the launching intent.
 */
class BookingDocumentsActivity : BaseActivity() {
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * Handed to IntentUtils.openFile in onDocumentDownloadFinished when a downloaded file is
     * opened.
     */
    private val filesProviderAuthority: String by instance(tag = "DI_CONFIG_FILE_PROVIDER_AUTHORITY")

    /**
     * Built lazily on first access, so retrieveBookingNumber runs at that point and throws if the
     * booking number extra is missing. The factory gets the application, that number and the
     * default dispatcher provider.
     */
    internal val viewModel: BookingDocumentsViewModel by viewModels {
        BookingDocumentsViewModelFactory(application, retrieveBookingNumber(), DefaultDispatcherProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                ScreenContent(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back from an opened document or the ski material screen
        // counts as another visit.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }

    @Composable
    internal fun ScreenContent(viewModel: BookingDocumentsViewModel) {
        // Remembered above the state switch, so the scroll position survives when a new Success
        // state replaces the old one, for example after a download event.
        val listState = rememberLazyListState()

        // Draws nothing while the LiveData holds no value; each state replaces the whole screen.
        viewModel.state.observeAsState().value?.let {
            when(it) {
                is State.Error -> ErrorScreen(it.error) { viewModel.reload() }
                State.Loading -> LoadingScreen()
                is State.Success -> { Success(booking = it.booking, list = it.listBookingDocument, event = it.documentEvent, listState = listState) }
            }
        }
    }

    @Composable
    private fun Success(booking: Booking, list: List<BookingDocument>, event: Event<out BookingDocumentsViewModel.DocumentEvent>?, listState: LazyListState) {
        // Documents keep the order of the state's list; the ski material card, if any, comes after
        // all of them.
        LazyColumn(
            content = {
                items(list) { document ->
                    DocumentItem(document = document, bookingIsPaid = booking.isPaid(), onClick = { documentSelected(document) })
                }

                if (booking.hasSkiMaterials) {
                    // Added only when the booking has ski materials; its click receives the
                    // current new flag so the flag can be tracked before it is cleared.
                    item {
                        SkiMaterialItem(isNew = booking.isSkiMaterialsNew, onClick = { skiMaterialsSelected(booking.isSkiMaterialsNew) })
                    }
                }
            },
            state = listState
        )

        // Keyed on the event object, so the effect runs again only when a different Event instance
        // arrives. The event's content is acted on only when getContentIfNotHandled returns it.
        LaunchedEffect(event) {
            event?.getContentIfNotHandled()?.let { documentEvent ->
                when (documentEvent) {
                    is BookingDocumentsViewModel.DocumentEvent.DownloadDocumentStarted -> onDocumentDownloadStarted()
                    is BookingDocumentsViewModel.DocumentEvent.DownloadDocumentFinished -> onDocumentDownloadFinished(documentEvent.file)
                    is BookingDocumentsViewModel.DocumentEvent.DownloadDocumentError -> onDocumentDownloadError(documentEvent.error)
                }
            }
        }
    }

    @Composable
    internal fun SkiMaterialItem(isNew: Boolean, onClick: () -> Unit) {
        // Reuses the generic card with an open button instead of a download button. It shows the
        // label only when the ski materials are new.
        DocumentItem(
            title = stringResource(R.string.bookings_booking_documents_type_ski_material),
            description = stringResource(R.string.bookings_booking_documents_ski_material_subtitle),
            buttonText = stringResource(R.string.bookings_booking_documents_open_document),
            icon = BentoTheme.materialIcon.crossCountrySkiing,
            onClick = onClick,
            label = if(isNew) { { ComposableSingletonsBookingDocumentsActivityKt.lambda_2() } } else { null }
        )
    }

    @Composable
    internal fun DocumentItem(document: BookingDocument, bookingIsPaid: Boolean, onClick: () -> Unit) {
        // Starts as the document name, or null when the document has no name. The static file
        // branch below may replace it.
        var description: String? = document.name?.getOrDefault()
        // New documents get a label here; the invoice branch below may swap it.
        var label: (@Composable () -> Unit)? = if(document.isNew) { { ComposableSingletonsBookingDocumentsActivityKt.lambda_2() } } else { null }

        // The flags are checked in this order and the first true one wins, so a document flagged
        // as both invoice and voucher is titled as an invoice. Documents with no matching flag get
        // the placeholder title.
        val title = when {
            document.isInvoice -> {
                // For an invoice of a paid booking, another label replaces the new label. An
                // invoice of an unpaid booking keeps the label set above, or none.
                label = if(bookingIsPaid) {{ ComposableSingletonsBookingDocumentsActivityKt.lambda_4() }} else label
                stringResource(R.string.bookings_booking_documents_type_invoice)
            }

            document.isVoucher -> stringResource(R.string.bookings_booking_documents_type_voucher)
            document.isRoute -> stringResource(R.string.bookings_booking_documents_type_route)
            document.isTravelSheet -> stringResource(R.string.bookings_booking_documents_type_travel_sheet)
            document.isATOLCertificate -> stringResource(R.string.bookings_booking_documents_type_atol_certificate)
            // For static files the description becomes the display name, falling back to the name.
            // The title becomes the account name, falling back to the static file string.
            document.isStaticFile -> {
                description = document.displayName ?: document.name.getOrDefault()
                document.accountName ?: stringResource(R.string.bookings_booking_documents_type_static_file)
            }
            document.isCondition -> stringResource(R.string.bookings_booking_documents_type_condition)
            else -> stringResource(R.string.bookings_booking_documents_title_placeholder)
        }

        DocumentItem(
            title = title,
            description = description,
            buttonText = stringResource(R.string.bookings_booking_documents_download_document),
            icon = when {
                // Static files have no branch here, so they fall to the else case and get the
                // document icon.
                document.isInvoice -> BentoTheme.materialIcon.invoice
                document.isVoucher -> BentoTheme.materialIcon.ticket
                document.isRoute -> BentoTheme.materialIcon.mapPin
                document.isTravelSheet -> BentoTheme.materialIcon.suitcase
                document.isATOLCertificate -> BentoTheme.materialIcon.certificate
                document.isCondition -> BentoTheme.materialIcon.document
                else -> BentoTheme.materialIcon.document
            },
            label = label,
            onClick = onClick
        )
    }

    /**
     * Shared card layout: a header row with the title and an optional label, an optional
     * description and a full-width action button.
     */
    @Composable
    private fun DocumentItem(
        title: String,
        description: String?,
        buttonText: String,
        icon: ImageVector,
        onClick: () -> Unit,
        label: @Composable (() -> Unit)? = null
    ) {
        // Cards fill the width with medium side margins and a large bottom gap between cards.
        // Content padding is none, so each inner element sets its own padding.
        BtoContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = BentoTheme.foundationSpacing.m,
                    end = BentoTheme.foundationSpacing.m,
                    bottom = BentoTheme.foundationSpacing.l
                ),
            contentPadding = BentoTheme.foundationSpacing.none
        ) {
            Column {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(BentoTheme.foundationSpacing.m)
                ) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f, true)
                    )
                    // The spacer is drawn only together with a label, so a card without a label
                    // has no trailing gap.
                    label?.let {
                        Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.m))
                        it.invoke()
                    }
                }

                // When there is no description this block is left out entirely; otherwise the text
                // is cut to three lines with an ellipsis.
                if (description != null) {
                    Text(
                        text = description,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(
                            start = BentoTheme.foundationSpacing.m,
                            end = BentoTheme.foundationSpacing.m,
                            bottom = BentoTheme.foundationSpacing.m
                        ),
                    )
                }

                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(
                            start = BentoTheme.foundationSpacing.m,
                            end = BentoTheme.foundationSpacing.m,
                            bottom = BentoTheme.foundationSpacing.m
                        )
                        .fillMaxWidth()
                ) {
                    Icon(
                        modifier = Modifier.size(BentoTheme.foundationSpacing.m),
                        imageVector = icon,
                        contentDescription = null
                    )
                    Text(text = buttonText)
                }
            }
        }
    }

    internal fun documentSelected(document: BookingDocument) {
        // Tracking runs before the download request.
        trackOpenedDocument(document)
        viewModel.downloadDocument(document)
    }

    /**
     * The identifier joins "Document" with the document type, so a type of X gives "DocumentX".
     * The label is sent only for documents that were new when tapped.
     */
    private fun trackOpenedDocument(document: BookingDocument) = SundioAnalytics.trackOpenAction(
        identifier = "Document${document.type}",
        label = if (document.isNew) "was seen as new" else null,
        publicationCode = retrievePublicationCode(),
        bookingNumber = retrieveBookingNumber()
    )

    internal fun skiMaterialsSelected(isNew: Boolean) {
        // The order matters: the event is tracked with the old new flag, then navigation starts,
        // and only then does the view model clear the flag.
        trackOpenSkiMaterial(isNew)
        myPortalNavigator.navigateToSkiMaterial(this, retrievePublicationCode(), retrieveBookingNumber())
        viewModel.setSkiMaterialsAsNotNew()
    }

    private fun trackOpenSkiMaterial(isNew: Boolean) = SundioAnalytics.trackOpenAction(
        identifier = "DocumentSkiMaterial",
        label = if (isNew) "was seen as new" else null,
        publicationCode = retrievePublicationCode(),
        bookingNumber = retrieveBookingNumber()
    )

    internal fun onDocumentDownloadStarted() {
        Toast.makeText(this, getText(R.string.bookings_booking_documents_download_started), Toast.LENGTH_SHORT).show()
    }

    internal fun onDocumentDownloadFinished(file: File) {
        // The returned Boolean says whether the file could be opened; when it is false the user
        // gets a toast and the failure is logged.
        val isOpen = IntentUtils.openFile(
            context = this,
            file = file,
            fileProviderAuthority = filesProviderAuthority
        )

        if (!isOpen) {
            Toast.makeText(this, getText(R.string.bookings_booking_documents_open_error), Toast.LENGTH_SHORT).show()
            SundioLog.e("MyPortal", "BookingDocumentsActivity :: documentDownloadFinished :: openError", true)
        }
    }

    internal fun onDocumentDownloadError(exception: Exception) {
        // A network connection failure shows the offline message; any other exception shows the
        // generic download error. Both cases are logged with the exception.
        if (exception is NetworkConnectionException) {
            Toast.makeText(this, getText(R.string.generic_offline_access_message), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getText(R.string.bookings_booking_documents_download_error_message), Toast.LENGTH_SHORT).show()
        }

        SundioLog.e("MyPortal", "BookingDocumentsActivity :: documentDownloadError :: $exception", true)
    }

    /**
     * The !! throws if the publication code extra is missing. Tracking and ski material navigation
     * call this.
     */
    private fun retrievePublicationCode(): String = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    /**
     * The !! throws if the booking number extra is missing. The view model factory, tracking and
     * navigation all rely on this.
     */
    private fun retrieveBookingNumber(): Long = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    @Composable
    private fun DocumentItemPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
        BentoTheme(brand = brand) {
            DocumentItem(
                title = "Title title titleTitle title ",
                description = "Description Description",
                buttonText = "Button",
                icon = BentoTheme.materialIcon.ticket,
                onClick = { },
                label = { ComposableSingletonsBookingDocumentsActivityKt.lambda_2() }
            )
        }
    }

    companion object {
        private const val SCREEN_NAME = "BookingDocuments"

        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        /**
         * The extra keys here must match the ones the retrieve functions read. The booking number
         * is stored as a Long, which is the type retrieveBookingNumber reads back.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String): Intent {
            return Intent(context, BookingDocumentsActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
        }

    }

}
