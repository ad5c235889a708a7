/*
 * Keeps two composable lambdas with a BoxScope receiver: one shows the FavouriteEmptyItem with its
 * image, the other shows the BtoLoading indicator.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoLoading

internal object ComposableSingletonsFavouritesPreviewKt {

  val lambda1: @Composable BoxScope.() -> Unit = {
    FavouriteEmptyItem(showImage = true)
  }

  val lambda2: @Composable BoxScope.() -> Unit = {
    BtoLoading()
  }
}
