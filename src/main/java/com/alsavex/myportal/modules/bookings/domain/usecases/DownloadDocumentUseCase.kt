/*
 * Starts a booking document download through the bookings data provider, but only after checking
 * that both the URL and the target filename have visible text.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.classes.FilesDownloadManager
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class DownloadDocumentUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<DownloadDocumentUseCase.Params, Unit>(dispatchers) {

    override val name: String = "DownloadDocumentUseCase"

    data class Params(
        val url: String,
        val filename: String,
        val listener: FilesDownloadManager.OnFileDownloadListener
    )

    override suspend fun process(params: Params): Result<Unit> {
        /**
         * isBlank rejects both empty and whitespace-only strings, so a filename of "   " fails
         * here and the provider is never called.
         */
        if (params.url.isBlank() || params.filename.isBlank()) {
            return Result.Error(InvalidArgumentsException())
        }
        /**
         * The provider call returns Unit, which is always wrapped as Success, and the listener is
         * passed along to it.
         */
        return Result.Success(bookingsDataProvider.downloadBookingDocument(params.url, params.filename, params.listener))
    }

}
