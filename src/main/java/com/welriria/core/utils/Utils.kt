/*
 * Stateless Android helpers: dp/px conversion by display density, reading an asset into a string,
 * showing and hiding the soft keyboard, naming a caller from the stack trace, looking up a string
 * resource by name, and mapping a wind bearing to a compass label. Asset and stack-trace failures
 * are logged and return an empty string.
 */
package com.welriria.core.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welriria.core.log.SundioLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.math.roundToInt

object Utils {
  private const val TAG = "Utils"
  
  fun dpToPx(dps: Int): Int {
    // The density comes from the system resources, not the app's context. For example, 10 dp at
    // density 2.75 gives 27.5, which rounds to 28 px.
    val resources = Resources.getSystem()
    return (dps * resources.displayMetrics.density).roundToInt()
  }
  
  fun pxToDp(px: Int): Int {
    val resources = Resources.getSystem()
    return (px / resources.displayMetrics.density).roundToInt()
  }
  
  fun getJson(context: Context, strFileName: String): String {
    val buf = StringWriter()
    try {
      // use closes the asset stream even when a read throws.
      context.assets.open(strFileName).use { inputStream ->
          val inputReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
          // Copies in 1024-char chunks until read returns -1, and writes only the chars actually
          // read.
          val bufferForRead = CharArray(1024)
          var charsRead = inputReader.read(bufferForRead)
          while (charsRead != -1) {
            buf.write(bufferForRead, 0, charsRead)
            charsRead = inputReader.read(bufferForRead)
          }
      }
    } catch (ex: IOException) {
      // Anything read before the error is dropped, so callers get the same result as for an empty
      // asset.
      SundioLog.e(TAG, ex, true)
      return ""
    }
    return buf.toString()
  }
  
  fun screenDensity(context: Context): Float {
    val metrics = context.resources.displayMetrics
    return metrics.density
  }
  
  fun hideSoftKeyboard(activity: Activity) {
    val currentFocus = activity.currentFocus
    // With no focused view there is no window token to hide from, so the call does nothing.
    if (currentFocus != null) {
      val inputMethodManager =
        activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
  }
  
  fun showSoftKeyboard(activity: Activity, view: View) {
    val inputMethodManager =
      activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput acts on the focused view, so focus is requested first.
    view.requestFocus()
    inputMethodManager.showSoftInput(view, 0)
  }
  
  @JvmOverloads
  fun getMethodName(depth: Int = 1): String {
    return try {
      val ste = Thread.currentThread().stackTrace
      // The frames up to Thread.getStackTrace (Android's trace starts one frame earlier, in VMStack, the JVM's
      // doesn't), this method and its overload wrapper are skipped, so depth 1 names the caller on both; an index
      // out of range is caught and gives "".
      ste[depth + 2 + ste.indexOfFirst { it.methodName == "getStackTrace" }].methodName!!
    } catch (e: Exception) {
      SundioLog.e(TAG, "getMethodName: " + e.message, true)
      ""
    }
  }
  
  @Throws(Exception::class)
  fun getStringFromResource(
    context: Context,
    variableName: String,
    packageName: String?
  ): String {
    val id = context.resources.getIdentifier(variableName, "string", packageName)
    // getIdentifier returns 0 when the package has no string with that name, and this gives ""
    // instead of a resource lookup.
    return if (id != 0) context.getString(id) else ""
  }
  
  fun getWindDirectionFromBearing(windBearing: Int): String {
    // Because the Int is compared as a Double, the gaps between ranges such as 22.5..22.6 are
    // never hit. Values of 338 or more and of 22 or less, negatives included, map to N. For
    // example, 100 falls in 67.6..112.5 and gives E.
    return when (windBearing.toDouble()) {
      in 337.6..Double.POSITIVE_INFINITY, in Double.NEGATIVE_INFINITY..22.5 -> {
          "N"
      }
      in 22.6..67.5 -> {
          "NE"
      }
      in 67.6..112.5 -> {
          "E"
      }
      in 112.6..157.5 -> {
          "SE"
      }
      in 157.6..202.5 -> {
          "S"
      }
      in 202.6..247.5 -> {
          "SW"
      }
      in 247.6..292.5 -> {
          "W"
      }
      in 292.6..337.5 -> {
          "NW"
      }
      else -> ""
    }
  }
}
