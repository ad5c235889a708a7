/*
 * Keeps one composable BoxScope lambda that shows BtoLoading, held as an internal var that code in
 * the module can reassign.
 */
package com.alsavex.myportal.modules.articles.presentation.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.welriria.bento.components.internal.BtoLoading

object ComposableSingletonsArticlesCarouselKt {
    internal var `lambda-1`: @Composable BoxScope.() -> Unit = { BtoLoading() }
}
