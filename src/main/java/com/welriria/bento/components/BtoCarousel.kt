/*
 * Renders a titled, horizontally swipeable row of caller-supplied composables styled with the
 * Bento theme. BtoCarousel stacks a header row, holding the title and an optional clickable action
 * text, above a HorizontalPager that calls items[page] for each page it lays out. A custom
 * PageSize shrinks pages when there is more than one item, so part of the next page stays in view.
 * The pager's page count comes from pagerState, which must match items.size. The private previews
 * render sample carousels of BtoIconCard items under BentoTheme, several of them once per brand.
 */
package com.welriria.bento.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewBentoComponent
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Creates a carousel styled as specified in Bento system.
 * A used based composable must be provided to show the data.
 *
 * @param title The title to be displayed in the carousel.
 * @param items The contents of the carousel items.
 * @param modifier An instance of [Modifier] to customize the layout and behavior of the carousel.
 * @param actionText (Optional) action text to be display next to the title.
 * @param onActionClick (Optional) assign a callback for the action specify in `actionText`.
 * @param pagerState A [PagerState] to control the state of the pager.
 * @param contentPaddingHorizontal The horizontal padding to be applied to the content of the carousel.
 * @param titleTextStyle The style of the title text to discover more options see [BtoCarouselDefaults].
 * @param actionTextStyle The style of the title action text to discover more options see [BtoCarouselDefaults].
 */
@Composable
fun BtoCarousel(
    title: String,
    items: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    pagerState: PagerState = rememberPagerState(pageCount = { items.size }),
    contentPaddingHorizontal: Dp = 0.dp,
    titleTextStyle: BentoTextStyle = BtoCarouselDefaults.titleTextFontStyle,
    actionTextStyle: BentoTextStyle = BtoCarouselDefaults.actionTextStyle
) {
    // The caller's modifier is applied only to this outer Column. The header row and the pager
    // each build their own Modifier, so the caller's padding wraps both.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Start and end padding use contentPaddingHorizontal, the same value the pager uses as its
        // start content padding, so the title lines up with the first page. Bottom alignment keeps
        // a multi-line title and the action text on a shared bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = contentPaddingHorizontal,
                    top = BentoTheme.foundationSpacing.xxs,
                    end = contentPaddingHorizontal,
                    bottom = BentoTheme.foundationSpacing.s
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Weight 1f gives the title whatever width the action text leaves. Unweighted children
            // are measured first, so a long action text narrows the title, which then wraps rather
            // than pushing the action off screen.
            BtoText(
                text = title,
                style = titleTextStyle,
                modifier = Modifier.weight(weight = 1f)
            )

            // The action is drawn only when both parts are usable. A null or blank text, or a null
            // callback, hides it entirely. isNullOrBlank returning false also lets actionText be
            // used as a non-null String below.
            if (!actionText.isNullOrBlank() && onActionClick != null) {
                // Padding comes before clickable in the chain, so the xs gap sits outside the
                // clickable area and only the text bounds respond to taps.
                BtoText(
                    text = actionText,
                    style = actionTextStyle,
                    color = BentoTheme.materialColor.textLink,
                    modifier = Modifier
                        .padding(start = BentoTheme.foundationSpacing.xs)
                        .clickable(
                            onClick = onActionClick
                        )
                )
            }
        }
        // beyondViewportPageCount equals items.size, so every page stays composed off screen instead
        // of being recomposed on each swipe. The pager state's pageCount and the items list must
        // agree in size, or items[page] can go out of bounds. The default pagerState keeps them
        // aligned by reading items.size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = contentPaddingHorizontal),
            pageSize = object : PageSize {
                // availableSpace and pageSpacing are in pixels here, and the result is the width
                // of every page.
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                    // With several items each page is 90% of the space left after two spacings,
                    // which leaves the next page partly visible. For example, availableSpace 1000
                    // and pageSpacing 20 give (1000 - 40) * 0.9 = 864.
                    return if (items.size > 1) {
                        ((availableSpace - 2 * pageSpacing) * 0.9f).toInt()
                    } else {
                        // A single item has no neighbour to reveal, so it takes the full space
                        // minus two spacings: 1000 - 40 = 960 in the example above.
                        availableSpace - (2 * pageSpacing)
                    }
                }
            },
            beyondViewportPageCount = items.size,
            pageSpacing = BentoTheme.foundationSpacing.xs
        ) { page ->
            items[page].invoke()
        }
    }
}

/**
 * Single-item case. It exercises the non-shrinking branch of the page size and shows the header
 * with no action.
 */
@PreviewBentoComponent
@Composable
private fun BtoCarouselOneItemPreview() {
    BentoTheme {
        // pagerState is passed explicitly with a page count of 1, matching the one-element items
        // list. Without that match, the pager could ask for an index the list lacks.
        BtoCarousel(
            modifier = Modifier.padding(all = BentoTheme.foundationSpacing.m),
            title = "Carousel title 1 Item",
            pagerState = rememberPagerState(pageCount = { 1 }),
            items = listOf(
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.map,
                        title = "Description 1"
                    )
                }
            )
        )
    }
}

/**
 * Runs once for each brand supplied by PreviewsBrandsProvider, so the same two carousels can be
 * compared across themes.
 */
@PreviewBentoComponent
@Composable
private fun BtoCarouselPreview(
    @PreviewParameter(provider = PreviewsBrandsProvider::class)
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
        // Four items with an action: the action text shows because both actionText and a non-null
        // onActionClick are given, and the 90% page width applies.
        BtoCarousel(
            modifier = Modifier.padding(all = BentoTheme.foundationSpacing.m),
            title = "Carousel title 1",
            actionText = "Look at this carousel title 1",
            onActionClick = {},
            items = listOf(
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.map,
                        title = "Description 1"
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.map,
                        title = "Description 2"
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.map,
                        title = "Description 3"
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.map,
                        title = "Description 4"
                    )
                }
            )
        )

        // No action arguments, so only the title is drawn. contentPaddingHorizontal indents both
        // the header and the first page by the m spacing.
        BtoCarousel(
            modifier = Modifier.padding(bottom = BentoTheme.foundationSpacing.m),
            title = "Carousel title 2 with extended small text below and without action",
            items = listOf(
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                }
            ),
            contentPaddingHorizontal = BentoTheme.foundationSpacing.m
        )
    }
}

/**
 * Stresses header layout with long strings, for each brand.
 */
@PreviewBentoComponent
@Composable
private fun BtoCarouselLongTextPreview(
    @PreviewParameter(provider = PreviewsBrandsProvider::class)
    brand: BentoBrand
) {
    BentoTheme(brand = brand) {
        // A long action text beside a short title shows the title being squeezed by the
        // weight-based layout, while the cards carry both a title and a body text.
        BtoCarousel(
            modifier = Modifier.padding(all = BentoTheme.foundationSpacing.m),
            title = "Carousel long text 1",
            actionText = "very long action text to demonstrated how will be displayed",
            onActionClick = {},
            items = listOf(
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.sun,
                        title = "My very big Name and Surname",
                        text = "Medium text should be horizontally centred"
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.sun,
                        title = "My big Name and Surname",
                        text = "Medium text should be horizontally centred"
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.sun,
                        title = "My Name and Surname",
                        text = "Medium text should be horizontally centred"
                    )
                }
            )
        )

        // The title has no spaces or hyphens, so it cannot break at word boundaries. This shows
        // how the weighted title behaves next to a long action text when wrapping has no natural
        // break point.
        BtoCarousel(
            modifier = Modifier.padding(bottom = BentoTheme.foundationSpacing.m),
            title = "Carouselwithverylonguninterruptedtext(nospacesnorhyphens)whichwon'tbreak",
            actionText = "very long action text to demonstrated how will be displayed",
            onActionClick = {},
            items = listOf(
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                },
                {
                    BtoIconCard(
                        icon = BentoTheme.materialIcon.certificate,
                        title = "Medium text should be horizontally centred."
                    )
                }
            ),
            contentPaddingHorizontal = BentoTheme.foundationSpacing.m
        )
    }
}
