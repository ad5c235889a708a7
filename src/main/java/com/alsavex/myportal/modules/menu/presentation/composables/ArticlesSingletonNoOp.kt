/*
 * A single stateless instance; invoking it returns at once.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

/**
 * No-op callback passed to Articles, so that content does nothing when triggered.
 */
internal object ArticlesSingletonNoOp : () -> Unit {
    override fun invoke() {
    }
}
