/*
 * Shows a list of articles for one publication code. ArticlesScreen builds a scaffold with a
 * titled navigation bar and an optional back action, then hands the padded area to ScreenContent.
 * ScreenContent reads the view model's state LiveData and shows a loading view, an error view with
 * reload, or the list. Success draws one ArticleItem per article, and a tap opens the article's
 * URL in the in-app browser and logs an analytics event with the publication code.
 */
package com.alsavex.myportal.modules.articles.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModel
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import java.util.Locale

@Composable
fun ArticlesScreen(
    myPortalNavigator: MyPortalNavigator,
    viewModel: ArticlesListViewModel,
    userCatalog: UserCatalog,
    publicationCode: String,
    onNavigationBackClick: (() -> Unit)? = null,
) {
    // SideEffect runs after every successful composition of this function, not only the first, so
    // each recomposition of the screen logs another visit.
    SideEffect {
        SundioAnalytics.trackScreenVisited("ArticlesList")
    }
    Scaffold(
        topBar = {
            BtoNavigationBar(
                title = stringResource(R.string.articles_articles_list_title),
                backIconOnClick = onNavigationBackClick
            )
        },
    ) { paddingValues ->
        val modifier =
            Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground)
                .padding(paddingValues)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScreenContent(
                myPortalNavigator = myPortalNavigator,
                articlesListViewModel = viewModel,
                userCatalog = userCatalog,
                publicationCode = publicationCode
            )
        }
    }
}

@Composable
private fun ScreenContent(
    myPortalNavigator: MyPortalNavigator,
    articlesListViewModel: ArticlesListViewModel,
    userCatalog: UserCatalog,
    publicationCode: String,
) {
    // The list state is remembered here rather than inside Success, so the scroll position
    // survives a switch to Loading or Error and back while ScreenContent stays composed.
    val listState = rememberLazyListState()
    // observeAsState() has no initial value, so it yields null until the LiveData first emits;
    // returning early leaves the area blank in that case.
    val state = articlesListViewModel.state.observeAsState().value ?: return
    when (state) {
        ArticlesListViewModel.State.Loading -> LoadingScreen()
        is ArticlesListViewModel.State.Error -> {
            // Every Error state shows the same "no articles" text, and nothing from the error
            // itself is shown; the reload button asks the view model to load again.
            ErrorScreen(
                errorMessage = stringResource(R.string.articles_articles_list_no_articles),
                showReload = true,
                onReloadClick = {
                    articlesListViewModel.reload()
                },
            )
        }

        is ArticlesListViewModel.State.Success -> {
            // The user catalog's current locale is passed down so each item can format its content
            // for that locale.
            Success(
                articles = (state as ArticlesListViewModel.State.Success).articles,
                listState = listState,
                navigator = myPortalNavigator,
                locale = userCatalog.currentLocale,
                publicationCode = publicationCode
            )
        }
        else -> {}
    }
}

@Composable
private fun Success(
    articles: List<Article>,
    listState: LazyListState,
    navigator: MyPortalNavigator,
    locale: Locale,
    publicationCode: String,
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context: Context = LocalContext.current
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m)
    ) {
        // Each article needs a non-null articleId, and ids must be distinct within the list,
        // because LazyColumn rejects duplicate keys; stable keys also keep each row's state when
        // the list changes order.
        items(articles, key = { it.articleId!! }) {
            ArticleItem(
                article = it,
                locale = locale,
                onOpenClick = { article ->
                    if(!article.url.isNullOrBlank()) {
                        // Only a non-blank URL leads anywhere; taps on articles with a null or
                        // blank URL do nothing and are not logged.
                        navigator.navigateToInAppBrowser(context, article.url!!)
                        // The open is logged after navigation starts, tagged with the publication
                        // code of this screen.
                        SundioAnalytics.trackOpenLink(url = article.url!!, publicationCode = publicationCode)
                    }
                }
            )
        }
    }
}
