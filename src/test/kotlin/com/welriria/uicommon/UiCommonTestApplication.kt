/*
 * Gives Robolectric tests a fixed locale binding and analytics that are set up before any activity
 * starts.
 */
package com.welriria.uicommon

import android.app.Application
import com.welriria.core.DI_CONFIGURATIONS_DEVICE_LOCALE
import com.welriria.core.analytics.LogcatTracker
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.singleton
import java.util.Locale

/**
 * Application for tests of screens built on core's BaseActivity, which reads the locale through
 * the application's DI container (without a stored publication code it is the device locale) and
 * tracks screens through SundioAnalytics (here to logcat).
 */
class UiCommonTestApplication : Application(), DIAware {
    override val di = DI.lazy {
        // A fixed UK locale keeps locale-dependent output the same on every machine, and DI.lazy
        // builds the container on first access.
        bind<Locale>(DI_CONFIGURATIONS_DEVICE_LOCALE) with singleton { Locale.UK }
    }

    override fun onCreate() {
        super.onCreate()
        // Robolectric calls onCreate before each test body, so activities built in a test find
        // analytics ready.
        SundioAnalytics.init(listOf(LogcatTracker("UiCommonTest")), UserCatalog(this), CatalogConfigurations(this))
    }
}
