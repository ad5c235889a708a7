/*
 * Wraps a new ScreenToOpen for a screen name and lets callers attach a token extra under the key
 * that MyPortalScreenToOpenUtils.getExtraToken reads back.
 */
package com.alsavex.myportal.screentoopen;

import com.welriria.core.presentation.classes.ScreenToOpen;

public class MyPortalScreenToOpenBuilder {

    private final ScreenToOpen screenToOpen;

    public MyPortalScreenToOpenBuilder(String screen) {
        screenToOpen = new ScreenToOpen(screen);
    }

    /**
     * Returns the same instance on every call, so calling putExtraToken after build() still
     * changes an object that was already handed out.
     */
    public ScreenToOpen build() {
        return screenToOpen;
    }

    public MyPortalScreenToOpenBuilder putExtraToken(String token) {
        screenToOpen.putExtra(MyPortalScreenToOpenUtils.EXTRA_TOKEN, token);
        return this;
    }
}
