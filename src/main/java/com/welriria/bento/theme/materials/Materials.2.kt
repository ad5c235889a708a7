package com.welriria.bento.theme.materials

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.welriria.bento.theme.BentoTheme

@Composable
fun BentoTheme.materialIconFromStringOrNull(iconName: String): ImageVector? {
    // Matching is exact and case-sensitive, with no trimming or normalising of the input. So
    // "Heart", " heart" or "heart_filled" all fall through to null, and so does an empty string.
    // The string keys form the public contract that callers send, and they are not derived from
    // the property names. Several keys differ from their property in spelling or hyphenation, for
    // example "creditcard-check" maps to creditCardCheck. Renaming a key, even to match its
    // property, makes every caller still sending the old string get null. When adding an icon, add
    // its key here as well as the property, or the new icon stays unreachable by name. A key that
    // appeared twice would resolve only to its first branch, because when stops at the first
    // match.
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
 * Throwing variant for names that must exist. A missing name raises Resources.NotFoundException,
 * an unchecked RuntimeException, so nothing forces callers to handle it, and during composition it
 * will crash the screen. The message includes the requested name to make an unknown key easy to
 * spot. Prefer materialIconFromStringOrNull wherever the name comes from data outside the app,
 * such as backend content, so that an unknown icon can be hidden or replaced instead of failing.
 */
@Composable
fun BentoTheme.materialIconFromString(iconName: String): ImageVector =
    materialIconFromStringOrNull(iconName) ?: throw Resources.NotFoundException("No icon with name $iconName found")
