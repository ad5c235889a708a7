/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
 * (com.google.firebase:firebase-config), which no registry serves. Only the members the app calls.
 *
 * The console's part is played by a JSON values file ({"key": "value", ...}): the file named by the
 * system property "firebase.remoteconfig.values", else stubs/remote-config/values.json under the
 * working directory. No file means the console holds no parameters, so the defaults apply.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Values come from the last activated fetch, else from the in-app defaults, else "". A fetch reads
 * the values file only when the minimum fetch interval of the settings has passed since the last
 * one; otherwise the values fetched before are kept.
 */
class FirebaseRemoteConfig private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val resources = context.resources

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * Reads the defaults from an XML resource of entries (key, value), as the real SDK does.
     */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        val values = mutableMapOf<String, String>()
        resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            values[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        defaults = values
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Fetches (honouring the minimum fetch interval) and activates; true when the active values
     * changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // Fetches and activates on the calling thread and returns an already finished Task, where
        // the real SDK completes it later in the background.
        return try {
            fetch()
            Tasks.forResult(activate())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getString(key: String): String =
        readMap(PREF_ACTIVE)[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    private fun fetch() {
        val now = System.currentTimeMillis()
        val lastFetch = preferences.getLong(PREF_LAST_FETCH_MILLIS, 0L)
        val intervalMillis = settings.minimumFetchIntervalInSeconds * 1000
        if (lastFetch > 0 && now - lastFetch < intervalMillis) {
            return
        }
        val fetched = consoleValuesFile()?.takeIf { it.isFile }?.readText()?.let { jsonToMap(JSONObject(it)) }
            ?: emptyMap()
        preferences.edit()
            .putString(PREF_FETCHED, JSONObject(fetched).toString())
            .putLong(PREF_LAST_FETCH_MILLIS, now)
            .apply()
    }

    private fun activate(): Boolean {
        val fetched = readMap(PREF_FETCHED)
        if (fetched == readMap(PREF_ACTIVE) && preferences.contains(PREF_ACTIVE)) {
            return false
        }
        preferences.edit().putString(PREF_ACTIVE, JSONObject(fetched).toString()).apply()
        return true
    }

    private fun readMap(preference: String): Map<String, String> =
        preferences.getString(preference, null)?.let { jsonToMap(JSONObject(it)) } ?: emptyMap()

    private fun jsonToMap(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.get(it).toString() }

    private fun consoleValuesFile(): File? =
        (System.getProperty(VALUES_FILE_PROPERTY) ?: DEFAULT_VALUES_FILE).let { File(it) }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        const val VALUES_FILE_PROPERTY = "firebase.remoteconfig.values"
        private const val DEFAULT_VALUES_FILE = "stubs/remote-config/values.json"

        private const val PREFS_NAME = "firebase_remote_config_stand_in"
        private const val PREF_FETCHED = "fetched"
        private const val PREF_ACTIVE = "active"
        private const val PREF_LAST_FETCH_MILLIS = "lastFetchMillis"

        // Keyed by the app's context: FirebaseApps are equal by name, and a new process's app is a new one.
        private val instances = java.util.WeakHashMap<Context, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.applicationContext) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }
}
