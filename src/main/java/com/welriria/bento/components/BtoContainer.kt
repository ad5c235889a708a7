/*
 * Provides two themed card containers, a floating one with a 3.dp shadow and no border and a plain
 * one with zero elevation and a theme border, both forwarding every argument to one private core
 * composable. Defaults for shape, background, border and padding come from BentoTheme values. The
 * core builds the colors and one elevation for all states, picks the clickable or non-clickable
 * Material 3 Card by whether onClick is null, and wraps the content in a padded Box.
 */
package com.welriria.bento.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.utils.PreviewBentoComponent
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Bento container floating → ombra morbida, niente bordo.
 */
@Composable
fun BtoContainerFloating(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  elevation: Dp = 3.dp,
  shape: Shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
  backgroundColor: Color = BentoTheme.materialColor.contentBackground,
  border: BorderStroke? = null,
  contentPadding: Dp = BentoTheme.foundationSpacing.s,
  content: @Composable () -> Unit,
) = BtoContainerCore(modifier, onClick, elevation, shape, backgroundColor, border, contentPadding) { content() }

/**
 * Bento container plain → elevation = 0, superficie base + bordo.
 */
@Composable
fun BtoContainer(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  shape: Shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
  backgroundColor: Color = BentoTheme.materialColor.contentBackground,
  border: BorderStroke? = BorderStroke(
    BentoTheme.foundationBorder.medium,
    BentoTheme.materialColor.borderPrimary
  ),
  contentPadding: Dp = BentoTheme.foundationSpacing.s,
  content: @Composable () -> Unit,
) = BtoContainerCore(modifier, onClick, elevation = 0.dp, shape, backgroundColor, border, contentPadding) { content() }

/**
 * Composable interno che implementa il comportamento standard di Bento.
 * Non esportato, usato solo per non duplicare il codice tra le due varianti.
 */
@Composable
private fun BtoContainerCore(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  elevation: Dp,
  shape: Shape,
  backgroundColor: Color,
  border: BorderStroke? = null,
  contentPadding: Dp,
  content: @Composable () -> Unit,
) {
  // Enabled and disabled container colors are both backgroundColor, so the card keeps one fill if
  // the Card ever draws itself disabled.
  val colors = CardDefaults.cardColors(
    containerColor = backgroundColor,
    disabledContainerColor = backgroundColor
  )

  // Giving every interaction state the same value keeps the shadow fixed: a floating card stays at
  // 3.dp when pressed, hovered, focused or dragged, and a plain card stays flat at 0.dp.
  val cardElevation = CardDefaults.cardElevation(
    defaultElevation = elevation,
    pressedElevation = elevation,
    focusedElevation = elevation,
    hoveredElevation = elevation,
    draggedElevation = elevation,
    disabledElevation = elevation
  )

  // A null onClick selects the Card overload without a click handler, so a display-only container
  // gets no click behavior.
  if (onClick == null) {
    Card(
      modifier = modifier,
      shape = shape,
      colors = colors,
      elevation = cardElevation,
      border = border
    ) {
      // Padding sits inside the card's shape and border, while the caller's modifier acts outside
      // the card.
      Box(modifier = Modifier.padding(contentPadding)) {
        content()
      }
    }
  } else {
    // The same arguments as the branch above, plus onClick, so the two cards differ only in being
    // clickable.
    Card(
      onClick = onClick,
      modifier = modifier,
      shape = shape,
      colors = colors,
      elevation = cardElevation,
      border = border
    ) {
      // Keeps the same inner padding as the non-clickable branch, so adding onClick leaves the
      // layout unchanged.
      Box(modifier = Modifier.padding(contentPadding)) {
        content()
      }
    }
  }
}


// Preview

@PreviewBentoComponent
@Composable
private fun ContainerFloatingPreview(
  @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
  // The preview renders once for each brand the provider yields, and wrapping in BentoTheme(brand)
  // makes the theme defaults resolve for that brand.
  BentoTheme(brand) {
    // Padding comes before size, so the card is drawn at 300 by 200 dp with a 24.dp margin, a 348
    // by 248 dp footprint in total.
    BtoContainerFloating(
      modifier = Modifier.padding(24.dp).size(width = 300.dp, height = 200.dp),
      content = {
        BtoText(
          text = "Container content",
          color = BentoTheme.materialColor.text
        )
      }
    )
  }
}

/**
 * Shows the plain variant with its default theme border and no shadow, for comparison with the
 * floating preview.
 */
@PreviewBentoComponent
@Composable
private fun ContainerPlainPreview(
  @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
  BentoTheme(brand) {
    BtoContainer(
      modifier = Modifier.padding(24.dp).size(width = 300.dp, height = 200.dp),
      content = {
        BtoText(
          text = "Container content",
          color = BentoTheme.materialColor.text
        )
      }
    )
  }
}
