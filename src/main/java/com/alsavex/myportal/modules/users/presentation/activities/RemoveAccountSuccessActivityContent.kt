/*
 * Builds the remove account success screen in Compose: a full-width column holding a padded block
 * with a title, a message and a full-width button, separated by BentoTheme spacers. The button's
 * click first asks the activity's navigator to open the main screen, then finishes the activity so
 * it leaves the back stack. TopAppBar spreads two composable slots across the full width, one at
 * each edge.
 */
package com.alsavex.myportal.modules.users.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * Bar with a button on each side, used above the remove account success screen.
 */
@Composable
internal fun TopAppBar(leftButton: @Composable () -> Unit, rightButton: @Composable () -> Unit) {
    // SpaceBetween pushes the left slot to the start and the right slot to the end, and both slots
    // are centred vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leftButton()
        rightButton()
    }
}

/**
 * Confirms that the account was removed and leads on to the main screen.
 */
@Composable
internal fun RemoveAccountSuccessActivityContent(activity: RemoveAccountSuccessActivity) {
    Column(modifier = Modifier.fillMaxWidth()) {
        lambda1()
        Column(modifier = Modifier.padding(BentoTheme.foundationSpacing.m)) {
            BtoText(
                text = stringResource(R.string.users_remove_account_success_title),
                style = BentoTheme.materialFontStyle.title,
            )
            // The xs spacer keeps the title and message close, while the larger m spacer below
            // sets the button apart from the message.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            BtoText(text = stringResource(R.string.users_remove_account_success_message))
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            BtoButton(
                text = stringResource(R.string.users_remove_account_success_button),
                onClick = {
                    activity.myPortalNavigator.navigateToMainActivityFromRemoveAccountSuccess(activity)
                    activity.finish()
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
