package com.alsavex.myportal.modules.login.domain.autosignin

/**
 * Builds the urls to be opened in the in-app browser.
 **/
interface InAppBrowserUrlResolver {
    /**
     * Both methods take a url and return the url to open, possibly rewritten.
     */
    fun buildPublicUrl(url: String): String
    fun buildPrivateUrl(url: String): String
}
