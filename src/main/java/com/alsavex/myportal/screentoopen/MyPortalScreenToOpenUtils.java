/*
 * Holds the screen names and extra keys shared by code that creates and reads ScreenToOpen
 * objects, plus checks and getters that accept null. Each isXxxScreen check compares the screen
 * name ignoring case, so a screen built from "screen_login" still counts as the login screen. Each
 * check returns false instead of throwing when the object or its screen name is null. The getters
 * return null for a null object.
 */
package com.alsavex.myportal.screentoopen;

import com.welriria.core.presentation.classes.ScreenToOpen;

public class MyPortalScreenToOpenUtils {

    public static final String SCREEN_LOGIN = "SCREEN_LOGIN";
    public static final String SCREEN_RESET_PASSWORD = "SCREEN_RESET_PASSWORD";
    public static final String SCREEN_FAQ_QUESTION_DETAIL = "SCREEN_FAQ_QUESTION_DETAIL";
    public static final String SCREEN_IN_APP_BROWSER = "SCREEN_IN_APP_BROWSER";
    public static final String SCREEN_MY_TICKETS = "SCREEN_MY_TICKETS";

    public static final String EXTRA_LINK_URL = "linkUrl";
    /**
     * MyPortalScreenToOpenBuilder.putExtraToken writes under this key and getExtraToken reads
     * under it, so the writer and the reader agree only through this constant.
     */
    public static final String EXTRA_TOKEN = "token";

    public static final String EXTRA_PUBLICATION_CODE = "publicationCode";
    public static final String EXTRA_BOOKING_NUMBER = "bookingNumber";

    /**
     * Checking getScreen() for null before equalsIgnoreCase avoids a NullPointerException for a
     * ScreenToOpen created with a null name.
     */
    public static boolean isLoginScreen(ScreenToOpen screenToOpen) {
        return screenToOpen != null && screenToOpen.getScreen() != null && screenToOpen.getScreen().equalsIgnoreCase(SCREEN_LOGIN);
    }

    public static boolean isResetPasswordScreen(ScreenToOpen screenToOpen) {
        return screenToOpen != null && screenToOpen.getScreen() != null && screenToOpen.getScreen().equalsIgnoreCase(SCREEN_RESET_PASSWORD);
    }

    public static boolean isFAQQuestionDetailScreen(ScreenToOpen screenToOpen) {
        return screenToOpen != null && screenToOpen.getScreen() != null && screenToOpen.getScreen().equalsIgnoreCase(SCREEN_FAQ_QUESTION_DETAIL);
    }

    public static boolean isInAppBrowserScreen(ScreenToOpen screenToOpen) {
        return screenToOpen != null && screenToOpen.getScreen() != null && screenToOpen.getScreen().equalsIgnoreCase(SCREEN_IN_APP_BROWSER);
    }

    public static boolean isMyTicketsScreen(ScreenToOpen screenToOpen) {
        return screenToOpen != null && screenToOpen.getScreen() != null && screenToOpen.getScreen().equalsIgnoreCase(SCREEN_MY_TICKETS);
    }

    /**
     * Returns null for a null screen; otherwise returns whatever getExtra yields for the token
     * key, which may also be null when no token was put.
     */
    public static String getExtraToken(ScreenToOpen screenToOpen) {
        return screenToOpen == null ? null : screenToOpen.getExtra(EXTRA_TOKEN);
    }

    public static String getExtraLinkUrl(ScreenToOpen screenToOpen) {
        return screenToOpen == null ? null : screenToOpen.getExtra(EXTRA_LINK_URL);
    }
}
