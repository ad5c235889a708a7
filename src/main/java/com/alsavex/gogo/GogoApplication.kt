/*
 * Sets up the application: it builds the Kodein dependency graph from the feature modules and
 * wraps the base context in the user's saved locale before the app context is attached. After
 * that, onCreate records the launch and starts loggers, analytics, Bento theming and configuration
 * observation, in that order. The class also gives Coil its app-wide image loader, which can
 * decode SVG.
 */
package com.alsavex.gogo

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.crowdin.platform.Crowdin
import com.crowdin.platform.CrowdinConfig
import com.newrelic.agent.android.NewRelic
import com.alsavex.myportal.loginModuleBase
import com.welriria.bento.theme.Bento
import com.welriria.core.analytics.FirebaseAnalyticsTracker
import com.welriria.core.analytics.LogcatTracker
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.appversion.AppVersion
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.ContextWrapperWithKodein
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.log.FirebaseCrashlyticsLogger
import com.welriria.core.log.LogcatLogger
import com.welriria.core.log.NewRelicLogger
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.base.BaseApplication
import com.welriria.core.utils.ContextUtils
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class GogoApplication : BaseApplication(), DIAware, ImageLoaderFactory {

    /**
     * Built lazily, so the modules are read only on first injection, once applicationContext
     * exists; each feature module is imported into one shared graph.
     */
    override val di = DI.lazy {
        import(loginModuleBase(applicationContext))
        import(loginModule(applicationContext))
        import(myPortalConfigurationsModule(applicationContext))
        import(bookingsModule())
        import(coreModule(this@GogoApplication))
        import(notificationsModule(applicationContext))
        import(packagesModule(applicationContext))
        import(paymentsModule(applicationContext))
        import(ticketsModule())
    }

    /**
     * These delegates resolve from di on first access, and their tags must match the bindings in
     * the imported modules.
     */
    private val appVersion: AppVersion by instance(tag = "DI_APP_VERSION")
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")

    override fun onCreate() {
        super.onCreate()
        // Records the launch before any logging or analytics setup runs.
        appVersion.appExecuted(context = this)
        initLoggers()
        initAnalytics()
        initBento()
        initConfigurationsManager()
    }

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before the application's own graph can use applicationContext, so
        // a separate graph with only coreModule is built on the raw base context just to read the
        // stored locale.
        val component = ContextWrapperWithKodein(base = base) { coreContext ->
            DI.lazy {
                import(coreModule(coreContext))
            }
        }

        val userCatalog: UserCatalog = component.di.direct.instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
        val currentLocale = userCatalog.currentLocale
        val contextWithLocale = ContextUtils.getContextWithLocale(context = base, locale = currentLocale)

        // Passing the locale-wrapped context as the base makes resources resolved through this
        // application follow the user catalog's locale.
        super.attachBaseContext(contextWithLocale)
    }

    private fun initAnalytics() {
        // Events go to both logcat, under the app tag, and Firebase, with the user catalog and
        // catalog configurations supplied from the graph.
        SundioAnalytics.init(
                trackers = listOf(
                        LogcatTracker(GogoConstants.APP_TAG),
                        FirebaseAnalyticsTracker(applicationContext)
                ),
                userCatalog = userCatalog,
                catalogConfigurations = catalogConfigurations
        )
    }

    private fun initLoggers() {
        // The New Relic agent starts with crash reporting on, before SundioLog registers
        // NewRelicLogger alongside logcat and Crashlytics.
        NewRelic.withApplicationToken(
                "YOUR_NEW_RELIC_APPLICATION_TOKEN"
        ).withCrashReportingEnabled(
                true
        ).start(this)

        SundioLog.init(
                loggers = listOf(
                        LogcatLogger(),
                        FirebaseCrashlyticsLogger(),
                        NewRelicLogger()
                )
        )
    }

    private fun initBento() {
        Bento.init(Bento.Brand.GOGO)
    }

    private fun initConfigurationsManager() {
        // Resolves the same tagged binding as catalogConfigurations, but eagerly through
        // di.direct.
        val configurations: CatalogConfigurations = di.direct.instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
        ConfigurationsManager.observe(configurations)
    }

    private fun initCrowdin() {
        Crowdin.init(
                context = applicationContext,
                crowdinConfig = CrowdinConfig.Builder()
                        .withDistributionHash(GogoConstants.CROWDIN_DISTRIBUTION_HASH)
                        .build()
        )
    }

    /**
     * Coil calls this to build the shared loader, which crossfades images and adds the SVG decoder
     * for vector images.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
                .crossfade(enable = true)
                .components(
                        ComponentRegistry
                                .Builder()
                                .add(SvgDecoder.Factory())
                                .build()
                ).build()
    }
}
