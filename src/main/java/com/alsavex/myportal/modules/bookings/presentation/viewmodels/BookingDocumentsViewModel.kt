/*
 * Loads one booking and its documents for a fixed booking number and publishes the outcome through
 * a state machine whose state is exposed as LiveData. Public methods and the download listener
 * only send actions; the handlers for those actions launch coroutines that call use cases and then
 * report back through further actions. After marking ski materials or a document as not new,
 * getBookingDocuments runs again, so the list is refreshed through a new Loaded or Error action.
 * Download progress rides on Success as an optional documentEvent rather than as a separate state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.DownloadDocumentUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SetBookingDocumentAsNotNewUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SetBookingSkiMaterialsAsNotNewUseCase
import com.welriria.core.classes.FilesDownloadManager
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.Event
import java.io.File
import kotlinx.coroutines.launch

class BookingDocumentsViewModel(
    private val bookingNumber: Long,
    private val bookingUseCase: BookingUseCase,
    private val bookingDocumentsUseCase: BookingDocumentsUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase,
    private val setBookingDocumentAsNotNewUseCase: SetBookingDocumentAsNotNewUseCase,
    private val setBookingSkiMaterialsAsNotNewUseCase: SetBookingSkiMaterialsAsNotNewUseCase
) : ViewModel() {

    /**
     * Success keeps documentEvent null until a download action or listener callback sets it.
     */
    sealed class State {
        object Loading : State()

        data class Success(
            val booking: Booking,
            val listBookingDocument: List<BookingDocument>,
            val documentEvent: Event<DocumentEvent>?
        ) : State()

        data class Error(val error: Exception) : State()
    }

    sealed class DocumentEvent {
        object DownloadDocumentStarted : DocumentEvent()
        data class DownloadDocumentFinished(val file: File) : DocumentEvent()
        data class DownloadDocumentError(val error: Exception) : DocumentEvent()
    }

    /**
     * Loaded and Error come only from getBookingDocuments; the rest come from the public methods
     * or the download listener.
     */
    sealed class Action {
        data class Loaded(val booking: Booking, val listBookingDocument: List<BookingDocument>) :
            Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
        object SkiMaterialsAsNotNew : Action()
        data class DownloadDocument(val document: BookingDocument) : Action()
        data class OnDocumentDownloadFinished(val file: File) : Action()
        data class OnDocumentDownloadError(val error: Exception) : Action()
    }

    /**
     * Handlers here change no state by themselves beyond the returned transition; the work they
     * start finishes later and returns as another action.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {

        initialState(State.Loading)

        // Only the outcome of the first fetch is handled here; Reload has a handler only in Error.
        state<State.Loading> {
            on<Action.Loaded> { action ->
                transitionTo(State.Success(action.booking, action.listBookingDocument, null))
            }
            on<Action.Error> { action ->
                transitionTo(State.Error(action.error))
            }
        }

        state<State.Success> {
            // A refresh while in Success carries over the current documentEvent. For example,
            // after a download finishes, the refetch sends Loaded and DownloadDocumentFinished
            // stays attached to the new state.
            on<Action.Loaded> { action ->
                transitionTo(
                    State.Success(
                        booking = action.booking,
                        listBookingDocument = action.listBookingDocument,
                        documentEvent = this.documentEvent
                    )
                )
            }
            on<Action.SkiMaterialsAsNotNew> {
                // The marking runs in a coroutine, so the state stays as it is until the refetch
                // it ends with sends Loaded or Error.
                setBookingSkiMaterialAsNotNew()
                return@on dontTransition()
            }
            on<Action.DownloadDocument> { action ->
                downloadDocumentToLocalStorage(action.document)

                // The list is unchanged here; only the Started event is set, and the result comes
                // later through OnDocumentDownloadFinished or OnDocumentDownloadError.
                val newState = State.Success(
                    booking = this.booking,
                    listBookingDocument = this.listBookingDocument,
                    documentEvent = Event(DocumentEvent.DownloadDocumentStarted)
                )
                return@on transitionTo(newState)
            }
            on<Action.OnDocumentDownloadFinished> { action ->
                val newState = State.Success(
                    booking = this.booking,
                    listBookingDocument = this.listBookingDocument,
                    documentEvent = Event(DocumentEvent.DownloadDocumentFinished(action.file))
                )
                return@on transitionTo(newState)
            }
            on<Action.OnDocumentDownloadError> { action ->
                val newState = State.Success(
                    booking = this.booking,
                    listBookingDocument = this.listBookingDocument,
                    documentEvent = Event(DocumentEvent.DownloadDocumentError(action.error))
                )
                return@on transitionTo(newState)
            }
        }

        // Reload starts the fetch and moves to Loading, so the Loaded or Error that the fetch
        // sends is handled by the Loading handlers.
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                return@on transitionTo(State.Loading)
            }
        }
    }

    /**
     * Assigned once in init; only downloadDocumentToLocalStorage hands it to the download use
     * case.
     */
    private val fileDownloadListener: FilesDownloadManager.OnFileDownloadListener

    init {
        loadData()

        this.fileDownloadListener = object : FilesDownloadManager.OnFileDownloadListener {
            // Nothing is sent here because the DownloadDocument handler has already set the
            // Started event.
            override fun onDownloadStarted(url: String) {}

            override fun onDownloadFinished(url: String, file: File) {
                stateMachine.transition(
                    Action.OnDocumentDownloadFinished(file)
                )
            }

            override fun onDownloadError(url: String, exception: Exception) {
                stateMachine.transition(
                    Action.OnDocumentDownloadError(exception)
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // viewModelScope is cancelled at this point, but the listener held by the download use
        // case can still call transition afterwards.
        stateMachine.enabled = false
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    fun setSkiMaterialsAsNotNew() {
        stateMachine.transition(Action.SkiMaterialsAsNotNew)
    }

    fun downloadDocument(document: BookingDocument) {
        stateMachine.transition(
            Action.DownloadDocument(document)
        )
    }

    private fun downloadDocumentToLocalStorage(document: BookingDocument) {
        // With a missing url or filename the problem is only logged. No finish or error action
        // follows, so Success keeps the Started event, and the document is not marked as not new.
        if (document.url == null || document.filename == null) {
            SundioLog.e(
                "MyPortal",
                "BookingDocumentsViewModel :: downloadDocument :: document url or filename are null, " +
                        "url [${document.url == null}], " +
                        "filename [${document.filename == null}]",
                true
            )
        } else {
            viewModelScope.launch {
                val downloadDocumentUseCaseParams = DownloadDocumentUseCase.Params(
                    document.url,
                    document.filename,
                    fileDownloadListener
                )
                val downloadResult = downloadDocumentUseCase.execute(downloadDocumentUseCaseParams)
                // Only a failed result is reported here; a finished download reaches the state
                // through the listener's onDownloadFinished.
                if (downloadResult is Result.Error) {
                    stateMachine.transition(
                        Action.OnDocumentDownloadError(downloadResult.exception)
                    )
                }

                // The document is marked as not new and the list is refetched whether or not the
                // download failed.
                val setAsNotNewParams = SetBookingDocumentAsNotNewUseCase.Params(document)
                setBookingDocumentAsNotNewUseCase.execute(setAsNotNewParams)
                getBookingDocuments()
            }
        }
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    private fun loadData() {
        viewModelScope.launch {
            getBookingDocuments()
        }
    }

    /**
     * The booking and the documents are fetched one after the other. A Loaded or Error action is
     * then sent according to the current state's handlers.
     */
    private suspend fun getBookingDocuments() {
        val bookingResultDeferred =
            bookingUseCase.execute(BookingUseCase.Params(bookingNumber))
        val bookingDocumentsDeferred =
            bookingDocumentsUseCase.execute(BookingDocumentsUseCase.Params(bookingNumber))

        val bookingResult = bookingResultDeferred
        val bookingDocumentsResult = bookingDocumentsDeferred
        if (bookingResult is Result.Success && bookingDocumentsResult is Result.Success) {
            // An empty document list counts as an error, so the screen gets
            // Error(UnavailableException) instead of a Success with no items.
            if (bookingDocumentsResult.data.isEmpty()) {
                stateMachine.transition(Action.Error(UnavailableException()))
            } else {
                stateMachine.transition(
                    Action.Loaded(
                        booking = bookingResult.data,
                        listBookingDocument = bookingDocumentsResult.data
                    )
                )
            }
        } else {
            // The booking error takes precedence over the documents error
            var exception: Exception? = null
            if (bookingResult is Result.Error) {
                exception = bookingResult.exception
            }
            // With a failed booking and failed documents, only the booking's exception is kept.
            if (exception == null && bookingDocumentsResult is Result.Error) {
                exception = bookingDocumentsResult.exception
            }

            // UnexpectedException covers the case where neither result is a Result.Error but at
            // least one of them is not a Result.Success.
            stateMachine.transition(
                Action.Error(exception ?: UnexpectedException())
            )
        }
    }

    private fun setBookingSkiMaterialAsNotNew() {
        // This follows the same pattern as a document download: the ski materials are marked as
        // not new and then the booking and documents are refetched.
        viewModelScope.launch {
            val params = SetBookingSkiMaterialsAsNotNewUseCase.Params(bookingNumber)
            setBookingSkiMaterialsAsNotNewUseCase.execute(params)
            getBookingDocuments()
        }
    }
}
