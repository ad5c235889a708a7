/*
 * Builds the country selector's top bar: a localized title, an uppercase apply action wired to the
 * view model's applySelectedCountry, and a back icon.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem

@Composable
internal fun NavigationBarContent(activity: CountrySelectorActivity) {
    val title = activity.getString(R.string.login_country_selector_title)
    val applyText = stringResource(id = R.string.login_country_selector_apply_button).uppercase()
    val navigationBarActions = listOf(
        NavigationBarActionItem(
            text = applyText,
            onClick = activity.viewModel::applySelectedCountry
        )
    )
    BtoNavigationBar(
        title = title,
        backIconOnClick = activity.onBackPressedDispatcher::onBackPressed,
        actions = navigationBarActions
    )
}
