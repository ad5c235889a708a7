/*
 * Shows a horizontally swipeable gallery of images that Coil loads from string models, with an
 * optional page indicator on top. BtoSlideShow holds the pager state and renders one Slide per
 * page. It tags each slide's clicks and load results with that page's index before passing them to
 * the caller. Each Slide keeps its own loading flag to decide whether to show a spinner.
 */
package com.welriria.bento.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun BtoSlideShow(
    images: List<String>,
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    placeholder: Painter? = null,
    initialPage: Int = 0,
    onClick: ((Int) -> Unit)? = null,
    onImageLoaded: ((Int, Boolean) -> Unit)? = null,
    pagerIndicator: @Composable BoxScope.(pagerState: PagerState) -> Unit = BtoSlideShowPageIndicator,
) {
    // The page count is read through a lambda, so the pager follows changes in the list size;
    // initialPage only applies when the state is first remembered.
    val pagerState = rememberPagerState(initialPage) { images.count() }

    // Content inside the box defaults to the top-left corner, so the indicator sits there unless
    // it aligns itself.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize(),
        ) { page ->
            Slide(
                image = images[page],
                modifier = Modifier
                    .fillMaxSize(),
                showLoading = showLoading,
                placeholder = placeholder,
                onClick = { onClick?.invoke(page) },
                onImageLoaded = { onImageLoaded?.invoke(page, it) },
            )
        }
        // An empty or single-image list shows no indicator.
        if (images.count() > 1) {
            pagerIndicator(pagerState)
        }
    }
}

@Composable
private fun Slide(
    image: String,
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    placeholder: Painter? = null,
    onClick: (() -> Unit)? = null,
    onImageLoaded: ((Boolean) -> Unit)? = null,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The flag starts as true, so the spinner can appear before Coil reports any state; it is
        // remembered separately for each slide.
        var isImageLoading by remember { (mutableStateOf(true)) }
        // The same placeholder is shown while loading, on error and for a null model; success and
        // error both clear the flag and report the outcome.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clickable {
                    onClick?.invoke()
                },
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            onLoading = { isImageLoading = true },
            onSuccess = {
                isImageLoading = false
                onImageLoaded?.invoke(true)
            },
            onError = {
                isImageLoading = false
                onImageLoaded?.invoke(false)
            },
            contentScale = ContentScale.Crop,
        )
        // The spinner needs both the caller's opt-in and a load in progress, so with showLoading
        // set to false it never appears.
        AnimatedVisibility(visible = showLoading && isImageLoading) {
            CircularProgressIndicator()
        }
    }
}
