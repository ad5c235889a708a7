/*
 * Shows a help FAQ list screen whose body follows the view model's LiveData state: a loading view,
 * an error view with retry, or a scrolling list of categories, questions and an optional all-FAQs
 * row. FaqListScreen supplies the top bar and screen visit tracking, then hands off to
 * FaqListScreenContent, which picks the view for the current state and builds the click handlers.
 * A category click opens another FAQ list for that category and carries the same keyword. A
 * question click opens its detail with the question and answer text. The all-FAQs row opens a list
 * driven only by the keyword, and every navigation also records an analytics open action.
 */
package com.alsavex.myportal.modules.help.presentation.composable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.help.domain.entities.FaqCategory
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqListViewModel
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getOrDefault

@Composable
internal fun FaqListScreen(
    title: String?,
    navigator: MyPortalNavigator,
    viewModel: FaqListViewModel,
    keyword: String?,
    onNavigationBackClick: () -> Unit
) {
    // SideEffect runs after every successful composition of FaqListScreen, so the visit is
    // recorded again on each recomposition of this function, not only when the screen first
    // appears.
    SideEffect {
        SundioAnalytics.trackScreenVisited("FAQList")
    }
    // A null title falls back to the generic help title string, and the back icon calls the
    // caller's onNavigationBackClick.
    Scaffold(
        topBar = {
            BtoNavigationBar(
                backIconOnClick = onNavigationBackClick,
                title = title ?: stringResource(id = R.string.help_help_title)
            )
        },
    ) { contentPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FaqListScreenContent(
                navigator,
                viewModel,
                keyword
            )
        }
    }
}

@Composable
private fun FaqListScreenContent(
    navigator: MyPortalNavigator,
    model: FaqListViewModel,
    keyword: String?
) {
    // The list state is created here, above the state check, so it stays remembered while the when
    // switches away from Success and back.
    val listState = rememberLazyListState()
    // Until the LiveData holds a value, observeAsState yields null and the function returns early,
    // so the column stays empty.
    val state = model.state.observeAsState().value ?: return
    val context = LocalContext.current
    when (state) {
        FaqListViewModel.State.Loading -> {
            LoadingScreen()
        }
        is FaqListViewModel.State.Error -> {
            // Retry only calls model.reload(), and the view changes only when model.state emits a
            // new value.
            ErrorScreen(
                throwable = state.error,
                onReloadClick = {
                    model.reload()
                }
            )
        }
        is FaqListViewModel.State.Success -> {
            // The handlers capture the current context and keyword, and the category path passes
            // the keyword on unchanged. The all-FAQs click passes a String?, so it resolves to the
            // keyword overload of navigateToFaqQuestionDetail, which opens a list rather than a
            // detail screen.
            Success(
                success = state,
                listState = listState,
                onCategoryClick = {
                    navigateToFaqList(
                        context,
                        navigator,
                        it, 
                        keyword
                    )
                },
                onQuestionClick = {
                    navigateToFaqQuestionDetail(
                        context,
                        navigator,
                        it
                    )
                },
                onAllFaqButtonClick = {
                    navigateToFaqQuestionDetail(context, navigator, keyword)
                }
            )
        }
    }
}

@Composable
private fun Success(
    success: FaqListViewModel.State.Success,
    listState: LazyListState,
    onCategoryClick: (category: FaqCategory) -> Unit,
    onQuestionClick: (question: FaqQuestion) -> Unit,
    onAllFaqButtonClick: () -> Unit
) {
    LazyColumn(
        state = listState
    ) {
        faqItemsSection(
            faqCategoryList = success.faqCategoryList,
            faqQuestionList = success.faqQuestionList,
            showAllFaqButton = success.showAllFaqButton,
            onCategoryClick = onCategoryClick,
            onQuestionClick = onQuestionClick,
            onAllFaqButtonClick = onAllFaqButtonClick
        )
    }
}

/**
 * Rows are emitted into one scrolling list in a fixed order: all categories, then all questions,
 * then the all-FAQs row when it is enabled.
 */
private fun LazyListScope.faqItemsSection(
    faqCategoryList: List<FaqCategory>,
    faqQuestionList: List<FaqQuestion>,
    showAllFaqButton: Boolean,
    onCategoryClick: (category: FaqCategory) -> Unit,
    onQuestionClick: (question: FaqQuestion) -> Unit,
    onAllFaqButtonClick: () -> Unit
) {
    // Items are keyed by "<parentId>-<id>"
    items(faqCategoryList, key = { item -> "${item.parentId}-${item.id}" }) { item ->
        val category = item.text.getOrDefault()
        // Keyed on the callback and the item, this keeps the same lambda instance across
        // recompositions until either one changes, so ListItem gets a stable onClick.
        val onClick: () -> Unit = remember(onCategoryClick, item) {
            { onCategoryClick(item) }
        }
        ListItem(title = category, onClick = onClick)
    }
    // Question keys follow the same pattern and share one key space with category keys. LazyColumn
    // needs keys that are unique across the whole list, and for example category 5 under parent 1
    // and question 5 under parent 1 would both be "1-5".
    items(faqQuestionList, key = { item -> "${item.parentId}-${item.id}" }) { item ->
        val question = item.question.getOrDefault()
        val onClick: () -> Unit = remember(onQuestionClick, item) {
            { onQuestionClick(item) }
        }
        FaqQuestionItem(title = question, onClick = onClick)
    }
    if (showAllFaqButton) {
        // This row has no key, so it is tracked by its position after the two lists.
        item {
            val allFaqs = stringResource(R.string.help_help_all_faqs_title)
            // Keyed only on the callback, since this row has no item data.
            val onClick: () -> Unit = remember(onAllFaqButtonClick) {
                {
                    onAllFaqButtonClick()
                }
            }
            ListItem(title = allFaqs, onClick = onClick)
        }
    }
}

@Composable
private fun ListItem(
    title: String,
    onClick: () -> Unit
) {
    // The category rows and the all-FAQs row both go through this wrapper, so they share one
    // disclosure row style.
    BtoListItemDisclosure(
        title = title,
        onClick = onClick
    )
}

/**
 * Sends the question and answer text to the detail screen, then records the open with the question
 * text as the label. Navigation is issued before tracking.
 */
private fun navigateToFaqQuestionDetail(
    context: Context,
    navigator: MyPortalNavigator,
    faqQuestion: FaqQuestion
) {
    navigator.navigateToFaqQuestionDetail(
        context,
        faqQuestion.question,
        faqQuestion.answer
    )
    SundioAnalytics.trackOpenAction(
        identifier = "FAQQuestion",
        label = faqQuestion.question
    )
}

private fun navigateToFaqList(
    context: Context,
    navigator: MyPortalNavigator,
    faqCategory: FaqCategory,
    keyword: String?
) {
    // showOnlyFaq is false, so the next screen browses into this category. The current keyword is
    // passed along unchanged.
    navigator.navigateToFaqList(
        viewContext = context,
        title = faqCategory.text.getOrDefault(),
        parentId = faqCategory.id,
        keyword = keyword,
        showOnlyFaq = false
    )
    // The label is the same getOrDefault text that was passed as the next screen's title.
    SundioAnalytics.trackOpenAction(
        identifier = "FAQCategory",
        label = faqCategory.text.getOrDefault()
    )
}

/**
 * This opens the FAQ list with no title and no category, and with showOnlyFaq set to true, so the
 * results come from the keyword alone. The keyword may be null.
 */
private fun navigateToFaqQuestionDetail(context: Context, navigator: MyPortalNavigator, keyword: String?){
    navigator.navigateToFaqList(
        viewContext = context,
        title = null,
        parentId = null,
        keyword = keyword,
        showOnlyFaq = true
    )
    // Only an identifier is sent, with no label, because this path carries no category or
    // question.
    SundioAnalytics.trackOpenAction(
        identifier = "AllFAQs"
    )
}

@Preview(showBackground = true)
@Composable
private fun SuccessPreview() {
    // All sample categories share parentId 1, so their row keys are "1-9662", "1-86476" and
    // "1-77342".
    val faqCategoryList = listOf(
        FaqCategory(
            id = 9662L,
            parentId = 1L,
            position = 77L,
            text = "Coronavirus & Mijn Boeking",
            numberOfNestedCategories = 4
        ),
        FaqCategory(
            id = 86476L,
            parentId = 1L,
            position = 78L,
            text = "Coronavirus & Reizen",
            numberOfNestedCategories = 5
        ),
        FaqCategory(
            id = 77342L,
            parentId = 1L,
            position = 85L,
            text = "Speciale boekingen",
            numberOfNestedCategories = 3
        ))
    val faqQuestionList = listOf(
        FaqQuestion(
            id = 11145L,
            parentId = 7786L,
            position = 108L,
            question = "Hoe kan ik een stoel reserveren bij Transavia?",
            answer = "",
            keywords = null
        ),
        FaqQuestion(
            id = 11145L,
            parentId = 7786L,
            position = 108L,
            question = "Hoe kan ik een stoel reserveren bij Transavia?",
            answer = "",
            keywords = null
        )
    )
    BentoTheme {
        // Success is called directly with a hand-built state, so the preview needs no view model,
        // navigator or context, and every click is a no-op. With showAllFaqButton set to true, the
        // all-FAQs row is rendered too.
        Success(
            success = FaqListViewModel.State.Success(
                faqCategoryList = faqCategoryList,
                faqQuestionList = faqQuestionList,
                showAllFaqButton = true
            ),
            listState = rememberLazyListState(),
            onCategoryClick = {},
            onQuestionClick = {},
            onAllFaqButtonClick = {}
        )
    }
}
