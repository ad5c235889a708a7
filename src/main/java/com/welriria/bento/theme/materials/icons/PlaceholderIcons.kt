/*
 * Builds a set of 24 by 24 vector icons, each a single black filled shape whose form is chosen
 * from its name. Names that end in Square get a square and all other names get a circle. Every
 * icon is a top-level lazy property, so its vector is built on the first read and the same
 * instance is returned afterwards. A tint that blends with SrcIn, as Compose's Icon does, replaces
 * the black wherever the shape is drawn.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for the icons whose drawings are not part of the project: each is one solid
 * shape on the 24x24 grid (a square for the "…Square" icons, a circle for the others), tinted by
 * the caller like every other icon of the set.
 */
private fun placeholderIcon(name: String): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply {
    // A single path with an opaque black fill; the 24-unit viewport maps one unit to one dp at the
    // default size.
    path(fill = SolidColor(Color(0xFF000000))) {
        // Worked example: "PlusSquare" and "MenuHamburgerSquare" end with Square and take this
        // branch, while "Minus" and "ExclamationCircle" fall to the circle below; the test is case
        // sensitive.
        if (name.endsWith("Square")) {
            // A square from (4, 4) to (20, 20), leaving a 4-unit margin on every side.
            moveTo(4f, 4f)
            horizontalLineTo(20f)
            verticalLineTo(20f)
            horizontalLineTo(4f)
            close()
        } else {
            // Starts at the top of a circle centred at (12, 12) with a radius of 8.
            moveTo(12f, 4f)
            // A relative arc of radius 8 runs down 16 units to (12, 20), and its large-arc and
            // sweep flags pick one half of the circle.
            arcToRelative(8f, 8f, 0f, true, true, 0f, 16f)
            // The second relative arc runs back up 16 units to (12, 4) with the same flags,
            // drawing the other half and closing the circle.
            arcToRelative(8f, 8f, 0f, true, true, 0f, -16f)
            close()
        }
    }
}.build()

/**
 * Each lazy delegate builds its vector on first access, synchronized by default, and keeps it for
 * the process; the name passed becomes the vector's name and also drives the choice of square or
 * circle.
 */
val Automattransmission: ImageVector by lazy { placeholderIcon("Automattransmission") }
val Bed: ImageVector by lazy { placeholderIcon("Bed") }
val Bin: ImageVector by lazy { placeholderIcon("Bin") }
val Block: ImageVector by lazy { placeholderIcon("Block") }
val Building: ImageVector by lazy { placeholderIcon("Building") }
val BusFront: ImageVector by lazy { placeholderIcon("BusFront") }
val Checklist: ImageVector by lazy { placeholderIcon("Checklist") }
val ChecklistInfo: ImageVector by lazy { placeholderIcon("ChecklistInfo") }
val Cocktail: ImageVector by lazy { placeholderIcon("Cocktail") }
val Cogwheel: ImageVector by lazy { placeholderIcon("Cogwheel") }
val ExclamationCircle: ImageVector by lazy { placeholderIcon("ExclamationCircle") }
val ExclamationSquare: ImageVector by lazy { placeholderIcon("ExclamationSquare") }
val Eye: ImageVector by lazy { placeholderIcon("Eye") }
val File: ImageVector by lazy { placeholderIcon("File") }
val Filter: ImageVector by lazy { placeholderIcon("Filter") }
/**
 * Ends in Square, so this icon is the square, while Filter above is the circle.
 */
val FilterSquare: ImageVector by lazy { placeholderIcon("FilterSquare") }
val Fire: ImageVector by lazy { placeholderIcon("Fire") }
val Headset: ImageVector by lazy { placeholderIcon("Headset") }
val HealthAndSafety: ImageVector by lazy { placeholderIcon("HealthAndSafety") }
val HeartFilled: ImageVector by lazy { placeholderIcon("HeartFilled") }
val InformationCircle: ImageVector by lazy { placeholderIcon("InformationCircle") }
val Instagram: ImageVector by lazy { placeholderIcon("Instagram") }
val Invoice: ImageVector by lazy { placeholderIcon("Invoice") }
val Language: ImageVector by lazy { placeholderIcon("Language") }
val Lesson: ImageVector by lazy { placeholderIcon("Lesson") }
val LiftCabinBig: ImageVector by lazy { placeholderIcon("LiftCabinBig") }
val LiftChairSide: ImageVector by lazy { placeholderIcon("LiftChairSide") }
val LiftDrag: ImageVector by lazy { placeholderIcon("LiftDrag") }
val Lock: ImageVector by lazy { placeholderIcon("Lock") }
val Logout: ImageVector by lazy { placeholderIcon("Logout") }
val MapPin: ImageVector by lazy { placeholderIcon("MapPin") }
val MenuHamburger: ImageVector by lazy { placeholderIcon("MenuHamburger") }
val MenuHamburgerSquare: ImageVector by lazy { placeholderIcon("MenuHamburgerSquare") }
val Minus: ImageVector by lazy { placeholderIcon("Minus") }
val MinusSmall: ImageVector by lazy { placeholderIcon("MinusSmall") }
val PlusSquare: ImageVector by lazy { placeholderIcon("PlusSquare") }
val QuestionCircle: ImageVector by lazy { placeholderIcon("QuestionCircle") }
val QuestionSquare: ImageVector by lazy { placeholderIcon("QuestionSquare") }
val RadioButton: ImageVector by lazy { placeholderIcon("RadioButton") }
val RadioButtonChecked: ImageVector by lazy { placeholderIcon("RadioButtonChecked") }
val Refresh: ImageVector by lazy { placeholderIcon("Refresh") }
val School: ImageVector by lazy { placeholderIcon("School") }
val Search: ImageVector by lazy { placeholderIcon("Search") }
val Share: ImageVector by lazy { placeholderIcon("Share") }
val ShareIos: ImageVector by lazy { placeholderIcon("ShareIos") }
val Stethoscope: ImageVector by lazy { placeholderIcon("Stethoscope") }
val Suitcase: ImageVector by lazy { placeholderIcon("Suitcase") }
