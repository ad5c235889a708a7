/*
 * Holds one publication-code choice: its catalog type, the code string, a display title and an
 * icon.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.ui.graphics.vector.ImageVector

import com.welriria.core.configurations.CatalogConfigurationsAdapter

data class PublicationCodeSelectorItem(
    val catalogType: CatalogConfigurationsAdapter.CatalogType,
    val publicationCode: String,
    val title:String,
    val icon:ImageVector
)
