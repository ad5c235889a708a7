/*
 * Renders the help screen from the state LiveData of MenuHelpViewModel: top FAQ questions, a link
 * to all FAQs and one contact card. HelpScreen picks a frame with or without a Scaffold.
 * ScreenContent then switches between error, loading and success, and only success builds the FAQ
 * and contact sections. Clicks travel up as callbacks from the leaf composables to ScreenContent,
 * which turns them into navigator calls, system intents and analytics events. The contact card
 * depends on the ContactInfoItem case, and its WhatsApp, phone and email buttons appear only for
 * non-blank values.
 */
package com.alsavex.myportal.modules.help.presentation.composable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.BookingGuideContact
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.presentation.entities.ContactInfoItem
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.IntentUtils

@Composable
fun HelpScreen(
    navigator: MyPortalNavigator,
    viewModel: MenuHelpViewModel,
    onNavigationBackClick: (() -> Unit)? = null,
    useScaffold: Boolean = true,
) {
    // The tracker runs after every successful recomposition, not just once, so this visit can be
    // reported repeatedly while the screen stays visible.
    HelpScreenVisitTracker()

    // With a Scaffold, the navigation bar goes in the topBar slot and the content is offset by
    // innerPadding. Without one, the bar is drawn inline as the first child of a plain Column,
    // using a larger title style and explicit window insets.
    if (useScaffold) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.help_help_title),
                    backIconOnClick = onNavigationBackClick
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(innerPadding)
            ) {
                // Scaffold's innerPadding is applied after the background, so the background
                // colour also fills the area behind the top bar.
                ScreenContent(viewModel, navigator)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground)
        ) {
            BtoNavigationBar(
                title = stringResource(id = R.string.help_help_title),
                titleFontStyle = BentoTheme.materialFontStyle.titleExtraLarge,
                backIconOnClick = onNavigationBackClick,
                windowInsets = WindowInsets(left = 0),
            )

            ScreenContent(viewModel, navigator)
        }
    }
}

/**
 * Observes the view-model state and maps every user action to its side effect. This is the only
 * place where the navigator, the Android Context and analytics are touched.
 */
@Composable
private fun ScreenContent(viewModel: MenuHelpViewModel, navigator: MyPortalNavigator) {
    // observeAsState starts as null until the LiveData emits, and the early return draws nothing
    // in that window rather than a loading screen.
    val state = viewModel.getState().observeAsState().value ?: return
    val context = LocalContext.current
    when (state) {
        is MenuHelpViewModel.State.Error -> {
            // Reload is delegated to the view model, and the new state arrives through the same
            // LiveData, causing a recomposition.
            ErrorScreen(state.error, onReloadClick = { viewModel.reload() })
        }
        is MenuHelpViewModel.State.Loading -> {
            LoadingScreen()
        }
        is MenuHelpViewModel.State.Success -> {
            // Each contact callback opens the system intent first and records the analytics event
            // afterwards, with a fixed action name per channel.
            Success(
                faqQuestionList = state.faqQuestionList,
                contactItem = state.contactInfoItem,
                onQuestionClick = { faqQuestion ->
                    navigateToFaqQuestionDetail(context, navigator, faqQuestion)
                },
                onAllFaqButtonClick = {
                    navigateToFaqCategoriesList(context, navigator)
                },
                onClickPhone = {
                    IntentUtils.openPhoneDialer(context, phoneNumber = it)
                    SundioAnalytics.trackOpenAction("ContactPhone")
                },
                onClickWhatsApp = {
                    IntentUtils.openWhatsApp(context, phoneNumber = it)
                    SundioAnalytics.trackOpenAction("ContactWhatsapp")
                },
                onClickEmail = {
                    IntentUtils.openMail(context, recipients = listOf(it))
                    SundioAnalytics.trackOpenAction("ContactEmail")
                }
            )
        }
    }
}

/**
 * Builds the scrollable success layout: the FAQ section, the "all FAQ" link, then the contact
 * section.
 */
@Composable
private fun Success(
    faqQuestionList: List<FaqQuestion>,
    contactItem: ContactInfoItem,
    onQuestionClick: (FaqQuestion) -> Unit,
    onAllFaqButtonClick: () -> Unit,
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    // The whole list sits in one verticalScroll Column, not a lazy list, so every FAQ question is
    // composed at once.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = BentoTheme.foundationSpacing.l)
    ) {
        // FaqSection has no layout of its own, so its title, spacer and items are emitted directly
        // into this Column.
        FaqSection(faqQuestionList, onQuestionClick)

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        // The "all FAQ" entry is a clickable text styled as a link, not a button.
        BtoText(
            modifier = Modifier
                .padding(horizontal = BentoTheme.foundationSpacing.m)
                .clickable { onAllFaqButtonClick() },
            text = stringResource(R.string.help_help_all_faq_button),
            style = BentoTheme.materialFontStyle.body,
            color = BentoTheme.materialColor.textLink,
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))

        // Contact Section
        ContactSection(contactItem, onClickPhone, onClickWhatsApp, onClickEmail)
    }
}

/**
 * Shows the section title and then one row per question. An empty list leaves only the title and
 * spacer.
 */
@Composable
private fun FaqSection(faqQuestionList: List<FaqQuestion>, onQuestionClick: (FaqQuestion) -> Unit) {
    BtoText(
        text = stringResource(R.string.help_help_top_faq_title),
        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
        style = BentoTheme.materialFontStyle.title,
    )

    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))

    faqQuestionList.forEach { question ->
        FaqQuestionItem(question.question.getOrDefault()) {
            // The whole FaqQuestion is passed on, not the displayed text, so navigation can read
            // its question and answer.
            onQuestionClick(question)
        }
    }
}

/**
 * Contact title followed by the card chosen in ContactCard.
 */
@Composable
private fun ContactSection(
    item: ContactInfoItem,
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    BtoText(
        stringResource(R.string.help_help_contact_title),
        style = BentoTheme.materialFontStyle.title,
        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
    )

    ContactCard(item, onClickPhone, onClickWhatsApp, onClickEmail)
}

@Composable
private fun ContactCard(
    item: ContactInfoItem,
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    // The two singleton cases are compared by equality, while the travel-guide case is matched by
    // type so its travelGuide contact can be read.
    when (item) {
        ContactInfoItem.ContactCenterItem -> {
            ContactCenterCard(onClickPhone, onClickWhatsApp, onClickEmail)
        }

        ContactInfoItem.CustomerSupportItem -> {
            CustomerSupportCard(onClickPhone, onClickWhatsApp, onClickEmail)
        }

        is ContactInfoItem.TravelGuideItem -> {
            TravelGuideCard(item.travelGuide, onClickPhone, onClickWhatsApp, onClickEmail)
        }
    }
}

/**
 * Every value here comes from string resources, so the buttons shown depend on which of those
 * strings are non-blank.
 */
@Composable
internal fun ContactCenterCard(
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    ContactContainer {
        Icon(
            modifier = Modifier
                .size(
                    size = BentoTheme.foundationIconSize.large,
                ),
            imageVector = BentoTheme.materialIcon.headset,
            contentDescription = null,
        )

        TitleAndSubtitle(
            title = stringResource(id = R.string.help_contact_contact_center_name),
            subtitle = stringResource(id = R.string.help_contact_contact_center_subtitle),
        )

        // Inside ContactActionButtons the buttons appear in a fixed order: WhatsApp, phone, then
        // email.
        ContactActionButtons(
            phone = stringResource(id = R.string.help_contact_contact_center_phone),
            whatsAppNumber = stringResource(id = R.string.help_contact_contact_center_whatsapp),
            email = stringResource(id = R.string.help_contact_contact_center_email),
            onClickPhone = onClickPhone,
            onClickWhatsApp = onClickWhatsApp,
            onClickEmail = onClickEmail
        )

        // Availability and costs are left-aligned inside a full-width Column, overriding the
        // centred alignment of ContactContainer.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Availability(availability = stringResource(R.string.help_contact_contact_center_availability))

            Costs(costs = stringResource(R.string.help_contact_contact_center_costs))
        }
    }
}

@Composable
internal fun CustomerSupportCard(
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    ContactContainer {
        Icon(
            modifier = Modifier
                .size(
                    size = BentoTheme.foundationIconSize.large,
                ),
            imageVector = BentoTheme.materialIcon.headset,
            contentDescription = null,
        )

        TitleAndSubtitle(
            title = stringResource(id = R.string.help_contact_customer_support_name),
            subtitle = stringResource(id = R.string.help_contact_customer_support_subtitle),
        )

        // whatsAppNumber is null here, so this card never shows a WhatsApp button.
        ContactActionButtons(
            phone = stringResource(id = R.string.help_contact_customer_support_phone),
            whatsAppNumber = null,
            email = stringResource(R.string.help_contact_customer_support_email),
            onClickPhone = onClickPhone,
            onClickWhatsApp = onClickWhatsApp,
            onClickEmail = onClickEmail
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Availability(availability = stringResource(R.string.help_contact_customer_support_availability))

            Costs(costs = stringResource(R.string.help_contact_customer_support_costs))
        }
    }
}

/**
 * Unlike the other two cards, the phone, WhatsApp and email values come from the booking guide
 * contact, and only the availability and cost texts are resources.
 */
@Composable
private fun TravelGuideCard(
    contact: BookingGuideContact,
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {
    ContactContainer {
        Icon(
            modifier = Modifier
                .size(
                    size = BentoTheme.foundationIconSize.large,
                ),
            imageVector = BentoTheme.materialIcon.pin,
            contentDescription = null,
        )

        // Only a title is passed, so TitleAndSubtitle skips its subtitle block.
        TitleAndSubtitle(
            title = stringResource(id = R.string.help_contact_travel_guide_subtitle),
        )

        ContactActionButtons(
            phone = contact.phone,
            whatsAppNumber = contact.whatsAppNumber,
            email = contact.email,
            onClickPhone = onClickPhone,
            onClickWhatsApp = onClickWhatsApp,
            onClickEmail = onClickEmail
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Availability(availability = stringResource(R.string.help_contact_travel_guide_availability))

            Costs(costs = stringResource(R.string.help_contact_travel_guide_costs))
        }
    }
}

/**
 * Common card frame: horizontal and top padding but none at the bottom, so stacked cards are
 * spaced only by their top padding.
 */
@Composable
private fun ContactContainer(content: @Composable () -> Unit) {
    BtoContainer(
        modifier = Modifier
            .padding(
                start = BentoTheme.foundationSpacing.m,
                top = BentoTheme.foundationSpacing.m,
                end = BentoTheme.foundationSpacing.m
            )
            .fillMaxWidth(),
        contentPadding = BentoTheme.foundationSpacing.m,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content lambda runs inside a centred Column, so icons, titles and buttons are
            // centred unless a child sets its own alignment.
            content()
        }
    }
}

/**
 * Each button is shown only when its value is non-null and non-blank. The isNullOrBlank check also
 * smart-casts the value to String, so the callback receives a non-null value.
 */
@Composable
private fun ContactActionButtons(
    phone: String?,
    whatsAppNumber: String?,
    email: String?,
    onClickPhone: (phone: String) -> Unit,
    onClickWhatsApp: (whatsAppNumber: String) -> Unit,
    onClickEmail: (email: String) -> Unit,
) {

    if (!whatsAppNumber.isNullOrBlank()) {
        // Each spacer sits inside its button's condition, so missing buttons leave no empty gaps.
        // For example, with only an email, exactly one spacer and one button are drawn.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        BtoButton(
            onClick = { onClickWhatsApp(whatsAppNumber) },
            text = stringResource(R.string.help_contact_method_whatsapp),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = BentoTheme.materialIcon.whatsapp,
            colors = BentoTheme.componentsParams.btoButton().primaryColors
        )
    }
    if (!phone.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        BtoButton(
            onClick = { onClickPhone(phone) },
            text = stringResource(R.string.help_contact_method_phone),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = BentoTheme.materialIcon.phone,
            colors = BentoTheme.componentsParams.btoButton().primaryColors
        )
    }
    if (!email.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        BtoButton(
            onClick = { onClickEmail(email) },
            text = stringResource(R.string.help_contact_method_email),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = BentoTheme.materialIcon.mail,
            colors = BentoTheme.componentsParams.btoButton().primaryColors
        )
    }
}

@Composable
private fun TitleAndSubtitle(title: String, subtitle: String? = null) {
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

    BtoText(
        text = title,
        style = BentoTheme.materialFontStyle.lead
    )

    // A null, empty or whitespace-only subtitle is skipped along with its spacer.
    if (!subtitle.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

        BtoText(
            text = subtitle,
            style = BentoTheme.materialFontStyle.body,
        )
    }
}

/**
 * This function shares its name with the imported ContactInfoItem type; the calls with title and
 * info from Availability and Costs resolve to this function. It draws a label line above a body
 * line, preceded by a medium spacer.
 */
@Composable
private fun ContactInfoItem(title: String, info: String) {
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

    BtoText(
        text = title,
        style = BentoTheme.materialFontStyle.label,
    )

    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))

    BtoText(
        text = info,
        style = BentoTheme.materialFontStyle.body,
    )
}

/**
 * A null or blank availability text hides the whole labelled block.
 */
@Composable
private fun Availability(availability: String?) {
    if (!availability.isNullOrBlank()) {
        ContactInfoItem(
            title = stringResource(R.string.help_contact_availability_title),
            info = availability
        )
    }
}

/**
 * Works the same way as Availability: blank or null costs render nothing.
 */
@Composable
private fun Costs(costs: String?) {
    if (!costs.isNullOrBlank()) {
        ContactInfoItem(title = stringResource(R.string.help_contact_costs_title), info = costs)
    }
}

private fun navigateToFaqQuestionDetail(context: Context, navigator: MyPortalNavigator, faqQuestion: FaqQuestion) {
    // The question text is sent as the analytics parameter, before navigation, as it is without
    // getOrDefault.
    SundioAnalytics.trackOpenAction("FAQQuestion", faqQuestion.question)
    // Question and answer are passed as they are, not through getOrDefault as in the list row.
    navigator.navigateToFaqQuestionDetail(context, faqQuestion.question, faqQuestion.answer)
}

private fun navigateToFaqCategoriesList(context: Context, navigator: MyPortalNavigator) {
    SundioAnalytics.trackOpenAction("AllFAQs")
    // Opens the full FAQ list with fixed arguments, independent of the questions shown on this
    // screen.
    navigator.navigateToFaqList(context, null, 0L, null, false)
}

//region PREVIEW
@Preview
@Composable
private fun ContactCenterCardPreview() {
    // Renders the card inside BentoTheme with no-op callbacks, so the buttons draw but do nothing.
    BentoTheme {
        ContactCenterCard(
            onClickPhone = {},
            onClickWhatsApp = {},
            onClickEmail = {},
        )
    }
}

@Preview
@Composable
private fun CustomerSupportCardPreview() {
    BentoTheme {
        CustomerSupportCard(
            onClickPhone = {},
            onClickWhatsApp = {},
            onClickEmail = {},
        )
    }
}

@Preview
@Composable
private fun TravelGuideCardPreview() {
    // All three contact values are non-blank, so the preview shows the WhatsApp, phone and email
    // buttons together.
    val contact = BookingGuideContact(
        bookingNumber = 123456,
        phone = "00200000000000",
        whatsAppNumber = "00200000000000",
        email = "guide@contact.example"
    )
    BentoTheme {
        TravelGuideCard(
            contact = contact,
            onClickPhone = {},
            onClickWhatsApp = {},
            onClickEmail = {},
        )

    }
}
//endregion PREVIEW
