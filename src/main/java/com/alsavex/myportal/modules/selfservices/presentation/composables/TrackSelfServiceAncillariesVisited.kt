/*
 * A no-argument callable that logs a screen-visited analytics event with a fixed screen name each
 * time it is invoked.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.welriria.core.analytics.SundioAnalytics

private object TrackSelfServiceAncillariesVisited : () -> Unit
{
    override fun invoke()
    {
        SundioAnalytics.trackScreenVisited("SelfServiceAncillaries")
    }
}
