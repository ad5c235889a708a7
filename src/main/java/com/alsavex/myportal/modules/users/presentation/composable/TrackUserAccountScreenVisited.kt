/*
 * Singleton callback that reports the fixed screen name "UserAccount" to
 * SundioAnalytics.trackScreenVisited on each invocation.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.welriria.core.analytics.SundioAnalytics

private object TrackUserAccountScreenVisited : () -> Unit by ({ SundioAnalytics.trackScreenVisited("UserAccount") })
