/*
 * Shows a row of tabs above a horizontal pager, with one page for each item in the list. Both the
 * row and the pager read the same PagerState. Tapping a tab scrolls the pager to that page. The
 * optional callback fires only after the pager settles on a new page. The first overload builds
 * that state from an initial tab index and passes it to the second overload, which does the
 * rendering.
 */
package com.welriria.bento.components.tabView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@Composable
fun BtoTabView(
    items: List<BtoTabViewItem>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialTab: Int = 0,
    onTabChanged: ((Int) -> Unit)? = null
) {
    // The page count lambda reads items.size, so pages always match the list. initialTab is used
    // only when the state is first remembered. For example, passing 1 with two items opens on the
    // second tab.
    val pagerState = rememberPagerState(initialPage = initialTab, pageCount = {
        items.size
    })

    BtoTabView(
        items = items,
        modifier = modifier,
        state = pagerState,
        onTabChanged = onTabChanged
    )
}

/**
 * Taking a PagerState lets the caller move or observe the pager from outside. The default state
 * starts on page 0.
 */
@Composable
fun BtoTabView(
    items: List<BtoTabViewItem>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    state: PagerState = rememberPagerState(pageCount = {
        items.size
    }),
    onTabChanged: ((Int) -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Holding the callback in updated state lets a new lambda take effect without restarting the
    // effect below, which is keyed only on state.
    val currentOnTabChanged = rememberUpdatedState(onTabChanged)
    // The settled page is reported once it changes, whether it was reached by a tap or a swipe.
    LaunchedEffect(state) {
        // snapshotFlow first emits the current settled page. drop(1) skips that value, so the
        // callback does not fire for the starting tab.
        snapshotFlow { state.settledPage }.drop(1).collect { page ->
            currentOnTabChanged.value?.invoke(page)
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The highlight follows currentPage, which can change during a swipe before the pager
        // settles. So the highlight can move before onTabChanged is called.
        BtoTabRow(
            selectedTabIndex = state.currentPage
        ) {
            items.forEachIndexed { index, item ->
                BtoTab(
                    selected = state.currentPage == index,
                    text = item.title,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the composition's scope.
                            // The callback comes later from the settledPage collector, and tapping
                            // the tab that is already settled reports nothing.
                            state.animateScrollToPage(index)
                        }
                    },
                    icon = item.icon?.let { icon ->
                        {
                            // The icon is sized from the theme's medium icon size. It has no
                            // content description because the tab title is shown with it.
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                            )
                        }
                    }
                )
            }
        }
        // Page indices run from 0 to items.size minus 1, because the page count comes from the
        // list.
        HorizontalPager(state = state) { page ->
            items[page].screen()
        }
    }
}

/**
 * Renders a two-tab sample once for each brand the provider supplies.
 */
@Composable
private fun TabViewPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // BentoTheme must wrap the tab view so theme values such as spacing and icon sizes resolve for
    // that brand.
    BentoTheme(brand) {
        BtoTabView(
            initialTab = 0,
            items = listOf(
                BtoTabViewItem(
                    title = "First",
                    screen = {
                        Text(
                            "First",
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Blue)
                                .padding(BentoTheme.foundationSpacing.m),
                            textAlign = TextAlign.Center
                        )
                    },
                    icon = Icons.Rounded.Menu
                ),
                BtoTabViewItem(
                    title = "Second",
                    screen = {
                        Text(
                            "Second",
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Green)
                                .padding(BentoTheme.foundationSpacing.m),
                            textAlign = TextAlign.Center
                        )
                    },
                    icon = Icons.Rounded.Menu
                )
            )
        )
    }
}
