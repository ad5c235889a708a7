package com.welriria.core.classes

import android.app.DownloadManager
import android.app.DownloadManager.Request
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.collection.SimpleArrayMap
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.extensions.isInternetConnectionAvailable
import java.io.File
import kotlin.io.resolve

/**
 * Manages file downloads using Android's native [DownloadManager].
 * It ensures only one instance of a download is running per file and supports
 * download listeners to handle success and error callbacks.
 *
 * This class also provides utilities to check if a file exists,
 * query its download status, and manage its download lifecycle.
 *
 * @param context The Android context (usually from the current Activity or Application).
 * @param listener An optional initial [OnFileDownloadListener] to register on creation.
 */
class FilesDownloadManager(
    private val context: Context,
    listener: OnFileDownloadListener? = null
) {

    /**
     * Maps download IDs to their corresponding file metadata (URL and file path).
     * Used to track running downloads and resolve callbacks.
     */
    private val runningDownloads = SimpleArrayMap<Long, Pair<String, File>>()

    /**
     * Internal set of active download listeners.
     */
    private val listeners = listener?.let { mutableSetOf(it) } ?: mutableSetOf()

    /**
     * Reference to the system [DownloadManager] service.
     */
    private val dm: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * BroadcastReceiver to handle download completion intents.
     * Triggers [completeDownload] when a download finishes.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // This receiver only completes downloads this instance enqueued; completion broadcasts for
        // other downloads are ignored.
        override fun onReceive(c: Context?, intent: Intent?) {
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // If the extra is missing the id falls back to 0, which is not a key in
                // runningDownloads, so nothing is completed.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val query = DownloadManager.Query().apply {
                    setFilterById(downloadId)
                }
                // The cursor from this query is closed once its status has been read.
                val c = dm.query(query)
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // Only successful and failed states end a download; any other status leaves
                    // the entry tracked and the receiver registered.
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        if (runningDownloads.containsKey(downloadId)) {
                            completeDownload(downloadId, true)
                        }
                    } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                        if (runningDownloads.containsKey(downloadId)) {
                            completeDownload(downloadId, false)
                        }
                    }
                }
                c.close()
            }
        }
    }

    // -------------------- Public API --------------------

    /**
     * Registers a new [OnFileDownloadListener].
     *
     * @param listener The listener to add.
     */
    fun addFileDownloadListener(listener: OnFileDownloadListener) {
        listeners.add(listener)
    }

    /**
     * Unregisters an existing [OnFileDownloadListener].
     *
     * @param listener The listener to remove.
     */
    fun removeFileDownloadListener(listener: OnFileDownloadListener) {
        listeners.remove(listener)
    }

    /**
     * Initiates a file download.
     *
     * If the file already exists or is already downloading, callbacks are triggered accordingly.
     *
     * @param fileUrl The remote URL to download from.
     * @param fileName The file name to save downloaded content as.
     * @param httpHeaders Optional list of HTTP headers to include in the download request.
     */
    fun download(fileUrl: String, fileName: String, httpHeaders: List<Pair<String, String>>? = null) {
        // An existing file counts as finished at once, even if it is partial or older than the
        // remote one; nothing is downloaded again.
        val file = fileName.let { fileExists(it) }
        if (file) {
            getFilePath(fileName)?.let { filePath ->
                listeners.forEach { it.onDownloadFinished(fileUrl, filePath) }
            }
        } else {
            if (context.isInternetConnectionAvailable()) {
                val fileStatus = getDownloadStatus(fileName)
                // A download whose title matches is still in progress, so no second request is
                // made and listeners only hear that it started.
                if (fileStatus == DownloadManager.STATUS_PAUSED
                    || fileStatus == DownloadManager.STATUS_PENDING
                    || fileStatus == DownloadManager.STATUS_RUNNING
                ) {
                    listeners.forEach { it.onDownloadStarted(fileUrl) }
                } else {
                    getFilePath(fileName)?.let { filePath ->
                        //Reset status if needed
                        removeFileStatus(fileName)
                        downloadFile(fileUrl, fileName, filePath, httpHeaders)
                        listeners.forEach { it.onDownloadStarted(fileUrl) }
                    } ?: run {
                        // With no external files directory there is nowhere to save, so the call
                        // ends with an error.
                        listeners.forEach { it.onDownloadError(fileUrl, UnexpectedException()) }
                    }
                }
            } else listeners.forEach { it.onDownloadError(fileUrl, NetworkConnectionException()) }
        }
    }

    /**
     * Checks if a file already exists in the app's external downloads directory.
     *
     * @param fileName The name of the file to check.
     * @return `true` if the file exists, `false` otherwise.
     */
    fun fileExists(fileName: String): Boolean {
        return getFilePath(fileName)?.exists() ?: false
    }

    /**
     * Resolves the absolute [File] path for a given file name.
     *
     * @param fileName The name of the file.
     * @return The [File] object pointing to the file location, or `null` if external storage is unavailable.
     */
    fun getFilePath(fileName: String): File? {
        // Files live in the app-specific external Downloads folder, the same folder downloadFile
        // passes to the request.
        return context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)?.resolve(fileName)
    }

    interface OnFileDownloadListener {
        fun onDownloadStarted(url: String)
        fun onDownloadFinished(url: String, file: File)
        fun onDownloadError(url: String, exception: Exception)
    }

    // -------------------- Internal Helpers --------------------

    /**
     * Returns the current status of a file's download (if it was tracked).
     *
     * @param fileName The name of the file.
     * @return Download status as per [DownloadManager] constants.
     */
    private fun getDownloadStatus(fileName: String): Int {
        // Zero matches no DownloadManager status, so a file with no entry falls through to
        // starting a new download.
        var status = 0
        // Entries are matched by title, which downloadFile sets to the file name; the first match
        // wins even if several share the name.
        val c = dm.query(DownloadManager.Query())
        for (i in 0 until c.count) {
            c.moveToPosition(i)
            val titleIndex = c.getColumnIndex(DownloadManager.COLUMN_TITLE)
            val statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (titleIndex >= 0 && statusIndex >= 0) {
                if (fileName == c.getString(titleIndex)) {
                    status = c.getInt(statusIndex)
                    break
                }
            }
        }
        c.close()
        return status
    }

    /**
     * Removes the download entry associated with a file.
     *
     * @param fileName The name of the file.
     */
    private fun removeFileStatus(fileName: String) {
        val c = dm.query(DownloadManager.Query())
        for (i in 0 until c.count) {
            c.moveToPosition(i)
            val titleIndex = c.getColumnIndex(DownloadManager.COLUMN_TITLE)
            val idIndex = c.getColumnIndex(DownloadManager.COLUMN_ID)
            if (titleIndex >= 0 && idIndex >= 0) {
                if (fileName == c.getString(titleIndex)) {
                    val id = c.getLong(idIndex)
                    dm.remove(id)
                    break
                }
            }
        }
        c.close()
    }

    /**
     * Initiates download using Android's DownloadManager.
     *
     * @param url The file URL.
     * @param fileName The target file name.
     * @param target The resolved local [File] destination.
     * @param headers Optional HTTP headers.
     */
    private fun downloadFile(
        url: String,
        fileName: String,
        target: File,
        headers: List<Pair<String, String>>?
    ) {
        // From Android 13 on, a receiver must state whether it is exported; this one is exported
        // because the completion broadcast comes from the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The receiver is registered again on each download; completeDownload unregisters it
            // once no tracked download is left.
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        val request = Request(Uri.parse(url)).apply {
            setAllowedNetworkTypes(Request.NETWORK_WIFI or Request.NETWORK_MOBILE)
            setAllowedOverRoaming(true)
            setTitle(fileName)
            setDescription(fileName)
            setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The destination must match getFilePath so fileExists finds the finished file on
            // later calls.
            setDestinationInExternalFilesDir(
                context,
                android.os.Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            headers?.forEach { addRequestHeader(it.first, it.second) }
        }
        val downloadId = dm.enqueue(request)
        // The id is stored only after enqueue returns it, so the receiver can map the broadcast
        // back to the URL and file.
        runningDownloads.put(downloadId, url to target)
    }

    /**
     * Handles a completed download (either success or failure).
     *
     * @param downloadId The enqueue ID from the DownloadManager.
     * @param success `true` if the download completed successfully, `false` otherwise.
     */
    private fun completeDownload(downloadId: Long, success: Boolean) {
        runningDownloads[downloadId]?.let {
            // The entry is removed before listeners run, so a listener that calls download again
            // for the same file starts fresh.
            runningDownloads.remove(downloadId)
            listeners.forEach { l ->
                if (success)
                    l.onDownloadFinished(it.first, it.second)
                else
                    l.onDownloadError(it.first, UnexpectedException())
            }
        }
        // This runs even if the id was not tracked, and unregistering a receiver that is not
        // registered throws an exception.
        if (runningDownloads.isEmpty()) {
            context.unregisterReceiver(receiver)
        }
    }
}
