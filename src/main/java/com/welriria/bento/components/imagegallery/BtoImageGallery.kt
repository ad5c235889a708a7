/*
 * Shows a full-screen, swipeable image gallery with a title header, a page counter, previous/next
 * arrows and pinch zoom on each image. BtoImageGallery owns the pager state and derives the header
 * title and the "n / total" counter from the current page. Each page is a BtoImageGalleryPage that
 * loads its image with Coil and reports its zoom scale upward. While any page reports a zoom other
 * than 1, swiping and the arrow buttons are disabled, so panning a zoomed image does not change
 * page. Header and Footer are stateless rows that only render text and forward clicks.
 */
package com.welriria.bento.components.imagegallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.sunweb.SunwebBrand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * The BtoImageGallery component is a modal presentation that displays a collection [BtoImageGalleryItem]
 *
 * @param items Image items to display in the gallery
 * @param modifier The modifier to be applied to the gallery
 * @param initialPage The page that displays initially
 * @param onCloseClicked Will be called when the user taps on the close button
 * @param pagerState State representing the currently scrolled to page of the gallery
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun BtoImageGallery(
    items: List<BtoImageGalleryItem>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    onCloseClicked: () -> Unit,
    pagerState: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { items.size },
    ),
) {
    // Scope for the arrow-button clicks, which must launch the suspending animateScrollToPage
    // outside composition; it is cancelled when the gallery leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // derivedStateOf re-reads pagerState.currentPage, so the title updates on each page change;
    // remember(items) rebuilds it when a new list instance is passed, and a null imageTitle gives
    // an empty header.
    val headerText: String by remember(items) { derivedStateOf { items[pagerState.currentPage].imageTitle.orEmpty() } }
    // Counter is one-based: on page index 0 of 4 items it reads "1 / 4", on index 3 it reads "4 /
    // 4".
    val footerText: String by remember(items) { derivedStateOf { "${pagerState.currentPage + 1} / ${items.size}" } }
    // Shared zoom lock: set from the current page's zoom callback and read by both the pager's
    // swipe setting and the footer's arrow visibility.
    var pageChangeEnabled: Boolean by remember { mutableStateOf(true) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BentoTheme.foundationColor.grey950),
        contentAlignment = Alignment.TopStart,
    ) {
        // Two pages on each side of the visible one stay composed, so their images start loading
        // early. Each page reports its scale, and paging is enabled only at exactly 1f: pinching
        // to 2.0 sets pageChangeEnabled to false, and zooming back to 1.0 sets it to true again.
        HorizontalPager(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            state = pagerState,
            beyondViewportPageCount = 2,
            pageSpacing = BentoTheme.foundationSpacing.s,
            userScrollEnabled = pageChangeEnabled,
        ) { page: Int ->
            BtoImageGalleryPage(
                imageUrl = items[page].imageUrl,
                onZoomChanged = { zoom: Float -> pageChangeEnabled = zoom == 1f },
            )
        }
        // Declared after the pager so it draws on top of the image within the Box.
        Header(
            modifier = Modifier
                .align(Alignment.TopStart),
            text = headerText,
            onCloseClicked = onCloseClicked,
        )
        // Arrows hide at the ends and while zoomed: with 4 items on index 3, 3 != 4 - 1 is false,
        // so only the previous arrow shows. Each click animates one page relative to currentPage
        // at the moment of the click.
        Footer(
            modifier = Modifier
                .align(Alignment.BottomStart),
            text = footerText,
            showPreviousButton = pagerState.currentPage != 0 && pageChangeEnabled,
            showNextButton = pagerState.currentPage != items.size - 1 && pageChangeEnabled,
            onPreviousClicked = { coroutineScope.launch { pagerState.animateScrollToPage(page = pagerState.currentPage - 1) } },
            onNextClicked = { coroutineScope.launch { pagerState.animateScrollToPage(page = pagerState.currentPage + 1) } },
        )
    }
}

/**
 * Lays out the title and a close button in one padded row; the title takes all width left over
 * from the fixed-size close icon.
 */
@Composable
private fun Header(
    text: String,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(BentoTheme.foundationSpacing.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the title wrap to at most two lines without pushing the close button out
        // of the row.
        BtoText(
            text = text,
            style = BentoTheme.materialFontStyle.body,
            modifier = Modifier.weight(1f),
            color = BentoTheme.foundationColor.grey000,
            maxLines = 2,
        )
        IconButton(
            modifier = Modifier.size(BentoTheme.foundationIconSize.small),
            onClick = onCloseClicked,
            content = {
                Icon(
                    painter = painterResource(R.drawable.bento_ic_close),
                    contentDescription = null,
                    tint = BentoTheme.foundationColor.grey000,
                    modifier = Modifier.fillMaxSize(),
                )
            },
        )
    }
}

/**
 * Lays out the previous arrow, the centered counter and the next arrow in one padded row; hiding
 * an arrow leaves its slot empty rather than removing it.
 */
@Composable
private fun Footer(
    text: String,
    modifier: Modifier = Modifier,
    showPreviousButton: Boolean = true,
    showNextButton: Boolean = true,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(BentoTheme.foundationSpacing.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot keeps its huge icon size even when the button is hidden, so the counter text
        // stays horizontally centered on the first and last pages.
        Box(
            modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
            contentAlignment = Alignment.TopStart,
        ) {
            if (showPreviousButton) {
                IconButton(
                    onClick = onPreviousClicked,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.bento_ic_arrow_previous),
                            contentDescription = null,
                            tint = BentoTheme.foundationColor.grey000,
                        )
                    },
                )
            }
        }
        // Fills the width between the two fixed slots; the centered alignment depends on both
        // slots being the same size.
        BtoText(
            text = text,
            style = BentoTheme.materialFontStyle.body,
            modifier = Modifier.weight(1f),
            color = BentoTheme.foundationColor.grey000,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // Mirrors the left slot so the row stays symmetric.
        Box(
            modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
            contentAlignment = Alignment.TopStart,
        ) {
            if (showNextButton) {
                IconButton(
                    onClick = onNextClicked,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.bento_ic_arrow_next),
                            contentDescription = null,
                            tint = BentoTheme.foundationColor.grey000,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Renders one image with a loading spinner, an error icon and pinch zoom, and reports every scale
 * change through onZoomChanged.
 */
@Composable
private fun BtoImageGalleryPage(
    imageUrl: String,
    onZoomChanged: (Float) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Load state is remembered per page composition and driven only by the AsyncImage
        // callbacks below; it starts as loading so the spinner shows before the first callback.
        var isImageLoading: Boolean by remember { mutableStateOf(true) }
        var isImageError: Boolean by remember { mutableStateOf(false) }
        // Zoom state is per page, so each page starts at scale 1 when it is composed.
        val zoomState = rememberZoomState()

        // snapshotFlow emits when the scale changes, not once per recomposition, and collection
        // restarts only if a different zoomState is supplied.
        LaunchedEffect(zoomState) {
            snapshotFlow { zoomState.scale }.collect { onZoomChanged(it) }
        }

        // Fades the spinner in and out instead of removing it abruptly when loading finishes.
        AnimatedVisibility(visible = isImageLoading) {
            CircularProgressIndicator(
                color = BentoTheme.foundationColor.grey000,
            )
        }
        // Shown only after onError; it sits centered where the image would be.
        AnimatedVisibility(visible = isImageError) {
            Icon(
                painter = painterResource(R.drawable.bento_ic_warning),
                contentDescription = null,
                tint = BentoTheme.foundationColor.grey000,
            )
        }
        // Once an error is recorded the image is removed from composition, so no further load
        // attempt happens for this page while it stays composed.
        if (!isImageError) {
            // onSuccess passes the painter's intrinsic size to the zoom state so zoom and pan are
            // computed against the real image size. Every path keeps the two flags consistent:
            // loading clears the error, success clears both, and error clears loading.
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(zoomState),
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(500).build(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                onLoading = {
                    isImageLoading = true
                    isImageError = false
                },
                onSuccess = {
                    isImageLoading = false
                    isImageError = false
                    zoomState.setContentSize(it.painter.intrinsicSize)
                },
                onError = {
                    isImageLoading = false
                    isImageError = true
                },
            )
        }
    }
}

/**
 * Previews the gallery inside BentoTheme with SunwebBrand; the third item has a null title, which
 * shows the empty-header case.
 */
@Preview(showBackground = true)
@Composable
private fun ImageGalleryPreview() {
    BentoTheme(
        brand = SunwebBrand,
    ) {
        BtoImageGallery(
            modifier = Modifier.fillMaxSize(),
            items = listOf(
                BtoImageGalleryItem(
                    imageUrl = "https://gallery.example/design-system/image_1.jpg",
                    imageTitle = "Summer sales kickoff meeting Roam around the atlantic",
                ),
                BtoImageGalleryItem(
                    imageUrl = "https://gallery.example/design-system/image_2.jpg",
                    imageTitle = "Summer sales kickoff meeting Roam around the atlantic",
                ),
                BtoImageGalleryItem(
                    imageUrl = "https://gallery.example/design-system/image_3.jpg",
                    imageTitle = null,
                ),
                BtoImageGalleryItem(
                    imageUrl = "url_4",
                    imageTitle = "urL_4",
                ),
            ),
            onCloseClicked = {},
        )
    }
}
