/*
 * Renders the favourites preview from the state of a FavouritesListViewModel: a loading view, an
 * error view, a list, an empty message, or a list under a remove-confirmation alert. The top
 * composable observes the view model's LiveData and cross-fades between states. It hands each
 * state to a private layout, and every layout shares one title row. The loading, empty and error
 * bodies sit in ContentWrapper, which lays out an invisible two-item preview so these bodies take
 * about the space of a real list. The extension and top-level functions at the end hold the
 * navigation, sharing, analytics and removal steps for a favourite.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.alsavex.myportal.modules.favourites.decorator.FavouriteDecorator
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.utils.IntentUtils

/**
 * Wires the view model to the stateless list; the Context read from the composition is passed into
 * the callback builders.
 */
@Composable
fun FavouritesPreview(
  viewModel: FavouritesListViewModel,
  myPortalNavigator: MyPortalNavigator,
  screenHorizontalSpacing: Dp = 0.dp,
) {
  val context = LocalContext.current
  // Until the LiveData holds a value, observeAsState yields null and the function returns early,
  // so nothing is drawn and no transition runs; the first non-null state then appears as the
  // initial content.
  val state = viewModel.state.observeAsState().value ?: return
  // The incoming content fades in and scales up from 92% over 220 ms after a 90 ms delay, while
  // the outgoing content fades out and grows to 108% over 90 ms, so the old content is gone before
  // the new one starts. Because targetState is the whole state object, any state that compares
  // unequal to the current one runs the transition, even within the same branch.
  androidx.compose.animation.AnimatedContent(
    targetState = state,
    transitionSpec = {
      fadeIn(animationSpec = tween(220, delayMillis = 90)) +
          scaleIn(
            initialScale = 0.92f,
            animationSpec = tween(220, delayMillis = 90)
          ) togetherWith
          fadeOut(animationSpec = tween(90)) +
          scaleOut(
            targetScale = 1.08f, animationSpec = tween(
              90
            )
          )
    },
    label = "FavouritesPreview AnimatedContent"
  ) { state ->
    when (state) {
      // Every branch draws the same title row, so the header stays put while only the body below
      // it changes.
      FavouritesListViewModel.State.Loading ->
        Loading(
          screenHorizontalSpacing = screenHorizontalSpacing,
        )

      is FavouritesListViewModel.State.Success ->
        Success(
          favourites = state.favourites,
          seeAllFavourites = FavouritesPreviewOpenAllFavourites(context, myPortalNavigator),
          screenHorizontalSpacing = screenHorizontalSpacing,
          openFavourite = FavouritesPreviewOpenFavourite(context, myPortalNavigator),
          shareFavourite = FavouritesPreviewShareFavourite(context),
          removeFavourite = FavouritesPreviewRemoveFavourite(viewModel),
        )

      is FavouritesListViewModel.State.Error ->
        Error(
          error = state.error,
          screenHorizontalSpacing = screenHorizontalSpacing,
          onReloadClick = FavouritesPreviewReloadAction(viewModel),
        )

      is FavouritesListViewModel.State.ConfirmingRemoveFavourite -> {
        // While a removal awaits confirmation, the list stays on screen beneath the alert, built
        // from the same favourites but with callbacks from the Alt builders.
        Success(
          favourites = state.favourites,
          seeAllFavourites = FavouritesPreviewOpenAllFavouritesAlt(context, myPortalNavigator),
          screenHorizontalSpacing = screenHorizontalSpacing,
          openFavourite = FavouritesPreviewOpenFavouriteAlt(context, myPortalNavigator),
          shareFavourite = FavouritesPreviewShareFavouriteAlt(context),
          removeFavourite = FavouritesPreviewRemoveFavouriteAlt(viewModel),
        )
        // Both alert buttons hand control back to the view model; the alert stays as long as the
        // state remains ConfirmingRemoveFavourite.
        FavouriteRemoveConfirmationAlert(
          onClickCancel = FavouritesPreviewCancelRemoveAction(viewModel),
          onClickConfirm = FavouritesPreviewConfirmRemoveAction(viewModel)
        )
      }
    }
  }
}

@Composable
private fun Success(
  favourites: List<Favourite>,
  screenHorizontalSpacing: Dp,
  openFavourite: (Favourite) -> Unit,
  shareFavourite: (Favourite) -> Unit,
  removeFavourite: (Favourite) -> Unit,
  seeAllFavourites: (() -> Unit),
) {
  // An empty list shows the empty message instead of a bare title with no items.
  if (favourites.isEmpty()) {
    Empty(screenHorizontalSpacing = screenHorizontalSpacing)
  } else {
    // The see-all link appears only when items are hidden: with 5 favourites, three are shown and
    // the link is present; with exactly 3, all are shown and null is passed, so TitleText omits
    // the link.
    FavouritesPreview(
      favourites = favourites,
      limit = 3,
      screenHorizontalSpacing = screenHorizontalSpacing,
      openFavourite = openFavourite,
      shareFavourite = shareFavourite,
      removeFavourite = removeFavourite,
      seeAllFavourites = if (favourites.size > 3) seeAllFavourites else null,
    )
  }
}

/**
 * Stateless list used for real data and, with no-op callbacks, as the invisible sizing sample in
 * ContentWrapper. It shows at most limit items in input order; a limit of zero shows only the
 * title, and a negative limit makes take throw.
 */
@Composable
fun FavouritesPreview(
  favourites: List<Favourite>,
  limit: Int,
  screenHorizontalSpacing: Dp = 0.dp,
  openFavourite: (Favourite) -> Unit,
  shareFavourite: (Favourite) -> Unit,
  removeFavourite: (Favourite) -> Unit,
  seeAllFavourites: (() -> Unit)?,
) {
  // Held only in this composition, so the open-error flag is lost when AnimatedContent swaps this
  // list out for another state.
  var showAlertOpenError by remember { mutableStateOf(false) }
  Column(
    modifier = Modifier
      .padding(horizontal = screenHorizontalSpacing),
    verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m),
    horizontalAlignment = Alignment.Start
  ) {
    TitleText(onSeeAllClick = seeAllFavourites)
    favourites.take(limit).forEach {
      FavouriteItem(
        favourite = it,
        onOpenClick = { favourite ->
          if (favourite.url.isBlank()) {
            // A favourite whose url is blank, for example " ", is never handed to openFavourite;
            // instead the tap is logged and the error alert is shown.
            SundioAnalytics.trackPerformAction("ShowFavouriteError")
            showAlertOpenError = true
          } else {
            openFavourite(favourite)
          }
        },
        onShareClick = shareFavourite,
        onRemoveClick = removeFavourite,
        modifier = Modifier.fillMaxWidth()
      )
    }
  }
  // The alert is emitted after the Column rather than inside it; dismissing it resets the flag, so
  // the next blank-url tap shows it again.
  if (showAlertOpenError) {
    FavouriteErrorAlert { showAlertOpenError = false }
  }
}

@Composable
private fun TitleText(
  onSeeAllClick: (() -> Unit)? = null,
) {
  // The title takes weight 1f, so it fills the row and pushes the see-all link to the end; both
  // are aligned on their bottom edge.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        top = BentoTheme.foundationSpacing.xxs,
        bottom = BentoTheme.foundationSpacing.s
      ),
    verticalAlignment = Alignment.Bottom,
  ) {
    BtoText(
      text = stringResource(R.string.favourites_preview_title),
      style = BentoTheme.materialFontStyle.title,
      modifier = Modifier.weight(1f),
    )
    // With a null callback, as in the loading, empty and error views, no link is drawn at all.
    onSeeAllClick?.let {
      BtoText(
        text = stringResource(R.string.generic_see_all),
        style = BentoTheme.materialFontStyle.body,
        modifier = Modifier
          .padding(start = BentoTheme.foundationSpacing.xs)
          .clickable { it() },
        color = BentoTheme.materialColor.textLink
      )
    }
  }
}

@Composable
private fun Empty(screenHorizontalSpacing: Dp) {
  // Unlike the list, this column adds no spacing between the title and the body; the body's height
  // comes from ContentWrapper.
  Column(
    modifier = Modifier
      .padding(horizontal = screenHorizontalSpacing),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TitleText()
    ContentWrapper {
      BtoText(
        text = stringResource(id = R.string.favourites_preview_empty),
        color = BentoTheme.materialColor.text,
        style = BentoTheme.materialFontStyle.body,
      )
    }
  }
}

@Composable
private fun Loading(screenHorizontalSpacing: Dp) {
  Column(
    modifier = Modifier
      .padding(horizontal = screenHorizontalSpacing),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TitleText()
    ContentWrapper {
      BtoLoading()
    }
  }
}

@Composable
private fun Error(
  error: Exception,
  onReloadClick: () -> Unit,
  screenHorizontalSpacing: Dp,
) {
  Column(
    modifier = Modifier
      .padding(horizontal = screenHorizontalSpacing),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TitleText()
    ContentWrapper {
      // Errors are shown through the shared ErrorScreen, whose reload button calls the action
      // passed in from the view model.
      ErrorScreen(error, onReloadClick = onReloadClick)
    }
  }
}

/**
 * Draws an invisible sample preview first and the real content second, centred, so the Box is at
 * least as large as the sample. The loading, empty and error bodies therefore take about the space
 * of a two-item list.
 */
@Composable
private fun ContentWrapper(
  modifier: Modifier = Modifier,
  contentAlignment: Alignment = Alignment.Center,
  content: @Composable BoxScope.() -> Unit,
) {
  Box(
    modifier = modifier,
    contentAlignment = contentAlignment
  ) {
    // Sample item used only for measuring. The copy is invisible but still takes taps: its url
    // is not blank, so a tap reaches its callbacks, which do nothing, and not the open-error alert.
    val favourite = Favourite(
      accommodationId = 7658,
      publicationCode = "",
      name = "Jane Example",
      url = "about:blank",
      imageUrl = null,
      description = "A description for the text"
    )
    // Invisible sample list so the wrapper takes the size of a real preview
    Box(
      modifier = Modifier.alpha(0f),
      contentAlignment = Alignment.TopStart
    ) {
      // With limit 2, both copies are shown. The non-null seeAllFavourites also draws the see-all
      // link in the sample's own title row, so that row's height is reserved too. No
      // screenHorizontalSpacing is passed because the enclosing Column already adds it.
      FavouritesPreview(
        favourites = listOf(favourite, favourite),
        limit = 2,
        openFavourite = ContentWrapperOpenFavouriteNoOp,
        shareFavourite = ContentWrapperShareFavouriteNoOp,
        removeFavourite = ContentWrapperRemoveFavouriteNoOp,
        seeAllFavourites = ContentWrapperNoOp
      )
    }
    // Drawn after the sample, so it sits above the sample in the Box.
    content()
  }
}

/**
 * Opens the full favourites list through the navigator, using this Context.
 */
internal fun Context.openAllFavourites(
  myPortalNavigator: MyPortalNavigator
) = myPortalNavigator.navigateToFavouritesList(this)

/**
 * Passes the url on as it is; the blank-url guard lives only in the list's open callback.
 */
internal fun Context.openFavourite(favourite: Favourite, myPortalNavigator: MyPortalNavigator) =
  myPortalNavigator.navigateToInAppBrowser(this, favourite.url)

/**
 * The share event is logged before the text is built, so it is recorded even if building or
 * sending the text throws.
 */
internal fun Context.shareFavourite(favourite: Favourite) {
  "ShareFavourite".also { SundioAnalytics.trackPerformAction(it) }
  val text = FavouriteDecorator.shareText(this, favourite)
  IntentUtils.shareText(this, text)
}

/**
 * Only forwards the favourite to the view model; unlike confirmRemoveFavourite, it sends no
 * analytics event.
 */
internal fun removeFavourite(
  viewModel: FavouritesListViewModel,
  favourite: Favourite,
) {
  viewModel.removeFavourite(favourite)
}

/**
 * The RemoveFavourite event is logged on confirmation, before the view model is told to go ahead.
 */
internal fun confirmRemoveFavourite(viewModel: FavouritesListViewModel) {
  "RemoveFavourite".also { SundioAnalytics.trackPerformAction(it) }
  viewModel.confirmRemoveFavourite()
}
