/*
 * Builds the Kodein DI modules that supply this app's implementations of interfaces and values
 * used by shared library modules, each keyed by a string tag. Every binding hands construction to
 * a factory that receives the binding scope (`this`), and some factories first take the captured
 * Context. `singleton` bindings build their object once, on first request, and reuse it;
 * `provider` bindings build a new one on every request. The modules only take effect once imported
 * into a DI container, and consumers must ask with exactly these tags and types.
 */
package com.alsavex.gogo

import android.content.Context
import android.net.Uri
import com.alsavex.gogo.common.GogoMyPortalComposableResources
import com.alsavex.gogo.configurations.GogoExternalPaymentsConfigurations
import com.alsavex.gogo.modules.data.GogoApiParams
import com.alsavex.gogo.modules.login.domain.usecases.GogoLogoutUseCase
import com.alsavex.gogo.modules.login.domain.validators.GogoResetPasswordLinkValidator
import com.alsavex.gogo.modules.login.domain.validators.GogoVerifyAccountLinkValidator
import com.alsavex.gogo.modules.packages.GogoPackagesComposableResources
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.core.appversion.AppVersion
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.data.ConfigurationsDataProvider
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.presentation.base.ForceLogoutNavigator
import com.welriria.core.validators.Validator
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.payments.payments.data.PaymentsDataProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with
import java.util.Locale

/**
 * The `context` argument is captured by the closures, so factories that take it receive the same
 * Context given to `coreModule`.
 */
fun coreModule(context: Context) = DI.Module("coreModule") {
    bind<ApiParams>("DI_DATAPROVIDER_API_PARAMS") with singleton {
        GogoApiParamsFactory(this)
    }
    bind<ForceLogoutNavigator>("DI_FORCE_LOGOUT_NAVIGATOR") with singleton {
        GogoNavigatorFactory(this)
    }
    // `loginModule` binds LogoutUseCase too, under a different tag, so both can sit in one
    // container. Being a provider, each retrieval runs `LogoutUseCaseProvider` again and yields a
    // fresh use case.
    bind<LogoutUseCase>("DI_FORCE_LOGOUT_LOGOUT_USE_CASE") with provider {
        LogoutUseCaseProvider(this)
    }
    // This and the packages analytics binding are both plain String bindings, and only their tags
    // tell them apart.
    bind<String>("DI_CONFIGURATIONS_APP_CONTACT_DOMAIN") with singleton {
        AppNameProvider(this)
    }
    bind<Locale>("DI_CONFIGURATIONS_DEVICE_LOCALE") with singleton {
        DefaultLocaleProvider(this)
    }
    bind<ConfigurationsDataProvider>("DI_CONFIGURATIONS_DATA_PROVIDER") with provider {
        // The factory is called with the Context, and its result is then applied to the binding
        // scope, a two-step call also used by the other Context-taking factories here.
        ConfigurationsDataProviderFactory(context)(this)
    }
    bind<UserCatalog>("DI_CONFIGURATIONS_USER_CATALOG") with singleton {
        UserCatalogFactory(context)(this)
    }
    bind<UserCatalogPreferences>("DI_CONFIGURATIONS_USER_CATALOG_PREFERENCES") with singleton {
        UserCatalogPreferencesFactory(context)(this)
    }
    bind<CatalogConfigurations>("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS") with singleton {
        CatalogConfigurationsFactory(context)(this)
    }
    // A provider, so the manager is rebuilt per request, while the catalog and preference objects
    // above it stay singletons.
    bind<ConfigurationsManager>("DI_CONFIGURATIONS_MANAGER") with provider {
        ConfigurationsManagerProvider(this)
    }
    bind<AppVersion>("DI_APP_VERSION") with provider {
        AppVersionProvider(context)(this)
    }
    // A constant binding, whose type Kodein infers from the value: here Boolean `false`.
    constant("DI_DATA_MODULE_IS_DEBUG") with false
}

fun myPortalConfigurationsModule(applicationContext: Context) =
    DI.Module(name = "myPortalConfigurationsModule") {
        // The singleton returns the captured application Context, so every request under this tag
        // gets that same object.
        bind<Context>("DI_CONFIG_APPLICATION_CONTEXT") with singleton {
            applicationContext
        }
        bind<MyPortalNavigator>("DI_CONFIG_NAVIGATOR") with singleton {
            MyPortalConfigurationsNavigatorBinding(this)
        }
        bind<String>("DI_CONFIG_FILE_PROVIDER_AUTHORITY") with singleton {
            // The file provider authority is the application ID taken from BuildConfig.
            BuildConfig.APPLICATION_ID
        }
        bind<ExternalPaymentsConfigurations>("DI_CONFIG_EXTERNAL_PAYMENTS_CONFIGURATIONS") with singleton {
            MyPortalConfigurationsExternalPaymentsBinding(applicationContext)(this)
        }
        bind<MyPortalComposableResources>("DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES") with singleton {
            MyPortalConfigurationsComposableResourcesBinding(this)
        }
    }

fun packagesModule(applicationContext: Context) = DI.Module(name = "packagesSearchModule") {
    bind<PackagesNavigator>("DI_PACKAGES_MODULE_NAVIGATOR") with singleton {
        // `GogoNavigatorFactory` also backs the ForceLogoutNavigator binding, but each singleton
        // binding calls it separately, so each tag gets its own navigator instance.
        GogoNavigatorFactory(this)
    }
    bind<PackagesConfigurations>("DI_PACKAGES_MODULE_CONFIGURATIONS") with singleton {
        PackagesConfigurationsFactory(applicationContext)(this)
    }
    // Packages analytics receive this app's tracking query under a plain String binding, so the
    // tag alone separates it from other String bindings.
    bind<String>("DI_PACKAGES_ANALYTICS_PARAMS") with singleton {
        PackagesUtmQuery(this)
    }
    bind<PackagesComposableResources>("DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES") with singleton {
        GogoPackagesResourcesFactory(this)
    }
}

fun paymentsModule(applicationContext: Context) = DI.Module(name = "paymentsModule") {
    bind<PaymentsDataProvider>("DI_PAYMENTS_MODULE_DATA_PROVIDER") with provider {
        // A provider, so every lookup builds a new payments data provider from the application
        // Context.
        PaymentsDataProviderFactory(applicationContext)(this)
    }
    // The deep-link host constant is the same string as the app's package name.
    constant("DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST") with "com.alsavex.gogo"
}

/**
 * The two Validator<Uri> bindings share a type and differ only by tag. Asking without a tag cannot
 * pick between them.
 */
fun loginModule(applicationContext: Context) = DI.Module(name = "loginModule") {
    bind<Validator<Uri>>("DI_LOGIN_MODULE_VERIFY_ACCOUNT_LINK_VALIDATOR") with singleton {
        LoginModuleVerifyAccountLinkValidatorBinding(this)
    }
    bind<Validator<Uri>>("DI_LOGIN_MODULE_RESET_PASSWORD_VALIDATOR") with singleton {
        LoginModuleResetPasswordLinkValidatorBinding(this)
    }
    bind<LogoutUseCase>("DI_LOGIN_MODULE_LOGOUT_USE_CASE") with provider {
        LoginModuleLogoutUseCaseProvider(applicationContext)(this)
    }
    constant("DI_LOGIN_MODULE_AUTO_SIGN_IN_ENCRYPTION_KEY") with "YOUR_AUTO_SIGN_IN_ENCRYPTION_KEY"
}

fun notificationsModule(applicationContext: Context) = DI.Module("notificationsModule") {
    // The module body is handed to `NotificationsModule`, which adds its bindings through the
    // builder passed as `this`.
    NotificationsModule(this)
}

fun bookingsModule() = DI.Module("bookingsModule") {
    // The bookings bindings come from `BookingsModuleBindings`, and this module takes no Context.
    BookingsModuleBindings(this)
}

fun ticketsModule() = DI.Module("ticketsModule") {
    // As with bookings, `TicketsModule` fills this module through the builder it receives.
    TicketsModule(this)
}
