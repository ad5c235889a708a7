/*
 * Checks AppStatus.needShowMessage on sample statuses. The status text's case does not matter. An
 * informative status needs a non-blank message, while the blocking statuses show one even with
 * empty text. An unrecognised status and the built default show none.
 */
package com.alsavex.myportal.modules.splash

import com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which Remote Config app statuses stop the start with a message.
 */
class AppStatusRulesTest {

    @Test
    fun messageShownForBlockingStatusesAndNonBlankInformation() {
        // A message of only spaces counts as blank, so an informative status with it shows
        // nothing.
        assertFalse(AppStatus("informative", "  ").needShowMessage())
        assertTrue(AppStatus("Informative", "Maintenance tonight").needShowMessage())
        assertTrue(AppStatus("must update", "").needShowMessage())
        assertTrue(AppStatus("ACCESS DENIED", "").needShowMessage())
        assertFalse(AppStatus("unknown", "text").needShowMessage())
        assertFalse(AppStatus.buildDefault().needShowMessage())
    }
}
