/*
 * Shows a horizontal article carousel whose content follows the observed state of an
 * ArticlesListViewModel, cross-fading between success, error and loading views. The stateless
 * overload draws up to a limit of articles with an optional see-all action. The stateful overload
 * observes the view model and chooses which view to draw. Loading and error views reuse a one-item
 * carousel sized by an invisible sample article, so the height stays close to the loaded list.
 * Tapping an article opens its URL in an in-app browser and records the open in analytics.
 */
package com.alsavex.myportal.modules.articles.presentation.composables

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModel
import com.welriria.bento.components.BtoCarousel
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.core.analytics.SundioAnalytics
import java.util.Date
import java.util.Locale

@Composable
fun ArticlesCarousel(
    articles: List<Article>,
    locale: Locale,
    modifier: Modifier = Modifier,
    limit: Int,
    screenHorizontalSpacing: Dp = 0.dp,
    onItemClick: (Article) -> Unit,
    onSeeAllClick: (() -> Unit)?,
) {
    // Only the first limit articles become cards; with limit 5 and 8 articles, cards are built for
    // the first 5. Each card is wrapped in its own composable lambda, because BtoCarousel takes a
    // list of composable items.
    BtoCarousel(
        title = stringResource(R.string.articles_carousel_title),
        items = articles
            .take(limit)
            .map {
                @Composable {
                    ArticleItem(
                        article = it,
                        locale = locale,
                        onOpenClick = onItemClick,
                    )
                }
            },
        actionText = stringResource(R.string.generic_see_all),
        onActionClick = onSeeAllClick,
        modifier = modifier,
        contentPaddingHorizontal = screenHorizontalSpacing,
    )
}

@Composable
fun ArticlesCarousel(
    myPortalNavigator: MyPortalNavigator,
    viewModel: ArticlesListViewModel,
    screenHorizontalSpacing: Dp = 0.dp,
    locale: Locale,
    publicationCode: String,
) {
    val context = LocalContext.current
    // Until the LiveData holds its first value the function returns early and draws nothing, not
    // even the loading view.
    val state = viewModel.state.observeAsState().value ?: return

    // The incoming view fades in over 200 ms at once, while the outgoing one starts fading 50 ms
    // later, so the two overlap briefly instead of leaving a blank gap.
    AnimatedContent(
        targetState = state,
        label = "ArticlesCarousel AnimatedContent",
        transitionSpec = {
            fadeIn(tween(durationMillis = 200, delayMillis = 0)) togetherWith
                    fadeOut(tween(durationMillis = 200, delayMillis = 50))
        }
    ) { state ->
        when (state) {
            is ArticlesListViewModel.State.Success -> ArticlesCarousel(
                articles = state.articles,
                locale = locale,
                limit = 5,
                screenHorizontalSpacing = screenHorizontalSpacing,
                onItemClick = { article ->
                    val url = article.url
                    if (!url.isNullOrBlank()) {
                        // Only reached for a non-blank URL; a null or blank URL makes the tap do
                        // nothing. The see-all action below is passed only when the list is longer
                        // than the limit of 5: 6 articles give 5 cards plus see-all, exactly 5
                        // give null.
                        navigateToArticleDetail(
                            context,
                            myPortalNavigator,
                            publicationCode,
                            articleUrl = url,
                        )
                    }
                },
                onSeeAllClick = if (state.articles.size > 5) { -> myPortalNavigator.navigateToArticles(context) } else null,
            )
            is ArticlesListViewModel.State.Error -> Error(
                error = state.error,
                locale = locale,
                screenHorizontalSpacing = screenHorizontalSpacing,
                onReloadClick = viewModel::reload,
            )
            // Any other State subtype falls to the else branch and draws nothing inside the
            // animated container.
            ArticlesListViewModel.State.Loading -> Loading(
                locale = locale,
                screenHorizontalSpacing = screenHorizontalSpacing,
            )
            else -> {
                // Do nothing
            }
        }
    }
}

/**
 * Centers a loading label over the placeholder-sized carousel slot.
 */
@Composable
private fun Loading(
    locale: Locale,
    screenHorizontalSpacing: Dp,
) {
    ContentWrapper(
        locale = locale,
        screenHorizontalSpacing = screenHorizontalSpacing,
    ) {
        LoadingLabel(
            text = stringResource(R.string.generic_loading),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Shows ErrorScreen in the carousel slot; the reload callback comes from the caller, which passes
 * viewModel::reload.
 */
@Composable
private fun Error(
    error: Exception,
    locale: Locale,
    screenHorizontalSpacing: Dp,
    onReloadClick: () -> Unit,
) {
    ContentWrapper(
        locale = locale,
        screenHorizontalSpacing = screenHorizontalSpacing,
    ) {
        ErrorScreen(
            throwable = error,
            onReloadClick = onReloadClick,
        )
    }
}

/**
 * Builds a carousel with the same title as the real one, one item and no action text, so the
 * loading and error views keep the header and item size of the loaded list.
 */
@Composable
private fun ContentWrapper(
    locale: Locale,
    modifier: Modifier = Modifier,
    screenHorizontalSpacing: Dp = 0.dp,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    BtoCarousel(
        title = stringResource(R.string.articles_carousel_title),
        items = listOf {
            // Fixed sample data, used only to measure the size of a card; it is never shown or
            // opened.
            val article = Article(
                articleId = 12,
                publicationCode = "Lorem ipsum",
                title = "Lorem ipsum",
                content = "Lorem ipsum",
                imageUrl = "",
                url = "",
                date = Date(),
            )
            Box(
                modifier = modifier,
                contentAlignment = contentAlignment,
            ) {
                // Invisible placeholder item gives the box the size of a real article
                Box(
                    modifier = Modifier.alpha(0f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ArticleItem(
                        article = article,
                        locale = locale,
                        onOpenClick = {},
                    )
                }
                // Drawn after the placeholder inside the same Box, so it sits on top of the
                // invisible card and is placed by contentAlignment.
                content()
            }
        },
        actionText = null,
        contentPaddingHorizontal = screenHorizontalSpacing,
    )
}

/**
 * Opens the article in the in-app browser first, then records the link open together with the
 * publication code.
 */
private fun navigateToArticleDetail(
    context: Context,
    navigator: MyPortalNavigator,
    publicationCode: String,
    articleUrl: String,
) {
    navigator.navigateToInAppBrowser(context, articleUrl)
    SundioAnalytics.trackOpenLink(articleUrl, publicationCode)
}
