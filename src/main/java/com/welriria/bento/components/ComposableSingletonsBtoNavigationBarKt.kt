/*
 * Keeps two fixed navigation-bar samples as composable lambdas on one object. Each sample fills
 * the width, shows the same title and an empty back handler, and lists actions whose clicks print
 * a line to standard output. The second sample adds icons to its actions.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsBtoNavigationBarKt {
    /**
     * Four text-only actions test how the bar lays out a longer action list.
     */
    internal val lambda_1: @Composable() (() -> Unit) = ComposableLambda{
        BtoNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            title = "Title ddd",
            backIconOnClick = {},
            actions = listOf(
                NavigationBarActionItem(text="Test 1") { println("Clicked on test") },
                NavigationBarActionItem(text="Test 2", enabled = false) { println("Clicked on test") },
                NavigationBarActionItem(text="Test 3") { println("Clicked on test") },
                NavigationBarActionItem(text="Test 4") { println("Clicked on test") }
            )
        )
    }

    internal val lambda_2: @Composable() (() -> Unit) = ComposableLambda{
        BtoNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            title = "Title ddd",
            backIconOnClick = {},
            actions = listOf(
                NavigationBarActionItem(text="Test 1", icon=BentoTheme.materialIcon.informationCircle, enabled = false) { println("Clicked on test") },
                NavigationBarActionItem(text="Test 2", icon=BentoTheme.materialIcon.backpack) { println("Clicked on test") }
            )
        )
    }
}
