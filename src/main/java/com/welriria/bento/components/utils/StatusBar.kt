/*
 * Applies a status bar colour from Compose through an Accompanist system UI controller.
 */
package com.welriria.bento.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ChangeStatusBarColor(color: Color, systemUiController: SystemUiController = rememberSystemUiController()) {
    // SideEffect runs after every successful recomposition, so the colour is applied again
    // whenever it changes.
    SideEffect {
        systemUiController.setStatusBarColor(color = color)
    }
}
