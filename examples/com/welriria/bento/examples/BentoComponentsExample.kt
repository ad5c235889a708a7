/*
 * Shows a set of bento components side by side in two brand themes, and saves a picture of them
 * from a Robolectric test. BentoComponentsExample loops over two brand objects, wraps each one in
 * BentoTheme and passes it to BrandColumn. BrandColumn takes every color, spacing, icon and
 * component parameter from BentoTheme, so each column follows the brand around it. Each column
 * remembers its own snackbar host, switch state and dropdown state. The test sets the composable
 * as the content of a plain activity, waits for idle, checks that both titles exist and writes the
 * captured root image as a PNG.
 */
package com.welriria.bento.examples

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import com.welriria.bento.BtoSnackbarHost
import com.welriria.bento.components.BtoButtonCompact
import com.welriria.bento.components.BtoCarousel
import com.welriria.bento.components.BtoCollapseView
import com.welriria.bento.components.BtoControlItemLarge
import com.welriria.bento.components.BtoDropDownNavigationBar
import com.welriria.bento.components.BtoIconCard
import com.welriria.bento.components.BtoLargeTextCard
import com.welriria.bento.components.BtoUnderlinedButton
import com.welriria.bento.components.BtoUnderlinedButtonDefaults
import com.welriria.bento.components.DropDownNavigationBarActionItem
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.brands.eliza.ElizaBrand
import com.welriria.bento.theme.brands.sunweb.SunwebBrand
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The bento components that no screen of the app uses, shown once in the ELIZA and once in the
 * SUNWEB brand (the app itself runs GOGO).
 */
@Composable
fun BentoComponentsExample() {
    Row(Modifier.fillMaxSize()) {
        for (brand in listOf(ElizaBrand, SunwebBrand)) {
            BentoTheme(brand = brand) {
                // Modifier.weight resolves through the enclosing Row's scope, and equal weights of
                // 1f give each brand column half of the row's width.
                BrandColumn(brand, Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun BrandColumn(brand: BentoBrand, modifier: Modifier) {
    // Remembered inside BrandColumn, so each of the two columns owns its own host, switch and
    // dropdown state, and a tap in one never changes the other.
    val snackbars = remember { SnackbarHostState() }
    var checked by remember { mutableStateOf(true) }
    var expanded by remember { mutableStateOf(false) }
    // Keyed on the host, so the snackbar is requested once when the column enters composition and
    // not on each recomposition; showSnackbar suspends inside the effect until the snackbar goes
    // away.
    LaunchedEffect(snackbars) { snackbars.showSnackbar("Saved to favourites", actionLabel = "Undo") }
    Column(
        modifier
            .background(BentoTheme.materialColor.screenBackground)
            .padding(BentoTheme.foundationSpacing.xs),
        verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.xs),
    ) {
        // Any brand other than the first object gets the second label; tapping flips expanded, and
        // the next recomposition passes the new state back in.
        BtoDropDownNavigationBar(
            title = if (brand == ElizaBrand) "ELIZA" else "SUNWEB",
            expanded = expanded,
            onExpandedChangeRequest = { expanded = !expanded },
            action = DropDownNavigationBarActionItem(icon = BentoTheme.materialIcon.search, onClick = {}),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.xs)) {
            BtoButtonCompact(onClick = {}, text = "Filled")
            // The same component again, with the outlined colors from the current brand's
            // parameters, next to one using its default colors.
            BtoButtonCompact(onClick = {}, text = "Outlined", colors = BentoTheme.componentsParams.btoButtonCompact().outlinedColors)
        }
        BtoUnderlinedButton(
            text = "Show on map",
            onClick = {},
            leadingIcon = BentoTheme.materialIcon.mapPin,
            colors = BtoUnderlinedButtonDefaults.colors(contentColor = BentoTheme.materialColor.textLink),
        )
        BtoIconCard(icon = BentoTheme.materialIcon.sun, title = "Sunny days", text = "8 hours of sun a day")
        // checked starts true, and the callback stores the new value so the next recomposition
        // passes it back in.
        BtoControlItemLarge(
            title = "Cancellation insurance",
            subtitle = "Cancel free of charge",
            onCheckedChanged = { checked = it },
            checked = checked,
        )
        BtoCollapseView(
            text = "The hotel lies on the beach, with a large pool, three restaurants and a spa. " +
                "Rooms have a balcony with sea view. Children stay free until the age of six. " +
                "A shuttle to the old town leaves every hour.",
            visibleLines = 2,
        )
        // items is a list of composable lambdas, each one composing one icon card.
        BtoCarousel(
            title = "Excursions",
            actionText = "All",
            onActionClick = {},
            items = listOf(
                { BtoIconCard(icon = BentoTheme.materialIcon.skier, title = "Ski lessons") },
                { BtoIconCard(icon = BentoTheme.materialIcon.cocktail, title = "Beach bar") },
            ),
        )
        BtoLargeTextCard(
            modifier = Modifier.fillMaxWidth(),
            title = "Your booking",
            text = "Check in from 15:00",
            leadingIcon = BentoTheme.materialIcon.calendar,
            onClick = {},
        )
        // The host is the last child of the column, so the snackbar from the effect appears below
        // the other components.
        BtoSnackbarHost(hostState = snackbars)
    }
}

/** Renders [BentoComponentsExample] under Robolectric and writes target/screenshots/bento-components.png. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BentoExampleTest {
    /**
     * The empty rule launches no activity; the test builds one itself and uses the rule only to
     * wait, find nodes and capture.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun screenshot() {
        // setup() takes the activity through create, start and resume before the content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BentoComponentsExample() }
        // Lets composition and layout settle, so the title text nodes exist for the asserts.
        compose.waitForIdle()
        compose.onNodeWithText("ELIZA").assertExists()
        compose.onNodeWithText("SUNWEB").assertExists()
        // With NATIVE graphics mode the capture is a real drawing of the whole content, sized by
        // the w820dp-h1000dp qualifiers.
        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        // The path is relative to the working directory; mkdirs creates the folders on the first
        // run.
        val file = File("target/screenshots/bento-components.png").apply { parentFile?.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$file: ${bitmap.width}x${bitmap.height}")
    }
}
