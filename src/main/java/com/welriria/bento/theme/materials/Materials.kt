/*
 * Groups the theme's design tokens as nested types inside Materials: a Color palette record, a
 * FontStyle record of BentoTextStyle values, and an Icon contract made of ImageVector properties.
 * Two BentoTheme extension functions turn a hyphenated name string into one of those vectors by
 * reading the receiver's materialIcon property. materialIconFromStringOrNull does the matching and
 * returns null for an unknown name, and materialIconFromString wraps it and throws instead. The
 * lookup is a hand-written when, so an icon becomes reachable by name only once it has both a
 * property and a matching string branch.
 */
package com.welriria.bento.theme.materials

import androidx.compose.ui.graphics.vector.ImageVector
import android.content.res.Resources
import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme

/**
 * Has no state or members of its own and only namespaces the nested types. These are plain nested
 * declarations, not inner ones, so Materials.Color, Materials.FontStyle and implementations of
 * Materials.Icon are created without any Materials instance.
 */
class Materials {
    /**
     * Palette for one theme variant, with isLight telling which variant it describes. The nested
     * type is itself named Color, so every field spells out androidx.compose.ui.graphics.Color in
     * full: inside this class a bare Color would resolve to Materials.Color. As a data class, two
     * palettes with equal values compare equal, and copy can derive a variant by overriding a few
     * fields. Every field is a required constructor parameter with no default, so adding one
     * breaks each existing construction until the new value is supplied.
     */
    data class Color(
        val isLight: Boolean,
        // Background
        val screenBackground: androidx.compose.ui.graphics.Color,
        val splashBackground: androidx.compose.ui.graphics.Color,
        val contentBackground: androidx.compose.ui.graphics.Color,
        val contentBackgroundHighlighted: androidx.compose.ui.graphics.Color,
        // Text
        val text: androidx.compose.ui.graphics.Color,
        val textSecondary: androidx.compose.ui.graphics.Color,
        val textContrast: androidx.compose.ui.graphics.Color,
        val textDisabled: androidx.compose.ui.graphics.Color,
        val textPlaceholder: androidx.compose.ui.graphics.Color,
        val textLink: androidx.compose.ui.graphics.Color,
        // Icons
        val iconNavigation: androidx.compose.ui.graphics.Color,
        val iconPrimary: androidx.compose.ui.graphics.Color,
        val iconSecondary: androidx.compose.ui.graphics.Color,
        val iconTertiary: androidx.compose.ui.graphics.Color,
        val iconAccent: androidx.compose.ui.graphics.Color,
        val iconDisabled: androidx.compose.ui.graphics.Color,
        // Status bar
        val statusBarPrimary: androidx.compose.ui.graphics.Color,
        val statusBarNeutral: androidx.compose.ui.graphics.Color,
        val statusBarTranslucent: androidx.compose.ui.graphics.Color,
        // Other
        val contentBackgroundBrand: androidx.compose.ui.graphics.Color,
        val contentBackgroundFocus: androidx.compose.ui.graphics.Color,
        val contentBackgroundDisabled: androidx.compose.ui.graphics.Color,
        val contentBackgroundHighlightedMedium: androidx.compose.ui.graphics.Color,
        val contentBackgroundHighlightedDisabled: androidx.compose.ui.graphics.Color,
        val contentBackgroundHighlightedDark: androidx.compose.ui.graphics.Color,
        val contentDivider: androidx.compose.ui.graphics.Color,
        // Borders
        val borderPrimary: androidx.compose.ui.graphics.Color,
        val borderBrand: androidx.compose.ui.graphics.Color,
        val borderDark: androidx.compose.ui.graphics.Color,
        val borderLight: androidx.compose.ui.graphics.Color,
        val borderTheme: androidx.compose.ui.graphics.Color,
    )

    /**
     * Named text roles of the type scale, each held as a BentoTextStyle. Like Color, it is a data
     * class whose parameters have no defaults. Equality and copy therefore work field by field,
     * and a new role must be passed at every place a FontStyle is built.
     */
    data class FontStyle(
        val display: BentoTextStyle,
        val titleExtraLarge: BentoTextStyle,
        val titleLarge: BentoTextStyle,
        val title: BentoTextStyle,
        val lead: BentoTextStyle,
        val label: BentoTextStyle,
        val labelMedium: BentoTextStyle,
        val body: BentoTextStyle,
        val bodySemiBold: BentoTextStyle,
        val bodySmall: BentoTextStyle,
        val bodySmallSemiBold: BentoTextStyle,
        val detail: BentoTextStyle,
        val detailSemiBold: BentoTextStyle
    )

    /**
     * Contract for an icon set in which each property yields one ImageVector. Any implementing
     * type must override all of them, so a property added here breaks each implementation until it
     * supplies a vector. The explicit abstract modifier has no extra effect, because interface
     * properties without a body are already abstract. Members are read as properties rather than
     * called, so an implementation may return stored vectors or build them on each access.
     */
    interface Icon {
        abstract val airplane:ImageVector
        abstract val airplaneArrival:ImageVector
        abstract val airplaneDeparture:ImageVector
        abstract val airplaneRight:ImageVector
        abstract val apps:ImageVector
        abstract val arrowBack:ImageVector
        abstract val arrowDown:ImageVector
        abstract val arrowForward:ImageVector
        abstract val arrowLeft:ImageVector
        abstract val arrowRight:ImageVector
        abstract val arrowUp:ImageVector
        // Its string key in materialIconFromStringOrNull is the same single word,
        // automattransmission, with no hyphen inserted.
        abstract val automattransmission:ImageVector
        abstract val backpack:ImageVector
        abstract val backpackCheckmark:ImageVector
        abstract val beach:ImageVector
        abstract val bed:ImageVector
        abstract val bin:ImageVector
        abstract val block:ImageVector
        abstract val bow:ImageVector
        abstract val building:ImageVector
        abstract val busFront:ImageVector
        abstract val busLeft:ImageVector
        abstract val busRight:ImageVector
        abstract val cake:ImageVector
        abstract val calendar:ImageVector
        abstract val calendarCheck:ImageVector
        abstract val carDoor:ImageVector
        abstract val carSide:ImageVector
        abstract val certificate:ImageVector
        abstract val chatBubble:ImageVector
        abstract val checkSmall:ImageVector
        abstract val checkbox:ImageVector
        abstract val checkboxChecked:ImageVector
        abstract val checklist:ImageVector
        abstract val checklistInfo:ImageVector
        abstract val checkmark:ImageVector
        abstract val checkmarkCircle:ImageVector
        abstract val chevronDownSmall:ImageVector
        abstract val chevronLeftSmall:ImageVector
        abstract val chevronRightSmall:ImageVector
        abstract val chevronUpSmall:ImageVector
        abstract val clock:ImageVector
        abstract val cloud:ImageVector
        abstract val cocktail:ImageVector
        abstract val cogwheel:ImageVector
        // Its string key is creditcard-check rather than a fully split credit-card-check. The
        // kebab names therefore cannot be derived mechanically from the property names and must be
        // copied from the when branches.
        abstract val creditCardCheck:ImageVector
        abstract val cross:ImageVector
        abstract val crossCountrySkiing:ImageVector
        abstract val crossSquare:ImageVector
        abstract val cutlery:ImageVector
        abstract val deposit:ImageVector
        abstract val docDownload:ImageVector
        abstract val document:ImageVector
        abstract val dotsHorizotal:ImageVector
        abstract val dotsVertical:ImageVector
        abstract val earth:ImageVector
        abstract val eliza:ImageVector
        abstract val exclamationCircle:ImageVector
        abstract val exclamationSquare:ImageVector
        abstract val eye:ImageVector
        abstract val eyeOff:ImageVector
        abstract val faceSad:ImageVector
        abstract val file:ImageVector
        abstract val filter:ImageVector
        abstract val filterSquare:ImageVector
        abstract val fire:ImageVector
        abstract val flag:ImageVector
        abstract val flamingo:ImageVector
        abstract val flexibleFlight:ImageVector
        abstract val foundationLink:ImageVector
        abstract val funpark:ImageVector
        abstract val gift:ImageVector
        abstract val gogo:ImageVector
        abstract val group:ImageVector
        abstract val headset:ImageVector
        abstract val healthAndSafety:ImageVector
        abstract val heart:ImageVector
        // Kept apart from heart: the keys heart and heart-filled are separate branches, so the
        // filled form has to be requested by its own name.
        abstract val heartFilled:ImageVector
        abstract val home:ImageVector
        abstract val informationCircle:ImageVector
        abstract val informationCircleFilled:ImageVector
        abstract val instagram:ImageVector
        abstract val invoice:ImageVector
        abstract val language:ImageVector
        abstract val lesson:ImageVector
        abstract val liftCabinBig:ImageVector
        abstract val liftCabinSmall:ImageVector
        abstract val liftChairFront:ImageVector
        abstract val liftChairSide:ImageVector
        abstract val liftDrag:ImageVector
        abstract val list:ImageVector
        abstract val lock:ImageVector
        abstract val lockBadge:ImageVector
        abstract val logout:ImageVector
        abstract val magazine:ImageVector
        abstract val mail:ImageVector
        abstract val manualTransmission:ImageVector
        abstract val map:ImageVector
        abstract val mapPin:ImageVector
        abstract val medal:ImageVector
        abstract val menuHamburger:ImageVector
        abstract val menuHamburgerSquare:ImageVector
        abstract val minus:ImageVector
        abstract val minusSmall:ImageVector
        abstract val minusSquare:ImageVector
        abstract val mobilePhone:ImageVector
        abstract val money:ImageVector
        abstract val mountain:ImageVector
        abstract val mountainDown:ImageVector
        abstract val mountainSlope:ImageVector
        abstract val mountainUp:ImageVector
        abstract val parasol:ImageVector
        abstract val pencil:ImageVector
        abstract val person:ImageVector
        abstract val personCircle:ImageVector
        abstract val phone:ImageVector
        abstract val photo:ImageVector
        abstract val pin:ImageVector
        abstract val pinGroup:ImageVector
        abstract val plus:ImageVector
        abstract val plusSmall:ImageVector
        abstract val plusSquare:ImageVector
        abstract val questionCircle:ImageVector
        abstract val questionSquare:ImageVector
        abstract val radioButton:ImageVector
        // Reached by the key radio-button-checked, while the plain radio-button key maps to the
        // unchecked vector. A caller that toggles state has to switch between the two names
        // itself.
        abstract val radioButtonChecked:ImageVector
        abstract val refresh:ImageVector
        abstract val school:ImageVector
        abstract val search:ImageVector
        abstract val share:ImageVector
        abstract val shareIos:ImageVector
        abstract val shieldCheck:ImageVector
        abstract val skiMaterial:ImageVector
        abstract val skier:ImageVector
        abstract val skipass:ImageVector
        abstract val snowboardMaterial:ImageVector
        abstract val snowflake:ImageVector
        abstract val star:ImageVector
        // Reached by the key star-filled. The plain star key returns the outline property, so a
        // bare name never falls back to a filled variant.
        abstract val starFilled:ImageVector
        abstract val steeringWheel:ImageVector
        abstract val stethoscope:ImageVector
        abstract val suitcase:ImageVector
        abstract val sun:ImageVector
        abstract val sunweb:ImageVector
        abstract val swap:ImageVector
        abstract val synchronise:ImageVector
        abstract val target:ImageVector
        abstract val ticket:ImageVector
        abstract val ticketFlight:ImageVector
        abstract val ticketGeneral:ImageVector
        abstract val ticketStar:ImageVector
        abstract val timeline:ImageVector
        abstract val train:ImageVector
        abstract val trolley:ImageVector
        abstract val trolleyTick:ImageVector
        abstract val twoPersons:ImageVector
        abstract val wallet:ImageVector
        abstract val weather:ImageVector
        abstract val whatsapp:ImageVector
        abstract val zoomIn:ImageVector
    }
}

@Composable
fun BentoTheme.materialIconFromStringOrNull(iconName: String): ImageVector? {
    // A when on a String compares each branch with equals, so matching is exact and
    // case-sensitive. For example, arrow-back returns materialIcon.arrowBack, while Arrow-Back,
    // arrow_back, arrowBack or arrow-back with a trailing space fall through to else and give
    // null. The empty string also ends in else. The branches follow neither alphabetical nor
    // declaration order, so find an existing key by searching its text rather than by position.
    // Most keys are the property name split at each capital and joined with hyphens, with
    // exceptions such as creditcard-check and automattransmission.
    return when (iconName) {
        "synchronise" -> materialIcon.synchronise
        "timeline" -> materialIcon.timeline
        "dots-horizotal" -> materialIcon.dotsHorizotal
        "pin-group" -> materialIcon.pinGroup
        "heart-filled" -> materialIcon.heartFilled
        "information-circle-filled" -> materialIcon.informationCircleFilled
        "filter-square" -> materialIcon.filterSquare
        "cross-square" -> materialIcon.crossSquare
        "suitcase" -> materialIcon.suitcase
        "arrow-back" -> materialIcon.arrowBack
        "arrow-down" -> materialIcon.arrowDown
        "arrow-left" -> materialIcon.arrowLeft
        "mountain-slope" -> materialIcon.mountainSlope
        "language" -> materialIcon.language
        "chevron-right-small" -> materialIcon.chevronRightSmall
        "share-ios" -> materialIcon.shareIos
        "checklist-info" -> materialIcon.checklistInfo
        "building" -> materialIcon.building
        "checkmark-circle" -> materialIcon.checkmarkCircle
        "airplane-departure" -> materialIcon.airplaneDeparture
        "eye-off" -> materialIcon.eyeOff
        "arrow-up" -> materialIcon.arrowUp
        "filter" -> materialIcon.filter
        "plus-square" -> materialIcon.plusSquare
        "bus-left" -> materialIcon.busLeft
        "chevron-down-small" -> materialIcon.chevronDownSmall
        "information-circle" -> materialIcon.informationCircle
        "lesson" -> materialIcon.lesson
        "logout" -> materialIcon.logout
        "chevron-up-small" -> materialIcon.chevronUpSmall
        "trolley" -> materialIcon.trolley
        "pencil" -> materialIcon.pencil
        "person" -> materialIcon.person
        "lift-chair-side" -> materialIcon.liftChairSide
        "trolley-tick" -> materialIcon.trolleyTick
        "school" -> materialIcon.school
        "search" -> materialIcon.search
        "sunweb" -> materialIcon.sunweb
        "cocktail" -> materialIcon.cocktail
        "target" -> materialIcon.target
        "ticket" -> materialIcon.ticket
        "wallet" -> materialIcon.wallet
        "parasol" -> materialIcon.parasol
        "cogwheel" -> materialIcon.cogwheel
        "minus-square" -> materialIcon.minusSquare
        "calendar-check" -> materialIcon.calendarCheck
        "airplane" -> materialIcon.airplane
        "minus-small" -> materialIcon.minusSmall
        "funpark" -> materialIcon.funpark
        "mountain-down" -> materialIcon.mountainDown
        "chevron-left-small" -> materialIcon.chevronLeftSmall
        "cross-country-skiing" -> materialIcon.crossCountrySkiing
        "flexible-flight" -> materialIcon.flexibleFlight
        "check-small" -> materialIcon.checkSmall
        "lift-chair-front" -> materialIcon.liftChairFront
        "lock-badge" -> materialIcon.lockBadge
        "calendar" -> materialIcon.calendar
        "mountain" -> materialIcon.mountain
        "zoom-in" -> materialIcon.zoomIn
        "magazine" -> materialIcon.magazine
        "car-door" -> materialIcon.carDoor
        "car-side" -> materialIcon.carSide
        "plus-small" -> materialIcon.plusSmall
        "snowflake" -> materialIcon.snowflake
        "bed" -> materialIcon.bed
        "bin" -> materialIcon.bin
        "bow" -> materialIcon.bow
        "eye" -> materialIcon.eye
        "map" -> materialIcon.map
        "pin" -> materialIcon.pin
        "sun" -> materialIcon.sun
        "apps" -> materialIcon.apps
        "cake" -> materialIcon.cake
        "file" -> materialIcon.file
        "fire" -> materialIcon.fire
        "flag" -> materialIcon.flag
        "gift" -> materialIcon.gift
        "gogo" -> materialIcon.gogo
        "home" -> materialIcon.home
        "list" -> materialIcon.list
        "lock" -> materialIcon.lock
        "mail" -> materialIcon.mail
        "plus" -> materialIcon.plus
        "star" -> materialIcon.star
        "swap" -> materialIcon.swap
        "lift-cabin-small" -> materialIcon.liftCabinSmall
        "instagram" -> materialIcon.instagram
        "automattransmission" -> materialIcon.automattransmission
        "question-circle" -> materialIcon.questionCircle
        "ski-material" -> materialIcon.skiMaterial
        "lift-drag" -> materialIcon.liftDrag
        "star-filled" -> materialIcon.starFilled
        "beach" -> materialIcon.beach
        "block" -> materialIcon.block
        "clock" -> materialIcon.clock
        "cloud" -> materialIcon.cloud
        "cross" -> materialIcon.cross
        "earth" -> materialIcon.earth
        "eliza" -> materialIcon.eliza
        "group" -> materialIcon.group
        "heart" -> materialIcon.heart
        "medal" -> materialIcon.medal
        "minus" -> materialIcon.minus
        "money" -> materialIcon.money
        "phone" -> materialIcon.phone
        "photo" -> materialIcon.photo
        "share" -> materialIcon.share
        "skier" -> materialIcon.skier
        "train" -> materialIcon.train
        "backpack-checkmark" -> materialIcon.backpackCheckmark
        "radio-button-checked" -> materialIcon.radioButtonChecked
        "manual-transmission" -> materialIcon.manualTransmission
        "creditcard-check" -> materialIcon.creditCardCheck
        "airplane-right" -> materialIcon.airplaneRight
        "arrow-forward" -> materialIcon.arrowForward
        "chat-bubble" -> materialIcon.chatBubble
        "ticket-star" -> materialIcon.ticketStar
        "checklist" -> materialIcon.checklist
        "checkmark" -> materialIcon.checkmark
        "radio-button" -> materialIcon.radioButton
        "face-sad" -> materialIcon.faceSad
        "exclamation-circle" -> materialIcon.exclamationCircle
        "question-square" -> materialIcon.questionSquare
        "checkbox-checked" -> materialIcon.checkboxChecked
        "steering-wheel" -> materialIcon.steeringWheel
        "arrow-right" -> materialIcon.arrowRight
        "mobile-phone" -> materialIcon.mobilePhone
        "ticket-general" -> materialIcon.ticketGeneral
        "headset" -> materialIcon.headset
        "map-pin" -> materialIcon.mapPin
        "snowboard-material" -> materialIcon.snowboardMaterial
        "document" -> materialIcon.document
        "exclamation-square" -> materialIcon.exclamationSquare
        "foundation-link" -> materialIcon.foundationLink
        "refresh" -> materialIcon.refresh
        "menu-hamburger-square" -> materialIcon.menuHamburgerSquare
        "lift-cabin-big" -> materialIcon.liftCabinBig
        "cutlery" -> materialIcon.cutlery
        "weather" -> materialIcon.weather
        "dots-vertical" -> materialIcon.dotsVertical
        "bus-front" -> materialIcon.busFront
        "bus-right" -> materialIcon.busRight
        "person-circle" -> materialIcon.personCircle
        "mountain-up" -> materialIcon.mountainUp
        "checkbox" -> materialIcon.checkbox
        "deposit" -> materialIcon.deposit
        "menu-hamburger" -> materialIcon.menuHamburger
        "flamingo" -> materialIcon.flamingo
        "stethoscope" -> materialIcon.stethoscope
        "health-and-safety" -> materialIcon.healthAndSafety
        "two-persons" -> materialIcon.twoPersons
        "doc-download" -> materialIcon.docDownload
        "shield-check" -> materialIcon.shieldCheck
        "whatsapp" -> materialIcon.whatsapp
        "certificate" -> materialIcon.certificate
        "invoice" -> materialIcon.invoice
        "airplane-arrival" -> materialIcon.airplaneArrival
        "ticket-flight" -> materialIcon.ticketFlight
        "backpack" -> materialIcon.backpack
        "skipass" -> materialIcon.skipass
        else -> null
    }
}

/**
 * Strict variant of the lookup. It delegates to materialIconFromStringOrNull and, when that
 * returns null, throws Android's Resources.NotFoundException. That exception is unchecked, so the
 * compiler does not make callers handle it, and an unknown name fails at runtime during
 * composition. For iconName = foo the message reads No icon with name foo found. The body is a
 * single expression, so the elvis result is the return value, and the declared type ImageVector
 * can never be null.
 */
@Composable
fun BentoTheme.materialIconFromString(iconName: String): ImageVector =
    materialIconFromStringOrNull(iconName) ?: throw Resources.NotFoundException("No icon with name $iconName found")
