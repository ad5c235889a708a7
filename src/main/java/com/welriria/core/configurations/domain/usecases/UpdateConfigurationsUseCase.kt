/*
 * Decides what the app must do after refreshing remote configurations. process clears stored
 * configurations when the app version changed, then runs the update and records the new app
 * version on success. It also compares the publication code read before and after the update. The
 * chosen action is merged in buildResultAction with the manager's OnConfigurationChangedResult,
 * and the result is always a Success.
 */
package com.welriria.core.configurations.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.exceptions.UpdateConfigurationsException
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.manager.OnConfigurationChangedResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.log.SundioLog

class UpdateConfigurationsUseCase(
    private val configurationsManager: ConfigurationsManager,
    private val userCatalog: UserCatalog,
    dispatcherProvider: DispatcherProvider
): UseCase<UpdateConfigurationsUseCase.Params, UpdateConfigurationsUseCase.Action>(dispatcherProvider) {
    override val name = "UpdateConfigurationsUseCase"

    /**
     * process itself picks only ACTION_NOTHING, ACTION_RESTART or ACTION_BLOCK;
     * ACTION_FORCE_LOGOUT_AND_RESTART comes only from the manager's result in buildResultAction.
     */
    enum class Action {
        ACTION_NOTHING,
        ACTION_RESTART,
        ACTION_FORCE_LOGOUT_AND_RESTART,
        ACTION_BLOCK,
    }

    data class Params(
        val currentAppVersionName: String,
        val appVersionChanged: Boolean,
    )

    /**
     * Read once when the use case is built, before any process call can run setCurrentAppVersion.
     * A null or blank value later forces ACTION_RESTART after a successful update.
     */
    private val userCatalogAppVersion = userCatalog.getCurrentAppVersion()

    override suspend fun process(params: Params): Result<Action> {
        val (currentAppVersionName, appVersionChanged) = params
        /**
         * Read before the clear and the update so it can be compared with the code resolved
         * afterwards; a different code leads to ACTION_RESTART.
         */
        val userCatalogPublicationCode = userCatalog.getCurrentPublicationCodeOrNull()

        if (appVersionChanged) configurationsManager.clearConfigurations()

        /**
         * Any exception from updateConfigurations counts as a failed update with a NOTHING change
         * result, so process does not throw for it.
         */
        val (configurationsUpdated: Boolean, configurationsChangedResult: OnConfigurationChangedResult)
                = try {
            configurationsManager.updateConfigurations()
        }
        catch (e: Exception) {
            false to OnConfigurationChangedResult.NOTHING
        }

        /**
         * The version is stored only after a successful update, so a failed update leaves the
         * previously stored version in place.
         */
        if (configurationsUpdated && appVersionChanged && currentAppVersionName.isNotBlank()) {
            userCatalog.setCurrentAppVersion(currentAppVersionName)
        }

        val configurationsAvailable = configurationsManager.getAllPublicationCodes().isNotEmpty()

        val currentPublicationCode = userCatalog.getCurrentPublicationCodeOrNull()
        /**
         * On success it blocks if no publication code or no configurations remain, restarts if no
         * version was stored before or the code changed, and otherwise does nothing. On failure it
         * blocks only when no configurations exist at all, and otherwise keeps the existing ones.
         */
        return when {
            configurationsUpdated -> when {
                currentPublicationCode.isNullOrBlank() || !configurationsAvailable -> {
                    val e = UpdateConfigurationsException(
                        "update success but we don't have a current publication code or configurations after update"
                    )
                    SundioLog.e(name, e, true)
                    buildResultAction(Action.ACTION_BLOCK, configurationsChangedResult)
                }
                userCatalogAppVersion.isNullOrBlank() || userCatalogPublicationCode != currentPublicationCode -> {
                    buildResultAction(Action.ACTION_RESTART, configurationsChangedResult)
                }

                else -> {
                    buildResultAction(Action.ACTION_NOTHING, configurationsChangedResult)
                }
            }

            !configurationsAvailable -> {
                val e = UpdateConfigurationsException(
                    "update fails and configurations aren't available"
                )
                SundioLog.e(name, e, true)
                buildResultAction(Action.ACTION_BLOCK, configurationsChangedResult)
            }

            else -> buildResultAction(Action.ACTION_NOTHING, configurationsChangedResult)
        }
    }

    /**
     * NOTHING keeps the desired action. RESTART keeps FORCE_LOGOUT and turns every other action
     * into ACTION_RESTART, so desired ACTION_BLOCK with RESTART yields ACTION_RESTART.
     * FORCE_LOGOUT_AND_RESTART overrides every action.
     */
    private fun buildResultAction(
        useCaseDesiredAction: Action,
        onConfigurationChangedResult: OnConfigurationChangedResult
    ): Result<Action> {

        // Condition priority [DESC]:
        // FORCE_LOGOUT_AND_RESTART > RESTART > NOTHING
        val action = when (onConfigurationChangedResult) {
            OnConfigurationChangedResult.NOTHING -> when (useCaseDesiredAction) {
                Action.ACTION_NOTHING -> Action.ACTION_NOTHING
                else -> useCaseDesiredAction
            }
            OnConfigurationChangedResult.RESTART -> when (useCaseDesiredAction) {
                Action.ACTION_FORCE_LOGOUT_AND_RESTART -> Action.ACTION_FORCE_LOGOUT_AND_RESTART
                else -> Action.ACTION_RESTART
            }
            OnConfigurationChangedResult.FORCE_LOGOUT_AND_RESTART -> Action.ACTION_FORCE_LOGOUT_AND_RESTART
        }

        return Result.Success(action)
    }

}
