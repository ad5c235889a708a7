/*
 * Confirms account removal. onCreate sets Compose content inside BentoTheme, and that content
 * reaches back into the activity for its navigator. Other screens open this activity through
 * getCallingIntent, which needs only a context.
 */
package com.alsavex.myportal.modules.users.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

/**
 * Shown once the user account has been removed; its button goes on to the main screen.
 */
class RemoveAccountSuccessActivity : BaseActivity() {

    /**
     * Kodein resolves this lazily under the navigator tag. The content's button reads it to go on
     * to the main screen.
     */
    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, RemoveAccountSuccessActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                RemoveAccountSuccessActivityOnCreateContent(this).Invoke()
            }
        }
    }
}
