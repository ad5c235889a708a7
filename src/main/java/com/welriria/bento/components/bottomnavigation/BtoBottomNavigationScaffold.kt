/*
 * Builds a bottom-navigation screen in which a row of tabs drives a HorizontalPager holding one
 * page per item. The overload taking initialItem only creates a PagerState and hands it to the
 * overload taking pagerState, which does all the layout. Callers that need to read or move the
 * page from outside pass their own state. The PagerState is the one shared source of truth: tab
 * selection is read from its currentPage and tab clicks write to it, while swiping is turned off
 * so the pager moves only through that state. A preview renders four sample tabs for each brand.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.utils.PreviewBentoComponent
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import kotlinx.coroutines.launch

/**
 * Bento bottom navigation scaffold.
 * This composable is used to create a bottom navigation scaffold.
 * It provides a way to create a bottom navigation bar and a pager to switch between different screens.
 *
 * @param items List of [BtoBottomNavigationItem] to be displayed in the bottom navigation bar.
 * @param modifier The modifier to be applied to the scaffold.
 * @param initialItem The index of the item that is selected initially.
 * @param onItemChanged Callback to be called when the selected item changes.
 *
 * @see BtoBottomNavigationItem
 *
 * Example:
 * ```
 * BtoBottomNavigationScaffold(
 * items = listOf(
 * BtoBottomNavigationItem(
 * icon = Icons.Default.Home,
 * title = "Home",
 * screen = {
 * HomeScreen()
 * }
 * ),
 * BtoBottomNavigationItem(
 * icon = Icons.Default.Search,
 * title = "Search",
 * screen = {
 * SearchScreen()
 * }
 * ),
 * BtoBottomNavigationItem(
 * icon = Icons.Default.Settings,
 * title = "Settings",
 * screen = {
 * SettingsScreen()
 * }
 * )
 * ),
 * initialItem = 0,
 * modifier = Modifier.fillMaxSize()
 * )
 * ```
 */
@Composable
fun BtoBottomNavigationScaffold(
    items: List<BtoBottomNavigationItem>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialItem: Int = 0,
    onItemChanged: ((Int) -> Unit)? = null
) {
    // The page count is a lambda over items.size, so the pager follows the list length; with an
    // empty list there are no pages and no tabs. initialItem only sets the starting page and is
    // read when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialItem, pageCount = { items.size })
    BtoBottomNavigationScaffold(
        items = items,
        modifier = modifier,
        pagerState = pagerState,
        onItemChanged = onItemChanged
    )
}

/**
 * Overload for hoisted pager state; the default state starts at page 0. Moving pagerState from
 * outside changes the shown page and the highlighted tab, but does not call onItemChanged, which
 * is invoked only from tab clicks.
 */
@Composable
fun BtoBottomNavigationScaffold(
    items: List<BtoBottomNavigationItem>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    pagerState: PagerState = rememberPagerState(pageCount = { items.size }),
    onItemChanged: ((Int) -> Unit)? = null
) {
    // Scope tied to this composition, needed because scrollToPage is a suspend function and
    // onClick is not.
    val coroutineScope = rememberCoroutineScope()
    // Scaffold passes the bottom bar's space as paddingValues to the content, and the pager
    // applies it so pages are not drawn under the bar. userScrollEnabled = false keeps swipes from
    // changing pages. Each page renders items[page].screen, with page always below items.size.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            BtoBottomNavigationRow {
                // One tab per item, in list order. A tab is highlighted when its index equals the
                // pager's current page, so with four items and currentPage 2 only the third tab is
                // selected.
                items.forEachIndexed { index, item ->
                    BtoBottomNavigation(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // Jumps straight to the page without animation.
                                pagerState.scrollToPage(index)
                            }
                            if (pagerState.currentPage != index) {
                                // The check reads the page held when the click is handled. Tapping
                                // the tab already selected, for example index 1 while on page 1,
                                // scrolls to the same page and does not invoke the callback.
                                onItemChanged?.invoke(index)
                            }
                        },
                        icon = item.icon,
                        text = item.title
                    )
                }
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(paddingValues),
                userScrollEnabled = false
            ) { page ->
                items[page].screen()
            }
        }
    )
}

/**
 * Rendered once for each brand supplied by PreviewsBrandsProvider.
 */
@PreviewBentoComponent
@Composable
private fun BtoBottomNavigationScaffoldPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // Applies the given brand through BentoTheme around the scaffold.
    BentoTheme(brand) {
        // Four tabs starting on Home, each page a full-size Box centring a label.
        BtoBottomNavigationScaffold(
            initialItem = 0,
            items = listOf(
                BtoBottomNavigationItem(
                    icon = Icons.Default.Home,
                    title = "Home",
                    screen = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("Home!")
                        }
                    }
                ),
                BtoBottomNavigationItem(
                    icon = Icons.Default.Menu,
                    title = "Services",
                    screen = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("Services!")
                        }
                    }
                ),
                BtoBottomNavigationItem(
                    icon = Icons.Default.Notifications,
                    title = "Notifications",
                    screen = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("Notifications!")
                        }
                    }
                ),
                BtoBottomNavigationItem(
                    icon = Icons.Default.Person,
                    title = "Profile",
                    screen = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The last page; like the others, its label shows which tab is active.
                            Text("Profile!")
                        }
                    }
                )
            )
        )
    }
}
