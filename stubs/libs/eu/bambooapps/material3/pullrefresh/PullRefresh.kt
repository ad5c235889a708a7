// Stand-in for eu.bambooapps:compose-material3-pullrefresh (not served by any registry): the
// members the app calls, backed by Compose Material's own pull-refresh (androidx.compose.material.pullrefresh).
@file:OptIn(ExperimentalMaterialApi::class)

package eu.bambooapps.material3.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState as MaterialPullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh as materialPullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState as materialRememberPullRefreshState

class PullRefreshState internal constructor(internal val state: MaterialPullRefreshState) {
    val progress: Float get() = state.progress
}

@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    PullRefreshState(materialRememberPullRefreshState(refreshing, onRefresh))

fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    materialPullRefresh(state.state, enabled)

data class PullRefreshIndicatorColors(val containerColor: Color, val contentColor: Color)

object PullRefreshIndicatorDefaults {
    // These defaults are a fixed white and black, while the library takes its defaults from the
    // Material 3 theme.
    @Composable
    fun colors(containerColor: Color = Color.White, contentColor: Color = Color.Black): PullRefreshIndicatorColors =
        PullRefreshIndicatorColors(containerColor, contentColor)
}

/**
 * shadowElevation is ignored, because Compose Material's indicator always draws its own fixed
 * elevation.
 */
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    colors: PullRefreshIndicatorColors = PullRefreshIndicatorDefaults.colors(),
    @Suppress("UNUSED_PARAMETER") shadowElevation: Dp = 6.dp,
    scale: Boolean = false,
) {
    MaterialPullRefreshIndicator(refreshing, state.state, modifier, colors.containerColor, colors.contentColor, scale)
}
