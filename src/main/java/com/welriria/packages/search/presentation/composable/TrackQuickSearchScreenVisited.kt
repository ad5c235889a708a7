/*
 * Records one screen visit under the fixed name PackagesQuickSearch on each invocation, with no
 * other work.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.core.analytics.SundioAnalytics

internal object TrackQuickSearchScreenVisited : () -> Unit {
    override fun invoke() {
        SundioAnalytics.trackScreenVisited("PackagesQuickSearch")
    }
}
