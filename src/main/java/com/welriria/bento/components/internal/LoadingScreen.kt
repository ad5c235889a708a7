/*
 * Shows a BtoLoading indicator in a Box that fills the space it is given, centred unless the
 * caller picks another alignment. A private preview renders it under BentoTheme with SunwebBrand.
 */
package com.welriria.bento.components.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.sunweb.SunwebBrand

@Composable
fun LoadingScreen(
  contentAlignment: Alignment = Alignment.Center,
  modifier: Modifier = Modifier,
) {
  // fillMaxSize comes after the caller's modifier, so the box fills whatever space those modifiers
  // leave.
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = contentAlignment
  ) {
    BtoLoading()
  }
}

@Preview
@Composable
private fun LoadingScreenPreview() {
  BentoTheme(brand = SunwebBrand) {
    LoadingScreen()
  }
}
