/*
 * Adapts MenuConfigurations to a (String) -> Boolean by asking whether menu articles are enabled
 * for the given publication code.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations

internal class MenuArticlesEnabledReference(
    private val configurations: MenuConfigurations
) : (String) -> Boolean {

    override fun invoke(publicationCode: String): Boolean {
        return configurations.getMenuArticlesEnabled(publicationCode)
    }

}
