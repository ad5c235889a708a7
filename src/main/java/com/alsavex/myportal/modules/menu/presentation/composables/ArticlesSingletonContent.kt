/*
 * Holds one composable lambda in a @JvmField, so Java callers read the field directly and every
 * use shares the same instance.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable

/**
 * Content of lambda_3: Articles with the no-op callback, so that content does nothing when triggered.
 */
internal object ArticlesSingletonContent {
    @JvmField
    val content: @Composable () -> Unit = {
        Articles(ArticlesSingletonNoOp)
    }
}
