/*
 * Ready-made composable lambdas held as object properties, each rendering BtoImageCard with a
 * different mix of arguments: short or very long title and subtitle text, a 200.dp image height, a
 * no-op click handler, a full-width modifier, overlay icons and a 40.dp corner radius. Most pass
 * an empty image slot, so only the text, the overlay and the sizing change between them. lambda4
 * reuses lambda2 and lambda3 from this same object, so editing either of them also changes what
 * lambda4 shows.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsBtoImageCard {

  /**
   * The suitcase vector is read from BentoTheme once and captured by the overlay lambda, which
   * draws it with no content description.
   */
  val lambda1: @Composable () -> Unit =
    {
      val suitcase = BentoTheme.materialIcon.suitcase
      BtoImageCard(title = "Title", image = {}, imageOverlayContent = { BtoIcon(imageVector = suitcase, contentDescription = null) })
    }

  val lambda2: @Composable () -> Unit =
    { BtoImageCard(title = "Title", image = {}, imageOverlayContent = {}, imageHeight = 200.dp) }

  val lambda3: @Composable () -> Unit =
    { BtoImageCard(title = "Title", image = {}, imageOverlayContent = {}) }

  /**
   * The image slot is lambda2 itself, so the image area shows a whole nested card with a 200.dp
   * image height, and the overlay draws lambda3's card on top of it.
   */
  val lambda4: @Composable () -> Unit =
    BtoImageCardLambda4@{
      BtoImageCard(
        title = "This is a title",
        image = lambda2,
        modifier = Modifier.fillMaxWidth(),
        subtitle = "This is a subtitle",
        imageOverlayContent = { lambda3() },
      )
    }

  /**
   * Passes a no-op onClick together with long title and subtitle strings at full width.
   */
  val lambda5: @Composable () -> Unit =
    BtoImageCardLambda5@{
      BtoImageCard(
        image = {},
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        imageOverlayContent = {},
        title = "This is a long title for testing whether the display would be ok",
        subtitle = "This is a long subtitle for testing whether the display would be ok",
      )
    }

  /**
   * Same arguments as lambda5, except that only the title is very long and the subtitle stays
   * short.
   */
  val lambda6: @Composable () -> Unit =
    BtoImageCardLambda6@{
      BtoImageCard(
        image = {},
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        imageOverlayContent = {},
        title =
          "This is a long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long title",
        subtitle = "This is a subtitle",
      )
    }

  /**
   * The reverse of lambda6: the title is short and the subtitle is very long.
   */
  val lambda7: @Composable () -> Unit =
    BtoImageCardLambda7@{
      BtoImageCard(
        image = {},
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        imageOverlayContent = {},
        title = "This is a title",
        subtitle =
          "This is a long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long, long subtitle",
      )
    }

  val lambda8: @Composable () -> Unit =
    { BtoImageCard(title = "Title", image = {}, imageOverlayContent = {}) }

  val lambda9: @Composable () -> Unit =
    { BtoImageCard(title = "Title", image = {}, imageOverlayContent = {}, imageHeight = 200.dp) }

  val lambda10: @Composable () -> Unit =
    { BtoImageCard(title = "Title", image = {}, imageOverlayContent = {}) }

  val lambda11: @Composable () -> Unit =
    BtoImageCardLambda11@{
      BtoImageCard(
        image = {},
        title = "This is a title",
        subtitle = "This is a subtitle",
        imageOverlayContent = {},
      )
    }

  /**
   * Combines a 200.dp image height with a full-width modifier and both text lines, and passes no
   * onClick.
   */
  val lambda12: @Composable () -> Unit =
    BtoImageCardLambda12@{
      BtoImageCard(
        image = {},
        imageHeight = 200.dp,
        modifier = Modifier.fillMaxWidth(),
        title = "This is a title",
        subtitle = "This is a subtitle",
        imageOverlayContent = {},
      )
    }

  /**
   * The BoxScope receiver is what makes Modifier.align available here. The icon is pinned to the
   * bottom-start corner and then inset by 16.dp through padding.
   */
  val lambda13: @Composable BoxScope.() -> Unit =
    {
      BtoIcon(
        modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
        imageVector = BentoTheme.materialIcon.person,
        contentDescription = null,
      )
    }

  val lambda14: @Composable () -> Unit =
    BtoImageCardLambda14@{
      // The overlay Row spans the full width with Arrangement.End, which pushes the refresh icon
      // to the trailing edge.
      BtoImageCard(
        image = {},
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        imageHeight = 200.dp,
        title = "custom shape",
        subtitle = "custom shape",
        imageOverlayContent = {
          Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            BtoIcon(imageVector = BentoTheme.materialIcon.refresh, contentDescription = null)
          }
        },
        cardCornerRadius = 40.dp,
      )
    }
}
