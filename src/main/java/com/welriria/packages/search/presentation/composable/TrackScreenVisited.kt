/*
 * Reports a screen visit to the analytics tracker under the fixed name "DateSelector".
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.core.analytics.SundioAnalytics

internal object TrackScreenVisited : () -> Unit {
    override operator fun invoke() {
        SundioAnalytics.trackScreenVisited("DateSelector")
    }
}
