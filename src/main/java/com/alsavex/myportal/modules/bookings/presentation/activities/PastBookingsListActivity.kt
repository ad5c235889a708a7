/*
 * Shows the user's past bookings in a Compose screen and opens a booking's overview when its card
 * is tapped. onCreate sets the content using dependencies resolved from the DI container and a
 * view model, and ScreenContent observes the view model's LiveData state to choose a loading,
 * error, empty or list view. Each booking is drawn as an image card through a BookingDecorator
 * built with the user catalog's locale, while CatalogConfigurations maps the booking's publication
 * code to a catalog type that picks the overlay icon. A fixed screen name is passed to analytics
 * on every resume.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.BtoStampLabelError
import com.welriria.bento.components.BtoStampLabelSuccess
import com.welriria.core.configurations.CatalogConfigurations
import java.util.Locale
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.PastBookingsListViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.PastBookingsListViewModelFactory
import com.welriria.bento.components.BtoImageCard
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.base.BaseActivity
import org.kodein.di.instance

class PastBookingsListActivity : BaseActivity() {
    /**
     * These three delegates resolve by tag when first read, which happens while the first
     * composition builds the screen's arguments inside setContent.
     */
    private val userCatalog by instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    private val composableResources: MyPortalComposableResources by instance(tag = "DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")

    /**
     * The factory is given the application rather than the activity, and the view model is created
     * on first access and kept across configuration changes by the viewModels delegate.
     */
    private val viewModel by viewModels<PastBookingsListViewModel> {
        PastBookingsListViewModelFactory(application)
    }

    /**
     * Built once on first use and then shared by every card for catalog-type lookups.
     */
    private val catalogConfigurations by lazy { CatalogConfigurations(application) }

    companion object {
        private const val SCREEN_NAME = "PastBookings"
        /**
         * Returns an explicit intent with no extras, so the screen needs no input to start.
         */
        fun getCallingIntent(context: Context): Intent = Intent(context, PastBookingsListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PastBookingsListScreen(
                myPortalNavigator,
                viewModel,
                userCatalog.currentLocale,
                composableResources,
                catalogConfigurations
            )
        }
    }

    /**
     * Runs on every resume, so coming back from a booking overview reports the visit again.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PastBookingsListScreen(
        navigator: MyPortalNavigator,
        model: PastBookingsListViewModel,
        locale: Locale,
        resources: MyPortalComposableResources,
        configurations: CatalogConfigurations
    ) {
        // The theme wraps the Scaffold so every BentoTheme value read by the children resolves,
        // and the Box applies the scaffold padding so the list starts below the top bar.
        BentoTheme {
            Scaffold(
                topBar = { TopBar() },
                content = { paddingValues ->
                    Box(modifier = Modifier.padding(paddingValues)) {
                        ScreenContent(
                            navigator,
                            model,
                            locale,
                            resources,
                            configurations
                        )
                    }
                }
            )
        }
    }

    @Composable
    fun ScreenContent(
        navigator: MyPortalNavigator,
        model: PastBookingsListViewModel,
        locale: Locale,
        resources: MyPortalComposableResources,
        configurations: CatalogConfigurations
    ) {
        // The list state is remembered above the state switch, so it survives a reload that goes
        // from Error through Loading back to Success.
        val listState = rememberLazyListState()
        // Read here during composition because the click lambda runs later, outside composition,
        // where LocalContext cannot be read.
        val context = LocalContext.current
        // observeAsState yields null until the LiveData first emits; that null and any unmatched
        // state fall to the else branch, which draws nothing.
        when (val state = model.state.observeAsState().value) {
            PastBookingsListViewModel.State.Loading -> LoadingScreen()
            is PastBookingsListViewModel.State.Error -> ErrorScreen(throwable = state.error,
                onReloadClick = { model.reload() })
            is PastBookingsListViewModel.State.Success -> Success(listState,
                state.bookings,
                locale,
                resources,
                configurations) { booking -> openBookingInfo(context, navigator, booking) }
            else -> {}
        }
    }

    @Composable
    private fun Success(
        listState: LazyListState,
        bookings: List<Booking>,
        locale: Locale,
        resources: MyPortalComposableResources,
        configurations: CatalogConfigurations,
        onClickBooking: (Booking) -> Unit
    ) {
        // An empty result gets its own message and image instead of a blank LazyColumn.
        if (bookings.isEmpty()) {
            EmptyScreen(
                title = stringResource(R.string.bookings_past_bookings_empty_message),
                image = resources.ImageEmptyStateScreen(),
                modifier = Modifier.fillMaxSize()
            )
        } else {
            BookingsList(
                listState = listState,
                bookings = bookings,
                locale = locale,
                configurations = configurations,
                onClickBooking = onClickBooking
            )
        }
    }

    @Composable
    private fun BookingsList(
        listState: LazyListState,
        bookings: List<Booking>,
        locale: Locale,
        configurations: CatalogConfigurations,
        onClickBooking: (Booking) -> Unit
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(BentoTheme.foundationSpacing.m),
            verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m)
        ) {
            // Items have no key, so they are identified by position, and a new BookingDecorator is
            // built with the activity's locale each time an item is composed.
            items(bookings) { booking ->
                PastBooking(
                    booking,
                    BookingDecorator(booking, locale),
                    configurations,
                    onClickBooking
                )
            }
        }
    }

    /**
     * The overview is addressed by booking number plus publication code, both taken directly from
     * the tapped booking.
     */
    private fun openBookingInfo(context: Context, navigator: MyPortalNavigator, booking: Booking) {
        navigator.navigateToBookingOverview(
            context,
            bookingNumber = booking.bookingNumber,
            publicationCode = booking.publicationCode
        )
    }

    @Composable
    private fun TopBar() {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default finish.
        BtoNavigationBar(
            title = stringResource(R.string.bookings_past_bookings_title),
            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
        )
    }

    @Composable
    fun PastBooking(
        booking: Booking,
        decorator: BookingDecorator,
        configurations: CatalogConfigurations,
        onClickBooking: (Booking) -> Unit
    ) {
        // The image URL is resolved by the decorator with the composition's context.
        val imageUrl = decorator.getBigImageUrl(LocalContext.current)

        BtoImageCard(
            title = decorator.title,
            modifier = Modifier.fillMaxWidth(),
            image = {
                // A null URL or a failed load shows the generic booking placeholder, as it does
                // while loading.
                AsyncImage(
                    model = imageUrl,
                    placeholder = painterResource(id = R.drawable.placeholder__generic__booking),
                    error = painterResource(id = R.drawable.placeholder__generic__booking),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            },
            subtitle = "${booking.bookingNumber} - ${decorator.getDepartureDate(false)}",
            stampLabel = {
                when (booking.bookingStatus) {
                    // Cancellation takes precedence: CANCELLED shows an error stamp,
                    // CANCELLED_BY_REBOOKING a success stamp, and any other status shows the
                    // added-manually stamp only when showAddedByYou is true, otherwise no stamp at
                    // all.
                    BookingStatus.CANCELLED ->
                        BtoStampLabelError(stringResource(R.string.bookings_past_bookings_booking_cancelled))
                    BookingStatus.CANCELLED_BY_REBOOKING ->
                        BtoStampLabelSuccess(stringResource(R.string.bookings_past_bookings_booking_rebooked))
                    else -> {
                        if (decorator.showAddedByYou()) {
                            BtoStampLabel(
                                text = stringResource(R.string.menu_dashboard_booking_added_manually),
                            )
                        }
                    }
                }
            },
            imageOverlayContent = {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(BentoTheme.foundationSpacing.l),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon depends on the catalog type looked up from the publication code;
                    // when no icon is found, the icon and its spacer are both skipped and the date
                    // alone is centred on the image.
                    val icon: ImageVector? = getBookingIcon(configurations.getCatalogType(booking.publicationCode))
                    if (icon!=null){
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                            tint = BentoTheme.materialColor.textContrast
                        )
                        // Present only together with the icon, so the date is not pushed down when
                        // there is no icon.
                        Spacer(modifier = Modifier.height(height = BentoTheme.foundationSpacing.s))
                    }
                    // The overlay date is read with getDepartureDate(true) while the subtitle uses
                    // getDepartureDate(false), so the same decorator supplies two renderings of
                    // the departure date.
                    BtoText(
                        text = decorator.getDepartureDate(true),
                        style = BentoTheme.materialFontStyle.title,
                        color = BentoTheme.materialColor.textContrast
                    )
                }
            },
            onClick = { onClickBooking(booking) }
        )
    }

    @Composable
    private fun getBookingIcon(type: CatalogType?): ImageVector? {
        // Composable because it reads icons from BentoTheme; for example, SUMMER gives the beach
        // icon, WINTER the ski icon, and a null or any other type gives null.
        return when (type) {
            CatalogType.SUMMER -> BentoTheme.materialIcon.beach
            CatalogType.WINTER -> BentoTheme.materialIcon.skiMaterial
            else -> null
        }
    }
}
