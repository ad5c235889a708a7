/*
 * Draws the background image for a catalog type across the whole available area. The painter comes
 * from getImageBackground with the shared composable resources.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex

import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.packages.common.composables.PackagesComposableResources

internal class CatalogBackgroundImage(
    private val composableResources: PackagesComposableResources,
) : @Composable (CatalogType) -> Unit {
    @Composable
    override fun invoke(targetState: CatalogType) {
        // getImageBackground must return a painter for each catalog type passed in, or !! throws.
        // A zIndex of -1 draws the image beneath sibling content in the same layout. Crop fills
        // the area while keeping the aspect ratio, cutting off any overflow.
        Image(
            painter = getImageBackground(targetState, composableResources)!!,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .zIndex(-1f),
            contentScale = ContentScale.Crop,
        )
    }
}
