/*
 * Forwards the menu's self-service ancillaries entry to SelfServiceAncillariesScreen, passing each
 * argument through in the same order and adding only a fixed preview flag.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesScreen
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel
import java.util.Locale

/**
 * owner defaults to the lifecycle owner of the current composition, so callers may omit it; it is
 * handed on unchanged.
 */
@Composable
internal fun MenuSelfServiceAncillariesScreen(
    viewModel: SelfServiceAncillariesViewModel,
    composableResources: MyPortalComposableResources,
    myPortalNavigator: MyPortalNavigator,
    locale: Locale,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // isPreview is always false when this screen is reached through the menu.
    SelfServiceAncillariesScreen(
        viewModel,
        composableResources,
        myPortalNavigator,
        locale,
        owner,
        isPreview = false
    )
}
