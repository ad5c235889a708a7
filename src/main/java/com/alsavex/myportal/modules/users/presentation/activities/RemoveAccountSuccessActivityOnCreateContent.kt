/*
 * Draws the screen shown after an account is removed: a Scaffold whose top bar has a "Go back"
 * button that closes the current Activity, and whose body passes the same activity on to
 * RemoveAccountSuccessActivityContent.
 */
package com.alsavex.myportal.modules.users.presentation.activities

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

class RemoveAccountSuccessActivityOnCreateContent(
    private val activity: RemoveAccountSuccessActivity
) {

    @Composable
    fun Invoke() {

        // The back button finishes whatever LocalContext holds only when it is an Activity; any
        // other context leaves the tap doing nothing.
        Scaffold(
            topBar = {val localContext = LocalContext.current
                TopAppBar(
                    leftButton = { Button(onClick = {
                        (localContext as? Activity)?.finish()
                    }) { Text("Go back") } },
                    rightButton = { }
                )},
            content = {
                Box(modifier = Modifier.padding(it)) {
                    RemoveAccountSuccessActivityContent(
                        activity = activity
                    )
                }
            },
        )
    }

}
