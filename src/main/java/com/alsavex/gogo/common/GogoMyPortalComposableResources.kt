/*
 * Supplies the gogo drawable for portal empty-state screens as a Compose painter.
 */
package com.alsavex.gogo.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.alsavex.gogo.R
import com.alsavex.myportal.common.composables.MyPortalComposableResources

class GogoMyPortalComposableResources: MyPortalComposableResources {

    /**
     * painterResource is composable, so this must be called during composition.
     */
    @Composable
    override fun ImageEmptyStateScreen(): Painter = painterResource(R.drawable.bg_empty_state_screen_sun)
}
