/*
 * Wraps the library's pull-refresh indicator with fixed styling: two theme greys, a 5 dp shadow
 * and scaling turned on. The caller supplies only the refreshing flag, the pull state and the
 * modifier.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

import eu.bambooapps.material3.pullrefresh.PullRefreshIndicatorDefaults
import eu.bambooapps.material3.pullrefresh.PullRefreshIndicator
import eu.bambooapps.material3.pullrefresh.PullRefreshState

@Composable
fun BtoPullDownToRefresh(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier
) {
    // The two greys are passed to colors() by position, so which role each one takes follows that
    // function's parameter order.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        colors = PullRefreshIndicatorDefaults.colors(
            BentoTheme.foundationColor.grey000,
            BentoTheme.foundationColor.grey950
        ),
        shadowElevation = 5.dp,
        scale = true
    )
}
