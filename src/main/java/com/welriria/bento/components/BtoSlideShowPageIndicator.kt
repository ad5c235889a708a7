/*
 * Supplies the slide show's page indicator as a BoxScope lambda that draws BtoPageIndicator for
 * the pager state it is given.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The BoxScope receiver makes align available, so the indicator sits bottom-centre with 10 dp
 * padding.
 */
internal val BtoSlideShowPageIndicator: @Composable BoxScope.(PagerState) -> Unit = { pagerState ->
    BtoPageIndicator(
        pagerState = pagerState,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(10.dp),
    )
}
