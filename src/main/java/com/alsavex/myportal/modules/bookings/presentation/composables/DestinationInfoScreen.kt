/*
 * Shows destination information for a booking, driven by the view model's LiveData state. The
 * screen has a top bar whose title names the current accommodation and a body that shows a loading
 * view, an error view with reload, or tabs for the city, region and country. DestinationInfoScreen
 * owns the bottom sheet state and passes open and hide lambdas to both NavigationBar and
 * ScreenContent. The bar's selector action opens a multi-accommodation sheet, which ScreenContent
 * renders; choosing an entry calls viewModel.changeAccommodation and then hides the sheet. Each
 * tab builds on the shared ImagesSlideShow, TitleDescription and ExpertTips composables.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.City
import com.alsavex.myportal.modules.bookings.domain.entities.Country
import com.alsavex.myportal.modules.bookings.domain.entities.DestinationInfo
import com.alsavex.myportal.modules.bookings.domain.entities.ExpertTip
import com.alsavex.myportal.modules.bookings.domain.entities.Region
import com.alsavex.myportal.modules.bookings.presentation.decorators.AccommodationFullDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.CityInfoDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.CountryInfoDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.RegionInfoDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.DestinationInfoViewModel
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoSlideShow
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.tabView.BtoTabViewItem
import com.welriria.bento.components.tabView.BtoTabView
import com.welriria.bento.components.utils.paddingOutOfBounds
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.HrefUtils
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer
import com.welriria.core.utils.IntentUtils
import kotlinx.coroutines.launch

/**
 * Holds the sheet state at this level because the sheet is opened from the top bar but drawn from
 * the body, so both need the same flag, content and SheetState.
 */
@Composable
fun DestinationInfoScreen(
    viewModel: DestinationInfoViewModel,
    bookingsConfigurations: BookingsConfigurations,
    publicationCode: String,
    myPortalNavigator: MyPortalNavigator,
    onNavigationBackClick: () -> Unit
) {
    SideEffect { }

    // Uses plain remember like the content below, so both are reset together on recreation and
    // the sheet is never restored without its content.
    var isBottomSheetShown by remember { mutableStateOf(false) }
    // Drives the sheet's show and hide animation, while isBottomSheetShown decides whether the
    // sheet is in composition at all; both must agree for a clean dismissal.
    val bottomSheetState = rememberModalBottomSheetState()
    // Never cleared on hide, so after a dismissal it keeps the last content until openBottomSheet
    // replaces it.
    var bottomSheetContent: BottomSheetContent? by remember { mutableStateOf(null) }

    val scope = rememberCoroutineScope()

    // Runs the hide animation first and clears the flag only when that coroutine completes,
    // whether normally or by cancellation, so the sheet leaves composition after it has slid away
    // instead of vanishing mid-animation.
    val hideBottomSheet: () -> Unit = {
        scope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            isBottomSheetShown = false
        }
    }

    // Sets the content before the flag, so the sheet composes with its content already in place.
    val openBottomSheet = { content: BottomSheetContent ->
        bottomSheetContent = content
        isBottomSheetShown = true
    }

    BentoTheme {

        Scaffold(
            topBar = { NavigationBar(viewModel, bottomSheetState, openBottomSheet, hideBottomSheet, onNavigationBackClick) },
            content = { paddingValues ->
                ScreenContent(
                    viewModel,
                    myPortalNavigator,
                    bookingsConfigurations.getSkiRegionEnabled(publicationCode),
                    isBottomSheetShown,
                    bottomSheetState,
                    bottomSheetContent,
                    hideBottomSheet
                )
            }
        )
    }

}

@Composable
private fun NavigationBar(
    viewModel: DestinationInfoViewModel,
    bottomSheetState: SheetState,
    openBottomSheet: (BottomSheetContent) -> Unit,
    hideBottomSheet: () -> Unit,
    onNavigationBackClick: () -> Unit
) {
    // observeAsState starts as null until the LiveData emits, so the bar is not drawn at all
    // before the first state arrives.
    val currentState = viewModel.state.observeAsState().value ?: return

    // Loading and Error use an empty name; Success takes destinationName from the decorator of the
    // currently selected accommodation, so the title follows changeAccommodation.
    val accommodationTitle: CharSequence =
        when (currentState) {
            is DestinationInfoViewModel.State.Error,
            is DestinationInfoViewModel.State.Loading -> ""
            is DestinationInfoViewModel.State.Success ->
                AccommodationFullDecorator(currentState.currentAccommodation).destinationName
        }

    val actions =
        when (currentState) {
            is DestinationInfoViewModel.State.Error -> listOf()
            is DestinationInfoViewModel.State.Loading -> listOf()
            is DestinationInfoViewModel.State.Success -> currentState.run {
                // Passed to the selector item as an on/off flag: one accommodation gives false,
                // two or more give true.
                val enableMultiAccommodationSelectorFeature: Boolean = accommodations.size > 1
                // Acts as a toggle. If the sheet is not visible it opens it with the full
                // accommodation list, otherwise it hides it, so a second tap on the action closes
                // the sheet.
                val openMultiAccommodationBottomSheet = {
                    if (!bottomSheetState.isVisible) openBottomSheet(BottomSheetContent.MultiAccommodation(accommodations)) else hideBottomSheet()
                }

                MultiAccommodationSelectorItem(enableMultiAccommodationSelectorFeature, openMultiAccommodationBottomSheet)
            }
        }

    // Builds the title from the localized prefix, a space and the accommodation name.
    BtoNavigationBar(
        title = stringResource(id = R.string.bookings_destination_info_title) + " " + accommodationTitle.getOrDefault(),
        actions = actions,
        backIconOnClick = onNavigationBackClick
    )

}

@Composable
private fun ScreenContent(
    viewModel: DestinationInfoViewModel,
    myPortalNavigator: MyPortalNavigator,
    isRegionEnabled: Boolean,
    isBottomSheetShown: Boolean,
    bottomSheetState: SheetState,
    bottomSheetContent: BottomSheetContent?,
    hideBottomSheet: () -> Unit
){

    // Returning here before the first emission also skips the bottom sheet below, not just the
    // state content.
    val currentState = viewModel.state.observeAsState().value ?: return

    when(currentState) {
        is DestinationInfoViewModel.State.Loading -> LoadingScreen()

        is DestinationInfoViewModel.State.Error -> ErrorScreen(
            throwable = currentState.error,
            onReloadClick = { viewModel.reload() }
        )

        is DestinationInfoViewModel.State.Success -> Success(
            currentState.booking,
            currentState.destinationInfo,
            isRegionEnabled,
            myPortalNavigator
        )

        else -> {}
    }

    // The sheet is composed on top of whichever state is showing, so it stays up even if the state
    // changes to Loading while it is open.
    if (isBottomSheetShown) {
        BtoBottomSheet(
            onDismissRequest = hideBottomSheet,
            state = bottomSheetState,
        ) {
            // With no content, the sheet opens empty rather than failing.
            if(bottomSheetContent == null)
                return@BtoBottomSheet

            when(bottomSheetContent) {
                is BottomSheetContent.MultiAccommodation ->
                    BottomSheetMultiAccommodationContent(bottomSheetContent.accommodations) {
                        // Tells the view model which accommodation was picked, then closes the
                        // sheet through the same animated path that is used for a swipe or
                        // outside-tap dismissal.
                        viewModel.changeAccommodation(it)
                        hideBottomSheet()
                    }

            }

        }
    }

}

@Composable
private fun BottomSheetMultiAccommodationContent(
    accommodations: List<Accommodation>,
    onAccommodationSelected: (Accommodation) -> Unit
) {
    // Thin adapter that forwards the selection unchanged to the caller's callback.
    MultiAccommodationSelectorBottomSheetContent(
        accommodations = accommodations,
        onAccommodationSelected = {
            onAccommodationSelected(it)
        }
    )
}

@Composable
private fun Success(
    booking: Booking,
    destinationInfo: DestinationInfo,
    isRegionEnabled: Boolean,
    myPortalNavigator: MyPortalNavigator
) {
    // The tabs list and analyticsScreenNames are filled in lockstep, so tab i always matches name
    // i. Order is city, region, country, and any null part is skipped; for example, with only
    // region and country, index 0 is the region tab and "DestinationRegionInfo".
    val tabs = mutableListOf<BtoTabViewItem>()
    val analyticsScreenNames = mutableListOf<String>()

    if (destinationInfo.city != null) {
        tabs.add(
            BtoTabViewItem(
                title = stringResource(id = R.string.bookings_destination_info_city_title),
                screen = { DestinationInfoCity(destinationInfo.city, myPortalNavigator) }
            )
        )
        analyticsScreenNames.add("DestinationCityInfo")
    }

    if (destinationInfo.region != null) {
        tabs.add(
            BtoTabViewItem(
                title = stringResource(id = R.string.bookings_destination_info_region_title),
                screen = { DestinationInfoRegion(destinationInfo.region, isRegionEnabled, booking.bookingNumber, myPortalNavigator) }
            )
        )
        analyticsScreenNames.add("DestinationRegionInfo")
    }

    if (destinationInfo.country != null) {
        tabs.add(
            BtoTabViewItem(
                title = stringResource(id = R.string.bookings_destination_info_country_title),
                screen = { DestinationInfoCountry(destinationInfo.country, myPortalNavigator) }
            )
        )
        analyticsScreenNames.add("DestinationCountryInfo")
    }

    // If all three parts are null, nothing is rendered and no screen visit is tracked.
    if (tabs.isEmpty()) return

    val initialTab = 0
    // Indexes analyticsScreenNames by tab position, which is only correct because of the lockstep
    // filling above.
    val onTabChangedAnalytics: (Int) -> Unit = { index ->
        SundioAnalytics.trackScreenVisited(analyticsScreenNames[index], bookingNumber = booking.bookingNumber)
    }

    BtoTabView(
        items = tabs,
        initialTab = initialTab,
        onTabChanged = onTabChangedAnalytics
    )
    // Tracks the first tab once, when Success first enters composition; the Unit key keeps
    // recompositions from tracking it again.
    LaunchedEffect(key1 = Unit, block = {
        onTabChangedAnalytics(initialTab)
    })
}

@Composable
private fun DestinationInfoCity(city: City, myPortalNavigator: MyPortalNavigator) {
    val cityDecorator = CityInfoDecorator(city)
    // The slide show gets the decorator's resolved URLs for display, while a tap passes the
    // entity's raw imageUrls to the gallery.
    val imageUrls: List<String> = cityDecorator.getUrlImages(LocalContext.current)

    // The whole tab, images included, scrolls as one column.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        if (imageUrls.isNotEmpty()) {
            ImagesSlideShow(
                imagesUrl = imageUrls,
                htmlTextWithImages = city.imageUrls,
                myPortalNavigator
            )
        }

        Column(
            modifier = Modifier.padding(BentoTheme.foundationSpacing.m)
        ) {
            TitleDescription(
                title = cityDecorator.name,
                description = city.description,
                myPortalNavigator = myPortalNavigator
            )

            // The tips section and its leading spacer appear only when the city has at least one
            // tip.
            if (cityDecorator.expertTips.isNotEmpty()) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                ExpertTips(
                    cityDecorator.name,
                    cityDecorator.expertTips,
                    myPortalNavigator
                )
            }
        }
    }
}

@Composable
private fun DestinationInfoRegion(
    region: Region,
    isRegionEnabled: Boolean,
    bookingReference: Long,
    myPortalNavigator: MyPortalNavigator
) {
    // Read here because LocalContext.current is only readable during composition, not inside the
    // onClick lambda below.
    val context = LocalContext.current
    val regionDecorator = RegionInfoDecorator(region)
    val imageUrls: List<String> = regionDecorator.getUrlImages(LocalContext.current)

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        if (imageUrls.isNotEmpty()) {
            ImagesSlideShow(
                imagesUrl = imageUrls,
                htmlTextWithImages = region.imageUrls,
                myPortalNavigator
            )
        }

        Column(
            modifier = Modifier.padding(BentoTheme.foundationSpacing.m)
        ) {
            TitleDescription(
                title = regionDecorator.name,
                description = region.description,
                myPortalNavigator = myPortalNavigator)

            // Shows the slope-map entry only when ski regions are enabled for the publication
            // code; the tap navigates with the booking number.
            if (isRegionEnabled) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                BtoListItemDisclosure(
                    title = stringResource(R.string.bookings_destination_info_region_button_skiing_area_map),
                    onClick = { myPortalNavigator.navigateToSlopeMap(context, bookingReference) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(BentoTheme.foundationSpacing.xxxxl)
                        .paddingOutOfBounds(BentoTheme.foundationSpacing.m),
                    leadingIcon = { Icon(painter = painterResource(R.drawable.ic_bento_location_checked_in_24), contentDescription = null) }
                )
            }

            // The excursions block is skipped when the HTML is empty or only whitespace; the
            // decorator builds the string again for the description below.
            if (regionDecorator.getExcursionsHtml().isNotBlank()) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.s))

                TitleDescription(
                    title = stringResource(R.string.bookings_destination_info_region_excursions_title),
                    description = regionDecorator.getExcursionsHtml() ,
                    myPortalNavigator = myPortalNavigator
                )
            }

            // Same rule as the city tab: tips appear only when there is at least one.
            if (regionDecorator.expertTips.isNotEmpty()) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                ExpertTips(
                    regionDecorator.name,
                    regionDecorator.expertTips,
                    myPortalNavigator
                )
            }
        }
    }
}

@Composable
private fun DestinationInfoCountry(country: Country, myPortalNavigator: MyPortalNavigator) {
    // Mirrors the city tab layout, using the country decorator and entity.
    val countryDecorator = CountryInfoDecorator(country)
    val imageUrls: List<String> = countryDecorator.getUrlImages(LocalContext.current)

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        if (imageUrls.isNotEmpty()) {
            ImagesSlideShow(
                imagesUrl = imageUrls,
                htmlTextWithImages = country.imageUrls,
                myPortalNavigator
            )
        }

        Column(
            modifier = Modifier.padding(BentoTheme.foundationSpacing.m)
        ) {
            TitleDescription(
                title = countryDecorator.name,
                description = country.description,
                myPortalNavigator = myPortalNavigator
            )

            // The tips block is omitted when the country has no tips.
            if (countryDecorator.expertTips.isNotEmpty()) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                ExpertTips(
                    countryDecorator.name,
                    countryDecorator.expertTips,
                    myPortalNavigator
                )
            }
        }
    }
}

/**
 * Shared by all three tabs: a full-width slide show with a fixed 230dp height and a generic
 * destination placeholder. A tap opens the image gallery at the tapped position, over the
 * htmlTextWithImages list.
 */
@Composable
private fun ImagesSlideShow(
  imagesUrl: List<String>,
  htmlTextWithImages: List<String>,
  myPortalNavigator: MyPortalNavigator
) {
    // Captured during composition for use inside the non-composable onClick callback.
    val context = LocalContext.current
    BtoSlideShow(
        images = imagesUrl,
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),
        placeholder = painterResource(R.drawable.placeholder__generic__destination),
        onClick = { position ->
            myPortalNavigator.navigateToImageGallery(context, position, htmlTextWithImages)
        },
    )
}

@Composable
private fun TitleDescription(
    title: String,
    description: String?,
    myPortalNavigator: MyPortalNavigator
) {
    // Captured for the link handler, which runs outside composition.
    val context = LocalContext.current
    Column {
        BtoText(
            text = title,
            style = BentoTheme.materialFontStyle.title,
        )

        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

        // With a null description, only the title and its spacer are shown.
        if (description != null) {
            BtoEnrichedText(
                text = description,
                style = BentoTheme.materialFontStyle.body,
                onHtmlLinkClicked = {
                    when (it.type) {
                        LinkType.PHONE -> {
                            IntentUtils.openPhoneDialer(
                                context = context,
                                phoneNumber = HrefUtils.removePrefix(it.url)
                            )
                        }

                        LinkType.MAIL -> {
                            IntentUtils.openMail(
                                context = context,
                                recipients = listOf(HrefUtils.removePrefix(it.url))
                            )
                        }

                        else -> myPortalNavigator.navigateToInAppBrowser(viewContext = context, it.url)
                    }
                }
            )
        }
    }
}

@Composable
fun ExpertTips(
    destinationName: String,
    expertTips: List<ExpertTip>,
    myPortalNavigator: MyPortalNavigator
) {
    // Formats the localized tips heading with the destination name as its argument.
    val expertTipsTitle = stringResource(R.string.bookings_destination_info_tips_title, destinationName)

    Column {
        BtoText(
            text = expertTipsTitle,
            style = BentoTheme.materialFontStyle.title,
        )

        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

        BtoContainer(
            Modifier.fillMaxWidth(),
            contentPadding = BentoTheme.foundationSpacing.m
        ) {
            Column {
                // Dividers go only between tips, each with a spacer above and below: three tips
                // give two dividers, and a single tip gives none.
                expertTips.forEachIndexed { index, expertTip ->
                    if (index > 0) {
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                        BtoDivider(modifier = Modifier.fillMaxWidth())
                        Spacer(Modifier.height(BentoTheme.foundationSpacing.s))
                    }

                    ExpertTip(expertTip, myPortalNavigator)
                }
            }
        }
    }
}

@Composable
fun ExpertTip(expertTip: ExpertTip, myPortalNavigator: MyPortalNavigator) {
    // Captured for the clickable gallery handler on the tip image.
    val context = LocalContext.current

    Column {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Builds a thumbnail URL only when the author picture is present; otherwise the
            // request gets null data, but the 50dp circle is still laid out with its grey
            // background.
            val imageUrl: String? = expertTip.authorPicture?.let {
                ImageLoaderUtils.getImageUrlMediaServer(
                    LocalContext.current,
                    expertTip.authorPicture,
                    ImageSizeMediaServer.THUMB,
                    crop = false
                )
            }

            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(BentoTheme.foundationColor.grey000),
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.width(BentoTheme.foundationSpacing.s))

            // The author name is omitted when null, but the row still holds the avatar and the
            // spacer next to it.
            expertTip.authorName?.let {
                BtoText(
                    text = expertTip.authorName,
                    style = BentoTheme.materialFontStyle.bodySemiBold,
                )
            }
        }

        // This spacer and the one below are always added, so a tip without a description still
        // gets the same vertical gaps.
        Spacer(Modifier.height(BentoTheme.foundationSpacing.s))

        expertTip.description?.let {
            BtoEnrichedText(
                text = expertTip.description,
                style = BentoTheme.materialFontStyle.body,
            )
        }

        Spacer(Modifier.height(BentoTheme.foundationSpacing.s))

        // The large tip image appears only when one is set. Tapping it opens the gallery with just
        // that image, and the generic booking placeholder shows while it loads and if it fails.
        expertTip.image?.let {
            val url = ImageLoaderUtils.getImageUrlMediaServer(
                LocalContext.current,
                expertTip.image,
                ImageSizeMediaServer.BIG,
                crop = false
            )

            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(215.dp)
                    .clickable { myPortalNavigator.navigateToImageGallery(context, expertTip.image) },
                placeholder = painterResource(R.drawable.placeholder__generic__booking),
                error = painterResource(R.drawable.placeholder__generic__booking),
                contentScale = ContentScale.Crop,
            )

        }
    }
}
