/*
 * Checks AppVersion's install, upgrade and downgrade detection against the version name
 * Robolectric reports for the package. It also checks the ordering, comparison, printing and
 * parsing of SemVer. install changes that version name in place, so the next AppVersion call sees
 * a new build, while AppVersionPreferences keeps the version recorded earlier.
 */
package com.welriria.core.appversion

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welriria.core.CoreTestApplication
import com.welriria.core.classes.SemVer
import com.welriria.core.classes.SemVerComparator
import com.welriria.core.classes.toSemVer
import com.welriria.core.classes.toSemVerOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Core's own application: the app records its launch version at its start
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class AppVersionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val appVersion = AppVersion(AppVersionPreferences(context))

    /**
     * Edits the shadow's package info directly, so getCurrent reads the new name without a
     * reinstall.
     */
    private fun install(versionName: String) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = versionName
    }

    @Test
    fun upgradeIsSeenOnlyAfterTheInstalledVersionGrows() {
        install("1.9.0")
        assertTrue(appVersion.hasBeenInstalled(context))
        assertFalse(appVersion.hasBeenUpgraded(context))
        assertNull(appVersion.getPrevious(context))

        // The 1.9.0 seen by the checks above is kept as the previous version, so moving to 1.10.0
        // counts as an upgrade.
        install("1.10.0")
        assertTrue(appVersion.hasBeenUpgraded(context))
        assertFalse(appVersion.hasBeenInstalled(context))
        assertEquals(SemVer(1, 9, 0), appVersion.getPrevious(context))
        assertEquals(SemVer(1, 10, 0), appVersion.getCurrent(context))

        // A patch release is an upgrade, unless only major and minor are compared.
        install("1.10.3")
        assertTrue(appVersion.hasBeenUpgraded(context))
        // By now the stored version is 1.10.0. The default comparator sees patch 0 below 3, while
        // MINOR compares 1.10 with 1.10 and finds them equal.
        assertFalse(appVersion.hasBeenUpgraded(context, SemVerComparator(SemVer.Version.MINOR)))
    }

    @Test
    fun downgradeIsNotAnUpgrade() {
        install("3.0.0")
        // appExecuted records 3.0.0 explicitly before the lower build appears.
        appVersion.appExecuted(context)
        install("2.9.9")

        assertFalse(appVersion.hasBeenUpgraded(context))
        assertEquals(SemVer(3, 0, 0), appVersion.getPrevious(context))
    }

    @Test
    fun versionsCompareNumericallyPartByPart() {
        // Ordering is numeric per part, so 1.9.10 follows 1.9.9 although it would sort first as a
        // string. "2" parses as 2.0.0.
        val sorted = listOf("1.10.0", "2", "1.9.10", "1.9.9").map { it.toSemVer() }.sorted()

        assertEquals(listOf("1.9.9", "1.9.10", "1.10.0", "2.0.0"), sorted.map { it.toString() })
        // MAJOR looks at the first part only, so 1 against 1 gives 0 even though the minors
        // differ.
        assertEquals(0, SemVerComparator(SemVer.Version.MAJOR).compare(SemVer(1, 2, 0), SemVer(1, 9, 3)))
        assertEquals("2.5", SemVer(2, 5, 9).toString(SemVer.Version.MINOR))
    }

    @Test
    fun parsingKeepsTheLeadingDigitsOfThePatchAndRejectsTheRest() {
        // Trailing text after the patch digits is dropped. A prefix, a patch with no digits, a
        // negative part or a null string gives null.
        assertEquals(SemVer(1, 2, 3), "1.2.3-beta".toSemVer())
        assertNull("v1.2.3".toSemVerOrNull())
        assertNull("1.2.beta".toSemVerOrNull())
        assertNull("1.-2.0".toSemVerOrNull())
        assertNull((null as String?).toSemVerOrNull())
    }
}
