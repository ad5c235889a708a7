package com.welriria.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.welriria.core.extensions.getOrDefault
import com.welriria.core.log.SundioLog
import com.welriria.core.validators.EmailValidator
import com.welriria.core.validators.PhoneNumberValidator

import java.io.File

/**
 * Utility Class to launch generic intents
 *
 */
object IntentUtils {

    // Default packages
    private const val WHATSAPP_PACKAGE = "com.whatsapp"

    // Tag
    private const val TAG = "IntentUtils"


    /**
     * Check if WhatsApp is installed on the device or not
     *
     * @param context Context
     * @return True if WhatsApp is installed. False otherwise
     */
    fun isWhatsAppInstalled(context: Context): Boolean = isPackageInstalled(context, WHATSAPP_PACKAGE)

    /**
     * Open Google Play Store
     *
     * @param context Context
     * @param packageName Package name
     * @return True if App was opened. False otherwise
     */
    fun openGooglePlayApp(context: Context, packageName: String = context.packageName): Boolean {
        // The package name goes into the query unencoded, so a value containing '&' or '#' would
        // change the URL.
        val url = "https://play.google.com/store/apps/details?id=$packageName"
        // This goes through the browser check, so it returns false if no activity handles https
        // links, even when the Play Store is installed.
        return openWebBrowser(context, url)
    }

    /**
     * Open the Google Play application to show the application info
     *
     * @param context Context
     */
    fun openGooglePlayApp(context: Context): Boolean = openGooglePlayApp(context, context.packageName)

    /**
     * Open the phone dialer to immediate call to the number
     *
     * @param context     Context
     * @param phoneNumber Phone number. Format: "+39000000000" or "00000000"
     * @return True is the phone dialer has been opened. False otherwise
     */
    fun openPhoneDialer(context: Context, phoneNumber: String): Boolean {
        // Check phone number
        checkPhoneNumber(phoneNumber)

        // Validate phone number
        if (TextUtils.isEmpty(phoneNumber)) return false

        // Build uri
        val uri = Uri.fromParts("tel", phoneNumber, null)

        // Build intent
        val intent = Intent(Intent.ACTION_DIAL, uri)

        // Open phone dialer
        if (canOpenActivity(context, intent)) {
            // The caller's context is used as is, with no FLAG_ACTIVITY_NEW_TASK added, so a
            // non-activity context may be rejected by startActivity.
            context.startActivity(intent)
            return true
        }

        // checkPhoneNumber only logs. An invalid but non-empty number still reaches the dialer,
        // and only an empty number returns false here.
        return false
    }

    /**
     * Open default web browser with the selected website
     *
     * @param context Context
     * @param url Website url
     * @return True if the web browser was opened. False otherwise
     */
    fun openWebBrowser(context: Context, url: String): Boolean {
        var isBrowserOpened = false
        // isValidUrl also accepts schemes such as file: and content:. The "http" substring test
        // narrows this to links containing http, which includes https.
        if (URLUtil.isValidUrl(url) && url.contains("http")) {
            // Open web browser
            val intent = Intent(Intent.ACTION_VIEW)
            // Uri.parse does not validate; a malformed URL that passed the checks above simply
            // fails to resolve in canOpenActivity.
            intent.data = Uri.parse(url)
            if (canOpenActivity(context, intent)) {
                context.startActivity(intent)
                isBrowserOpened = true
            }
        }
        return isBrowserOpened
    }

    /**
     * Open WhatsApp and send a message to the corresponding phone number
     *
     * @param context     Context
     * @param phoneNumber Phone number. WhatsApp preferred format: "00000000000". Example "0000000001"
     * @return True if the WhatsApp chat has been opened. False otherwise
     */
    fun openWhatsApp(context: Context, phoneNumber: String): Boolean {
        // Check phoneNumber
        checkPhoneNumber(phoneNumber)

        // result is always overwritten by openWebBrowser; a false result means no browser resolved
        // the link, not that the number was rejected.
        var result = false

        // Build url
        val uri = Uri.parse("https://api.whatsapp.com/send")

        val builder: Uri.Builder = uri.buildUpon()
        // appendQueryParameter encodes the value, so "+31 6" is sent as "%2B31%206" and the number
        // reaches the page unchanged.
        builder.appendQueryParameter("phone", phoneNumber)

        val url = builder.toString()

        // Open the chat through the web browser
        result = openWebBrowser(context, url)
        return result
    }

    /**
     * Open the mail client.
     *
     * @param context       Context
     * @param recipients    Email recipients
     * @param recipientsCC  Email carbon copy (cc) recipients
     * @param recipientsCCO Email blind carbon copy (cco) recipients
     * @param subject       Subject email
     * @param text          Email text
     * @return Success or fail
     */
    fun openMail(
        context: Context,
        recipients: List<String>,
        recipientsCC: List<String> = emptyList(),
        recipientsCCO: List<String> = emptyList(),
        subject: String? = null,
        text: String? = null,
    ): Boolean {
        var result = false

        // Build intent
        val intent = Intent(Intent.ACTION_SENDTO)
        // A bare "mailto:" keeps ACTION_SENDTO limited to email clients; recipients travel in the
        // extras below, not in the URI.
        intent.data = Uri.parse("mailto:")

        // Recipients
        if (recipients.isNotEmpty()) {
            for (recipient in recipients) {
                // Validation only logs. Invalid addresses are still passed on, and the Boolean
                // from checkEmailAddress is ignored.
                checkEmailAddress(recipient)
            }
            // EXTRA_EMAIL, EXTRA_CC and EXTRA_BCC expect a String array, not a List, so each list
            // is converted.
            intent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        }
        // Recipients CC
        if (recipientsCC.isNotEmpty()) {
            for (recipient in recipientsCC) {
                checkEmailAddress(recipient)
            }
            intent.putExtra(Intent.EXTRA_CC, recipientsCC.toTypedArray())
        }

        // Recipients CCO
        if (recipientsCCO.isNotEmpty()) {
            for (recipient in recipientsCCO) {
                checkEmailAddress(recipient)
            }
            intent.putExtra(Intent.EXTRA_BCC, recipientsCCO.toTypedArray())
        }

        // Subject
        if (subject.isNullOrBlank() == false) intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // Text
        if (text.isNullOrBlank() == false) intent.putExtra(Intent.EXTRA_TEXT, text)

        // Start activity
        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            // True means a mail activity was started, not that a message was sent.
            result = true
        }

        return result
    }

    /**
     * Share a text message
     *
     * @param context     Context
     * @param text        Text body
     * @param textPreview Text preview
     * @return Success or fail
     */
    fun shareText(
        context: Context,
        text: String,
        textPreview: String? = null,
    ): Boolean {
        var result = false

        // Build intent
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The type is required for ACTION_SEND to resolve; without it canOpenActivity would find
        // no text targets.
        intent.type = "text/plain"

        // Title
        textPreview?.let {
            intent.putExtra(Intent.EXTRA_TITLE, it)
        }

        if (canOpenActivity(context, intent)) {
            // The check runs on the bare intent, but the chooser wrapper is what gets started. A
            // null chooser title uses the system default.
            context.startActivity(Intent.createChooser(intent, null))
            result = true
        }

        return result
    }

    /**
     * Share a file
     *
     * @param context               Context
     * @param file                  File
     * @param fileProviderAuthority File provider authority
     * @param text                  Text body
     * @param textPreview           Text preview
     * @return Success or fail
     */
    fun shareFile(
        context: Context,
        file: File,
        fileProviderAuthority : String,
        text: String? = null,
        textPreview: String? = null,
    ): Boolean {
        var result = false

        // Generate uri
        var uri: Uri? = null
        try {
            // Throws IllegalArgumentException when the file lies outside the paths configured for
            // this authority. That failure leaves uri null and the method returns false.
            uri = FileProvider.getUriForFile(context, fileProviderAuthority, file)
        } catch (e: IllegalArgumentException) {
            // The file is not managed by the FileProvider
            SundioLog.e(TAG, "The selected file can't be shared: ${file.absolutePath}", true)
        }

        if (uri != null) {
            // Build intent
            val intent = Intent().setAction(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, context.contentResolver.getType(uri))
                .putExtra(Intent.EXTRA_STREAM, uri)

            // Text
            if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
            // Title
            textPreview?.let {
                intent.putExtra(Intent.EXTRA_TITLE, it)
            }

            if (canOpenActivity(context, intent)) {
                // The read grant on the inner intent is carried through the chooser to the app the
                // user picks.
                context.startActivity(Intent.createChooser(intent, null))
                result = true
            }
        }

        return result
    }

    /**
     * Open a file using the device default app to open the file
     *
     * @param context               Context
     * @param file                  File
     * @param fileProviderAuthority File provider authority
     * @return Success or fail
     */
    fun openFile(
        context: Context,
        file: File,
        fileProviderAuthority : String,
    ): Boolean {
        var result = false

        // Build uri
        var uri: Uri? = null
        try {
            uri = FileProvider.getUriForFile(context, fileProviderAuthority, file)
        } catch (e: IllegalArgumentException) {
            // The file is not managed by the FileProvider
            SundioLog.e(TAG, "The selected file can't be shared: ${file.absolutePath}", true)
        }

        if (uri != null) {
            // Resolve the mime type from the file extension
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // Unknown or missing extensions give null. For example, "report.PDF" can miss, because
            // the lookup is case-sensitive.
            val mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            // Check if must be of type or not
            val intent = if (mimeType != null) {
                val temp = Intent(Intent.ACTION_VIEW)
                temp.setDataAndType(uri, mimeType)
                temp
            } else {
                // No type because the mime type is unknown
                Intent(Intent.ACTION_VIEW, uri)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            if (canOpenActivity(context, intent)) {
                context.startActivity(intent)
                result = true
            }
        }

        return result
    }

    /**
     * Open maps app and navigate to the coordinates location
     *
     * @param context   Context
     * @param label     Marker label
     * @param latitude  Latitude
     * @param longitude Longitude
     * @return Success or fail
     */
    fun openMaps(
        context: Context,
        label: String,
        latitude: Double,
        longitude: Double,
    ): Boolean {
        var result = false
        // The label goes into the URI unencoded. Parentheses or '&' in it can break the query. The
        // coordinates are used in Double.toString form, e.g. "52.37".
        val uri = String.format(
            "geo:0,0?q=%s,%s(%s)", latitude.toString(), longitude.toString(), label.getOrDefault()
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            result = true
        }
        return result
    }

    /**
     * Open maps and navigate to the address
     *
     * @param context Context
     * @param address Address
     * @return Success or fail
     */
    fun openMaps(
        context: Context,
        address: String,
    ): Boolean {
        var result = false

        // Build uri and intent
        val uri = String.format("geo:0,0?q=%s", address)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        // Validate intent
        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            result = true
        }
        return result
    }

    /**
     * Open application settings
     *
     * @param context Context
     * @return True is the activity was opened. False otherwise
     */
    fun openAppSettings(context: Context): Boolean {
        var result = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets a non-activity context start this screen. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep it from lingering once the user leaves.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            result = true
        }
        return result
    }

    /**
     * Open location settings
     *
     * @param context Context
     * @return True is the activity was opened. False otherwise
     */
    fun openLocationSettings(context: Context): Boolean {
        var result = false
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            result = true
        }
        return result
    }

    /**
     * Create an intent to pick image
     *
     * @param fragment Fragment
     * @param resultLauncher Result Launcher
     * @return True if the file picker has been opened. False otherwise
     */
    fun openFileImagePicker(fragment: Fragment, resultLauncher: ActivityResultLauncher<Intent>): Boolean {
        // Create get file image picker intent
        val intent = getFileImagePickerIntent()
        var result = false

        // requireContext throws IllegalStateException if the fragment is not attached.
        if (canOpenActivity(fragment.requireContext(), intent)) {
            resultLauncher.launch(intent)
            result = true
        }
        return result
    }

    /**
     * Create an intent to pick image
     *
     * @param activity Activity
     * @param resultLauncher Result Launcher
     * @return True if the file picker has been opened. False otherwise
     */
    fun openFileImagePicker(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>): Boolean {
        // Create get file image picker intent
        val intent = getFileImagePickerIntent()
        var result = false

        if (canOpenActivity(activity, intent)) {
            resultLauncher.launch(intent)
            result = true
        }
        return result
    }

    /**
     * Gets an intent to open a file image picker
     *
     * @return Intent
     */
    private fun getFileImagePickerIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        return intent
    }

    /**
     * Open the camera
     *
     * @param activity Activity
     * @param resultLauncher Result Launcher
     * @param photoUri Photo uri
     * @return If the camera was opened or not
     */
    fun openCamera(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>, photoUri: Uri): Boolean {
        val intent = getCameraIntent(photoUri)
        var result = false

        if (canOpenActivity(activity, intent)) {
            resultLauncher.launch(intent)
            result = true
        }

        return result
    }

    /**
     * Open the camera
     *
     * @param fragment Fragment
     * @param resultLauncher Result Launcher
     * @param photoUri Photo uri
     * @return If the camera was opened or not
     */
    fun openCamera(fragment: Fragment, resultLauncher: ActivityResultLauncher<Intent>, photoUri: Uri): Boolean {
        val intent = getCameraIntent(photoUri)
        var result = false

        if (canOpenActivity(fragment.requireContext(), intent)) {
            resultLauncher.launch(intent)
            result = true
        }

        return result
    }

    /**
     * Open an intent url in an external app
     *
     * @param activity Activity
     * @param url      Intent url
     * @return Success or fail
     */
    fun openExternalApp(activity: Activity, url: String): Boolean {
        var success = false
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // Only allow activities that can be opened from a link
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector keeps a parsed intent: URL from naming an
            // explicit target. Only browsable activities resolved implicitly can open.
            intent.component = null
            intent.selector = null
            // Any URI permission grant flags embedded in the URL are stripped, so the opened app
            // gets no access to this app's content.
            intent.flags = intent.flags and (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // No canOpenActivity check here; an unresolvable intent throws
            // ActivityNotFoundException, which the catch turns into false.
            activity.startActivity(intent)
            success = true
        } catch (e: Exception) {
            // The url could not be parsed or opened
        }
        return success
    }

    /**
     * Get Intent for Camera
     * @param photoUri Photo uri
     * @return Camera intent
     */
    private fun getCameraIntent(photoUri: Uri): Intent {
        // Build intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera write the full image to photoUri, and the result intent
        // then usually carries no bitmap.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Only a read grant is added, yet the camera has to write to photoUri. Whether it can
        // depends on the URI and the provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return intent
    }

    /**
     * Check if there is an activity that can handle the intent
     *
     * @param context Context
     * @param intent  Intent to start
     * @return True if I can use this intent. False otherwise
     */
    private fun canOpenActivity(context: Context, intent: Intent): Boolean {
        val appPackageManager: PackageManager = context.packageManager
        // On Android 11 and later, package visibility rules can make this return null for
        // installed apps unless the manifest declares queries.
        val ret = intent.resolveActivity(appPackageManager) != null
        return ret
    }

    /**
     * Check if the package is installed in the device or not
     *
     * @param context     Context
     * @param packageName Package name
     * @return Boolean
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        var isAppInstalled = false
        try {
            val packageManager = context.packageManager
            // Get information if the package is installed or not
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            isAppInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            // Package not found
            SundioLog.e(TAG, e, false)
        }
        return isAppInstalled
    }

    /**
     * Check email address
     *
     * @param value Email address to check
     * @return True if the email address is valid. False otherwise
     */
    private fun checkEmailAddress(value: String): Boolean {
        // Validate email
        val ret = EmailValidator().isValid(value)
        if (ret == false) SundioLog.e(TAG, "Invalid email $value,")
        return ret
    }

    /**
     * Check phone number
     *
     * @param value Phone number to check
     * @return True if the phone number is valid. False otherwise
     */
    private fun checkPhoneNumber(value: String): Boolean {
        // Validate phone number
        val ret = PhoneNumberValidator().isValid(value)
        if (ret == false) SundioLog.e(TAG, "Invalid phone number $value,")
        return ret
    }
}
