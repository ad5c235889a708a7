/*
 * Shows a booking's rented ski material as a scrollable list of cards and lets the user share a
 * barcode image. The activity reads the booking number and publication code from its intent
 * extras, builds a SkiMaterialViewModel for that booking and renders the loading, error or success
 * state observed from its LiveData. Each material is wrapped in a SkiMaterialDecorator that
 * supplies the formatted texts and bitmaps. Sharing writes the bitmap to a cache file and passes
 * it to IntentUtils with the injected file provider authority. getCallingIntent builds the start
 * intent with both required extras.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.BookingSkiMaterial
import com.alsavex.myportal.modules.bookings.presentation.decorators.SkiMaterialDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.SkiMaterialViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.SkiMaterialViewModelFactory
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The ski material of a booking: one card per rented item with its Code128 barcode, to show at
 * the rental shop or share as an image.
 */
class SkiMaterialActivity : BaseActivity() {
    /**
     * Injected by Kodein under this tag, and only its currentLocale is read, to format the cards.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Tagged configuration string handed to IntentUtils.shareFile together with each written file.
     */
    private val filesProviderAuthority: String by instance(tag = "DI_CONFIG_FILE_PROVIDER_AUTHORITY")

    /**
     * The factory reads the booking number when the view model is first created, so the extra must
     * be present by then or the !! throws.
     */
    private val viewModel: SkiMaterialViewModel by viewModels {
        SkiMaterialViewModelFactory(application, retrieveBookingNumber())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides up from the bottom (MyPortalNavigator does it below API 34) and slides
        // back down on close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above, both open and close animations are registered once here, while
            // older versions set the close animation in finish().
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.activity_appear_from_bottom, R.anim.no_animation)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.no_animation, R.anim.activity_disappear_to_bottom)
        }

        setContent {
            BentoTheme {
                Column(modifier = Modifier.fillMaxSize()) {
                    BtoNavigationBar(
                        title = stringResource(R.string.bookings_booking_documents_type_ski_material),
                        backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
                    )
                    // The locale is read from the user catalog during composition and passed to
                    // every card's decorator.
                    ScreenContent(viewModel, userCatalog.currentLocale)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so each return to the foreground logs another visit.
        SundioAnalytics.trackScreenVisited(SCREEN_NAME, bookingNumber = retrieveBookingNumber())
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition applies to the transition just requested, so it has to follow
        // super.finish() on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.no_animation, R.anim.activity_disappear_to_bottom)
        }
    }

    @Composable
    private fun ScreenContent(viewModel: SkiMaterialViewModel, locale: Locale) {
        // The state is null until the LiveData has a value, and that case draws nothing. Materials
        // are sorted by position with missing positions last, so positions 2, null, 1 render as 1,
        // 2, null.
        when (val state = viewModel.state.observeAsState().value) {
            is SkiMaterialViewModel.State.Loading -> LoadingScreen()
            is SkiMaterialViewModel.State.Error -> ErrorScreen(
                throwable = state.error,
                onReloadClick = { viewModel.reload() },
            )
            is SkiMaterialViewModel.State.Success -> LazyColumn(
                contentPadding = PaddingValues(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m),
            ) {
                // Ordered as the booking lists them.
                items(state.skiMaterials.sortedBy { it.position ?: Int.MAX_VALUE }) { skiMaterial ->
                    SkiMaterialCard(SkiMaterialDecorator(locale, skiMaterial), skiMaterial)
                }
            }
            null -> Unit
        }
    }

    @Composable
    private fun SkiMaterialCard(decorator: SkiMaterialDecorator, skiMaterial: BookingSkiMaterial) {
        BtoContainer(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        BtoText(
                            text = decorator.fullName,
                            style = BentoTheme.materialFontStyle.title,
                        )
                        BtoText(
                            text = decorator.description,
                            style = BentoTheme.materialFontStyle.body,
                        )
                        // The date row is dropped only when both dates are empty, so with just a
                        // start date it still shows that date followed by " - ".
                        if (decorator.startDate.isNotEmpty() || decorator.endDate.isNotEmpty()) {
                            BtoText(
                                text = "${decorator.startDate} - ${decorator.endDate}",
                                style = BentoTheme.materialFontStyle.body,
                                color = BentoTheme.materialColor.textSecondary,
                            )
                        }
                    }
                    // Only a material with a barcode can be shared.
                    decorator.shareableBarcode?.let { shareable ->
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(BentoTheme.foundationColor.theme600)
                                .clickable { shareBarcode(skiMaterial, shareable) }
                        ) {
                            ComposableSingletonsSkiMaterialActivityKt.lambda_1()
                        }
                    }
                }
                // The barcode image and the code below it appear only when the decorator has a
                // barcode bitmap, and the code also serves as the image's accessibility
                // description.
                decorator.barcode?.let { barcode ->
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    Image(
                        bitmap = barcode.asImageBitmap(),
                        contentDescription = decorator.code,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(BentoTheme.foundationColor.grey000),
                    )
                    BtoText(
                        text = decorator.code,
                        style = BentoTheme.materialFontStyle.body,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    }

    /**
     * Writes the barcode with its caption to the cache and shares it through the file provider.
     */
    private fun shareBarcode(skiMaterial: BookingSkiMaterial, bitmap: Bitmap) {
        // mkdirs creates the share directory on first use and leaves an existing one in place.
        val directory = File(cacheDir, SHARE_DIRECTORY).apply { mkdirs() }
        // The file is named after the material id, so sharing the same material again overwrites
        // its earlier image instead of adding files.
        val file = File(directory, "${skiMaterial.skiMaterialId}.png")
        // PNG is lossless, so the quality value is ignored, and use closes the stream even if
        // compress throws, before the file is handed to the share call.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        SundioAnalytics.trackOpenAction(
            "SkiMaterialShare",
            publicationCode = retrievePublicationCode(),
            bookingNumber = retrieveBookingNumber(),
        )
        IntentUtils.shareFile(this, file, filesProviderAuthority)
    }

    /**
     * Throws if the booking number extra is missing because of !!, and getCallingIntent always
     * sets it.
     */
    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Read only when a barcode is shared, and it throws on a missing extra like the booking
     * number.
     */
    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    companion object {
        private const val SCREEN_NAME = "SkiMaterial"
        private const val SHARE_DIRECTORY = "ski_material"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        /**
         * The only shown way to build a start intent, setting both extras that the activity later
         * unwraps with !!.
         */
        fun getCallingIntent(context: Context, bookingPublicationCode: String, bookingNumber: Long): Intent =
            Intent(context, SkiMaterialActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, bookingPublicationCode)
            }
    }
}
