/*
 * Opens the participant group link for the current bottom sheet content in the in-app browser,
 * using the navigator and context it holds.
 */
package com.welriria.packages.search.presentation.composable

import android.content.Context

import com.welriria.packages.PackagesNavigator
import com.welriria.packages.configurations.PackagesConfigurations

internal class OpenParticipantGroupAction(
    private val configurations: PackagesConfigurations,
    private val content: BottomSheetContent,
    private val navigator: PackagesNavigator,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // content must be a PartyCompositionSelector, or the cast throws ClassCastException. When
        // no link exists for its publication code, nothing is opened.
        configurations
            .getParticipantGroupLink((content as BottomSheetContent.PartyCompositionSelector).publicationCode)
            ?.let { url ->
                navigator.navigateToInAppBrowser(context, url)
            }
    }
}
