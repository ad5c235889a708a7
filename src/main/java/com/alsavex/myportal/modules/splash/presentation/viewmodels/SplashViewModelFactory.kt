/*
 * Builds a SplashViewModel by hand, wiring its use cases and data providers from the Application,
 * an optional deep-link Uri and instances pulled from the Kodein container. The logout use case,
 * user catalog and configurations manager come from DI and are shared between the splash use case,
 * the login data provider and the view model itself. Any other ViewModel class is rejected with an
 * exception.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.DeepLinkFactory
import com.alsavex.myportal.modules.login.domain.usecases.AutoLoginUseCase
import com.alsavex.myportal.modules.login.domain.usecases.VerifyAccountUseCase
import com.alsavex.myportal.modules.splash.domain.usecases.SplashUseCase
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usecases.UpdateConfigurationsUseCase
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.extensions.versionName
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SplashViewModelFactory(
	private val application: Application,
	private val deepLinkUri: Uri?,
	private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
) : ViewModelProvider.Factory, DIAware {
	/**
	 * The tagged instance delegates below resolve through this container, so they are first
	 * fetched when create reads them.
	 */
	override val di: DI by closestDI(application)
	// Login Module
	private val logoutUseCase: LogoutUseCase by instance(tag = "DI_LOGIN_MODULE_LOGOUT_USE_CASE")
	// Configurations Module
	private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
	private val configurationsManager: ConfigurationsManager by instance(tag = "DI_CONFIGURATIONS_MANAGER")

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass == SplashViewModel::class.java) {
			// Preferences, providers and use cases are built anew on each create call; only the
			// DI-resolved objects are shared.
			val preferences = MyPortalPreferences(application)
			val loginDataProvider = LoginDataProvider(application, userCatalog)
			val usersDataProvider = UsersDataProvider(application)
			val deepLinkFactory = DeepLinkFactory()
			val appVersionName = application.versionName()
			// SplashUseCase gets DefaultDispatcherProvider directly, while its nested use cases
			// get the constructor's dispatchers.
			val splashUseCase = SplashUseCase(
				application,
				logoutUseCase,
				UpdateConfigurationsUseCase(configurationsManager, userCatalog, dispatchers),
				GetUserSelfUseCase(usersDataProvider, dispatchers),
				DefaultDispatcherProvider
			)
			// Both login use cases share the same LoginDataProvider instance.
			val verifyAccountUseCase = VerifyAccountUseCase(loginDataProvider, dispatchers)
			val autoLoginUseCase = AutoLoginUseCase(loginDataProvider, dispatchers)

			// The unchecked cast holds because this branch runs only when modelClass equals
			// SplashViewModel.
			@Suppress("UNCHECKED_CAST")
			return SplashViewModel(
				application,
				appVersionName,
				deepLinkUri,
				deepLinkFactory,
				userCatalog,
				preferences,
				splashUseCase,
				verifyAccountUseCase,
				autoLoginUseCase,
				logoutUseCase
			) as T
		}

		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
