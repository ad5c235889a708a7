/*
 * Adapts a no-argument openPrivacy callback into a link-click handler that ignores the LinkClicked
 * value it receives.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.welriria.bento.components.internal.LinkClicked

private class RemoveAccountPrivacyLinkHandler(
    private val openPrivacy: () -> Unit
) : (LinkClicked) -> Unit by ({ openPrivacy() })
