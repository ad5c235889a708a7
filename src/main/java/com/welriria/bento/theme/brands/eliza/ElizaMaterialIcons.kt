/*
 * Supplies one concrete icon set for the shared Materials.Icon contract by mapping each contract
 * property to an ImageVector imported from the materials icons package under the same name,
 * capitalised. Code that holds a Materials.Icon reads a property and gets that import's vector
 * directly, with no lookup table, conversion or fallback in between. The object keeps no fields of
 * its own, so reads need no particular order and may happen at any time. Changing how an icon
 * looks means editing the imported declaration; changing which icon a property yields means
 * editing its getter here.
 */
package com.welriria.bento.theme.brands.eliza

import androidx.compose.ui.graphics.vector.ImageVector
import com.welriria.bento.theme.materials.Materials
import com.welriria.bento.theme.materials.icons.Airplane
import com.welriria.bento.theme.materials.icons.AirplaneArrival
import com.welriria.bento.theme.materials.icons.AirplaneDeparture
import com.welriria.bento.theme.materials.icons.AirplaneRight
import com.welriria.bento.theme.materials.icons.Apps
import com.welriria.bento.theme.materials.icons.ArrowBack
import com.welriria.bento.theme.materials.icons.ArrowDown
import com.welriria.bento.theme.materials.icons.ArrowForward
import com.welriria.bento.theme.materials.icons.ArrowLeft
import com.welriria.bento.theme.materials.icons.ArrowRight
import com.welriria.bento.theme.materials.icons.ArrowUp
import com.welriria.bento.theme.materials.icons.Automattransmission
import com.welriria.bento.theme.materials.icons.Backpack
import com.welriria.bento.theme.materials.icons.BackpackCheckmark
import com.welriria.bento.theme.materials.icons.Beach
import com.welriria.bento.theme.materials.icons.Bed
import com.welriria.bento.theme.materials.icons.Bin
import com.welriria.bento.theme.materials.icons.Block
import com.welriria.bento.theme.materials.icons.Bow
import com.welriria.bento.theme.materials.icons.Building
import com.welriria.bento.theme.materials.icons.BusFront
import com.welriria.bento.theme.materials.icons.BusLeft
import com.welriria.bento.theme.materials.icons.BusRight
import com.welriria.bento.theme.materials.icons.Cake
import com.welriria.bento.theme.materials.icons.Calendar
import com.welriria.bento.theme.materials.icons.CalendarCheck
import com.welriria.bento.theme.materials.icons.CarDoor
import com.welriria.bento.theme.materials.icons.CarSide
import com.welriria.bento.theme.materials.icons.Certificate
import com.welriria.bento.theme.materials.icons.ChatBubble
import com.welriria.bento.theme.materials.icons.CheckSmall
import com.welriria.bento.theme.materials.icons.Checkbox
import com.welriria.bento.theme.materials.icons.CheckboxChecked
import com.welriria.bento.theme.materials.icons.Checklist
import com.welriria.bento.theme.materials.icons.ChecklistInfo
import com.welriria.bento.theme.materials.icons.Checkmark
import com.welriria.bento.theme.materials.icons.CheckmarkCircle
import com.welriria.bento.theme.materials.icons.ChevronDownSmall
import com.welriria.bento.theme.materials.icons.ChevronLeftSmall
import com.welriria.bento.theme.materials.icons.ChevronRightSmall
import com.welriria.bento.theme.materials.icons.ChevronUpSmall
import com.welriria.bento.theme.materials.icons.Clock
import com.welriria.bento.theme.materials.icons.Cloud
import com.welriria.bento.theme.materials.icons.Cocktail
import com.welriria.bento.theme.materials.icons.Cogwheel
import com.welriria.bento.theme.materials.icons.CreditCardCheck
import com.welriria.bento.theme.materials.icons.Cross
import com.welriria.bento.theme.materials.icons.CrossCountrySkiing
import com.welriria.bento.theme.materials.icons.CrossSquare
import com.welriria.bento.theme.materials.icons.Cutlery
import com.welriria.bento.theme.materials.icons.Deposit
import com.welriria.bento.theme.materials.icons.DocDownload
import com.welriria.bento.theme.materials.icons.Document
import com.welriria.bento.theme.materials.icons.DotsHorizotal
import com.welriria.bento.theme.materials.icons.DotsVertical
import com.welriria.bento.theme.materials.icons.Earth
import com.welriria.bento.theme.materials.icons.Eliza
import com.welriria.bento.theme.materials.icons.ExclamationCircle
import com.welriria.bento.theme.materials.icons.ExclamationSquare
import com.welriria.bento.theme.materials.icons.Eye
import com.welriria.bento.theme.materials.icons.EyeOff
import com.welriria.bento.theme.materials.icons.FaceSad
import com.welriria.bento.theme.materials.icons.File
import com.welriria.bento.theme.materials.icons.Filter
import com.welriria.bento.theme.materials.icons.FilterSquare
import com.welriria.bento.theme.materials.icons.Fire
import com.welriria.bento.theme.materials.icons.Flag
import com.welriria.bento.theme.materials.icons.Flamingo
import com.welriria.bento.theme.materials.icons.FlexibleFlight
import com.welriria.bento.theme.materials.icons.FoundationLink
import com.welriria.bento.theme.materials.icons.Funpark
import com.welriria.bento.theme.materials.icons.Gift
import com.welriria.bento.theme.materials.icons.Gogo
import com.welriria.bento.theme.materials.icons.Group
import com.welriria.bento.theme.materials.icons.Headset
import com.welriria.bento.theme.materials.icons.HealthAndSafety
import com.welriria.bento.theme.materials.icons.Heart
import com.welriria.bento.theme.materials.icons.HeartFilled
import com.welriria.bento.theme.materials.icons.Home
import com.welriria.bento.theme.materials.icons.InformationCircle
import com.welriria.bento.theme.materials.icons.InformationCircleFilled
import com.welriria.bento.theme.materials.icons.Instagram
import com.welriria.bento.theme.materials.icons.Invoice
import com.welriria.bento.theme.materials.icons.Language
import com.welriria.bento.theme.materials.icons.Lesson
import com.welriria.bento.theme.materials.icons.LiftCabinBig
import com.welriria.bento.theme.materials.icons.LiftCabinSmall
import com.welriria.bento.theme.materials.icons.LiftChairFront
import com.welriria.bento.theme.materials.icons.LiftChairSide
import com.welriria.bento.theme.materials.icons.LiftDrag
import com.welriria.bento.theme.materials.icons.List
import com.welriria.bento.theme.materials.icons.Lock
import com.welriria.bento.theme.materials.icons.LockBadge
import com.welriria.bento.theme.materials.icons.Logout
import com.welriria.bento.theme.materials.icons.Magazine
import com.welriria.bento.theme.materials.icons.Mail
import com.welriria.bento.theme.materials.icons.ManualTransmission
import com.welriria.bento.theme.materials.icons.Map
import com.welriria.bento.theme.materials.icons.MapPin
import com.welriria.bento.theme.materials.icons.Medal
import com.welriria.bento.theme.materials.icons.MenuHamburger
import com.welriria.bento.theme.materials.icons.MenuHamburgerSquare
import com.welriria.bento.theme.materials.icons.Minus
import com.welriria.bento.theme.materials.icons.MinusSmall
import com.welriria.bento.theme.materials.icons.MinusSquare
import com.welriria.bento.theme.materials.icons.MobilePhone
import com.welriria.bento.theme.materials.icons.Money
import com.welriria.bento.theme.materials.icons.Mountain
import com.welriria.bento.theme.materials.icons.MountainDown
import com.welriria.bento.theme.materials.icons.MountainSlope
import com.welriria.bento.theme.materials.icons.MountainUp
import com.welriria.bento.theme.materials.icons.Parasol
import com.welriria.bento.theme.materials.icons.Pencil
import com.welriria.bento.theme.materials.icons.Person
import com.welriria.bento.theme.materials.icons.PersonCircle
import com.welriria.bento.theme.materials.icons.Phone
import com.welriria.bento.theme.materials.icons.Photo
import com.welriria.bento.theme.materials.icons.Pin
import com.welriria.bento.theme.materials.icons.PinGroup
import com.welriria.bento.theme.materials.icons.Plus
import com.welriria.bento.theme.materials.icons.PlusSmall
import com.welriria.bento.theme.materials.icons.PlusSquare
import com.welriria.bento.theme.materials.icons.QuestionCircle
import com.welriria.bento.theme.materials.icons.QuestionSquare
import com.welriria.bento.theme.materials.icons.RadioButton
import com.welriria.bento.theme.materials.icons.RadioButtonChecked
import com.welriria.bento.theme.materials.icons.Refresh
import com.welriria.bento.theme.materials.icons.School
import com.welriria.bento.theme.materials.icons.Search
import com.welriria.bento.theme.materials.icons.Share
import com.welriria.bento.theme.materials.icons.ShareIos
import com.welriria.bento.theme.materials.icons.ShieldCheck
import com.welriria.bento.theme.materials.icons.SkiMaterial
import com.welriria.bento.theme.materials.icons.Skier
import com.welriria.bento.theme.materials.icons.Skipass
import com.welriria.bento.theme.materials.icons.SnowboardMaterial
import com.welriria.bento.theme.materials.icons.Snowflake
import com.welriria.bento.theme.materials.icons.Star
import com.welriria.bento.theme.materials.icons.StarFilled
import com.welriria.bento.theme.materials.icons.SteeringWheel
import com.welriria.bento.theme.materials.icons.Stethoscope
import com.welriria.bento.theme.materials.icons.Suitcase
import com.welriria.bento.theme.materials.icons.Sun
import com.welriria.bento.theme.materials.icons.Sunweb
import com.welriria.bento.theme.materials.icons.Swap
import com.welriria.bento.theme.materials.icons.Synchronise
import com.welriria.bento.theme.materials.icons.Target
import com.welriria.bento.theme.materials.icons.Ticket
import com.welriria.bento.theme.materials.icons.TicketFlight
import com.welriria.bento.theme.materials.icons.TicketGeneral
import com.welriria.bento.theme.materials.icons.TicketStar
import com.welriria.bento.theme.materials.icons.Timeline
import com.welriria.bento.theme.materials.icons.Train
import com.welriria.bento.theme.materials.icons.Trolley
import com.welriria.bento.theme.materials.icons.TrolleyTick
import com.welriria.bento.theme.materials.icons.TwoPersons
import com.welriria.bento.theme.materials.icons.Wallet
import com.welriria.bento.theme.materials.icons.Weather
import com.welriria.bento.theme.materials.icons.Whatsapp
import com.welriria.bento.theme.materials.icons.ZoomIn

/**
 * The anonymous object is created once, when this top-level property is initialised, and every
 * later read of ElizaMaterialIcons returns that same instance. Declaring the type as
 * Materials.Icon limits callers to the contract's members. Because the object is not abstract,
 * every abstract member of Materials.Icon needs an override here. Adding a property to the
 * contract without adding its override below stops compilation. The order of the overrides has no
 * effect, since Kotlin matches them by name.
 */
public val ElizaMaterialIcons: Materials.Icon = object : Materials.Icon {
    // Each override is a getter with no backing field, so every read evaluates the imported symbol
    // again instead of returning a value stored in this object. If an icon should be built once
    // and reused, that reuse has to happen in the imported declaration, because this getter does
    // not cache.
    override val mountainUp: ImageVector
        get() = MountainUp

    // The property name must match the contract member exactly, spelling included, because an
    // override binds by name. Renaming it here alone breaks compilation, so the contract, this
    // override and every caller have to change together. The imported symbol keeps the same
    // spelling.
    override val dotsHorizotal: ImageVector
        get() = DotsHorizotal

    override val crossSquare: ImageVector
        get() = CrossSquare

    // plus and plusSmall point at two distinct imports, so the size variant is a separate drawing
    // rather than the same vector scaled. A caller that wants the small form has to ask for
    // plusSmall instead of resizing plus.
    override val plus: ImageVector
        get() = Plus

    override val plusSmall: ImageVector
        get() = PlusSmall

    override val document: ImageVector
        get() = Document

    override val bow: ImageVector
        get() = Bow

    override val calendarCheck: ImageVector
        get() = CalendarCheck

    override val arrowRight: ImageVector
        get() = ArrowRight

    override val snowflake: ImageVector
        get() = Snowflake

    override val flag: ImageVector
        get() = Flag

    override val cake: ImageVector
        get() = Cake

    override val wallet: ImageVector
        get() = Wallet

    override val healthAndSafety: ImageVector
        get() = HealthAndSafety

    override val trolleyTick: ImageVector
        get() = TrolleyTick

    override val liftChairSide: ImageVector
        get() = LiftChairSide

    override val train: ImageVector
        get() = Train

    override val synchronise: ImageVector
        get() = Synchronise

    override val arrowUp: ImageVector
        get() = ArrowUp

    // starFilled pairs with star further down. A toggle that swaps between the two relies on them
    // resolving to different imports; pointing both getters at one vector would make the change of
    // state invisible.
    override val starFilled: ImageVector
        get() = StarFilled

    override val cocktail: ImageVector
        get() = Cocktail

    // minusSquare, plusSquare, crossSquare and the other Square entries are independent imports.
    // None of them is derived from its plain counterpart here, so restyling one does not carry
    // over to the others.
    override val minusSquare: ImageVector
        get() = MinusSquare

    override val apps: ImageVector
        get() = Apps

    override val carSide: ImageVector
        get() = CarSide

    override val pin: ImageVector
        get() = Pin

    override val school: ImageVector
        get() = School

    override val mail: ImageVector
        get() = Mail

    override val faceSad: ImageVector
        get() = FaceSad

    override val menuHamburger: ImageVector
        get() = MenuHamburger

    override val group: ImageVector
        get() = Group

    override val skipass: ImageVector
        get() = Skipass

    override val certificate: ImageVector
        get() = Certificate

    // mountainUp, mountainDown, mountainSlope and mountain map to four separate imports. No
    // variant is produced by flipping or transforming another one here.
    override val mountainDown: ImageVector
        get() = MountainDown

    override val questionCircle: ImageVector
        get() = QuestionCircle

    // arrowLeft and arrowBack are two separate properties backed by two separate imports, as are
    // arrowRight and arrowForward. Each returns whatever its own import draws, and this file does
    // not make one follow the other.
    override val arrowLeft: ImageVector
        get() = ArrowLeft

    override val instagram: ImageVector
        get() = Instagram

    override val fire: ImageVector
        get() = Fire

    override val lock: ImageVector
        get() = Lock

    // airplaneArrival, airplaneDeparture, airplaneRight and airplane each map to their own import.
    // The directional forms are not produced by rotating or mirroring the base vector here.
    override val airplaneArrival: ImageVector
        get() = AirplaneArrival

    override val backpackCheckmark: ImageVector
        get() = BackpackCheckmark

    override val funpark: ImageVector
        get() = Funpark

    override val dotsVertical: ImageVector
        get() = DotsVertical

    override val plusSquare: ImageVector
        get() = PlusSquare

    override val flamingo: ImageVector
        get() = Flamingo

    override val zoomIn: ImageVector
        get() = ZoomIn

    override val foundationLink: ImageVector
        get() = FoundationLink

    override val chatBubble: ImageVector
        get() = ChatBubble

    override val map: ImageVector
        get() = Map

    override val trolley: ImageVector
        get() = Trolley

    override val headset: ImageVector
        get() = Headset

    override val airplaneDeparture: ImageVector
        get() = AirplaneDeparture

    override val airplaneRight: ImageVector
        get() = AirplaneRight

    override val arrowBack: ImageVector
        get() = ArrowBack

    override val steeringWheel: ImageVector
        get() = SteeringWheel

    override val pinGroup: ImageVector
        get() = PinGroup

    override val ticket: ImageVector
        get() = Ticket

    override val ticketFlight: ImageVector
        get() = TicketFlight

    override val ticketGeneral: ImageVector
        get() = TicketGeneral

    override val exclamationSquare: ImageVector
        get() = ExclamationSquare

    override val logout: ImageVector
        get() = Logout

    override val gogo: ImageVector
        get() = Gogo

    override val backpack: ImageVector
        get() = Backpack

    override val person: ImageVector
        get() = Person

    override val liftCabinBig: ImageVector
        get() = LiftCabinBig

    // radioButton and radioButtonChecked, further down, are the plain and Checked forms as
    // separate vectors. A control that redraws when its state changes reads one or the other, so
    // both getters must keep pointing at distinct imports.
    override val radioButton: ImageVector
        get() = RadioButton

    override val flexibleFlight: ImageVector
        get() = FlexibleFlight

    override val manualTransmission: ImageVector
        get() = ManualTransmission

    override val shareIos: ImageVector
        get() = ShareIos

    override val target: ImageVector
        get() = Target

    override val eyeOff: ImageVector
        get() = EyeOff

    override val lesson: ImageVector
        get() = Lesson

    override val cutlery: ImageVector
        get() = Cutlery

    override val bed: ImageVector
        get() = Bed

    override val earth: ImageVector
        get() = Earth

    override val list: ImageVector
        get() = List

    override val parasol: ImageVector
        get() = Parasol

    override val personCircle: ImageVector
        get() = PersonCircle

    // checkmark, checkSmall and checkmarkCircle resolve to three unrelated imports. Their similar
    // names do not link them in this object.
    override val checkmark: ImageVector
        get() = Checkmark

    override val docDownload: ImageVector
        get() = DocDownload

    override val search: ImageVector
        get() = Search

    override val weather: ImageVector
        get() = Weather

    // heart pairs with heartFilled near the end, in the same way star pairs with starFilled. Each
    // form is an independent import chosen by the caller.
    override val heart: ImageVector
        get() = Heart

    // liftDrag, liftChairFront, liftChairSide, liftCabinBig and liftCabinSmall are five separate
    // imports scattered through the object. Because overrides match by name, searching by name is
    // the reliable way to find every form.
    override val liftDrag: ImageVector
        get() = LiftDrag

    override val photo: ImageVector
        get() = Photo

    override val swap: ImageVector
        get() = Swap

    override val minus: ImageVector
        get() = Minus

    override val minusSmall: ImageVector
        get() = MinusSmall

    override val liftChairFront: ImageVector
        get() = LiftChairFront

    override val building: ImageVector
        get() = Building

    override val radioButtonChecked: ImageVector
        get() = RadioButtonChecked

    override val block: ImageVector
        get() = Block

    override val beach: ImageVector
        get() = Beach

    override val airplane: ImageVector
        get() = Airplane

    override val lockBadge: ImageVector
        get() = LockBadge

    // checkSmall drops the "mark" that checkmark carries. The property and its import share that
    // short form, and the contract member must keep it.
    override val checkSmall: ImageVector
        get() = CheckSmall

    override val skiMaterial: ImageVector
        get() = SkiMaterial

    override val arrowForward: ImageVector
        get() = ArrowForward

    override val snowboardMaterial: ImageVector
        get() = SnowboardMaterial

    override val invoice: ImageVector
        get() = Invoice

    override val suitcase: ImageVector
        get() = Suitcase

    override val mobilePhone: ImageVector
        get() = MobilePhone

    override val cloud: ImageVector
        get() = Cloud

    // busFront, busLeft and busRight are spread through the object rather than grouped together.
    // Placement has no effect on resolution, so related entries can sit anywhere.
    override val busFront: ImageVector
        get() = BusFront

    // checkboxChecked and checkbox, further down, work like the radio button pair: they are two
    // independent vectors, and the caller picks one based on state.
    override val checkboxChecked: ImageVector
        get() = CheckboxChecked

    override val mountain: ImageVector
        get() = Mountain

    override val filterSquare: ImageVector
        get() = FilterSquare

    override val cross: ImageVector
        get() = Cross

    override val medal: ImageVector
        get() = Medal

    override val calendar: ImageVector
        get() = Calendar

    override val cogwheel: ImageVector
        get() = Cogwheel

    override val timeline: ImageVector
        get() = Timeline

    override val menuHamburgerSquare: ImageVector
        get() = MenuHamburgerSquare

    override val filter: ImageVector
        get() = Filter

    override val shieldCheck: ImageVector
        get() = ShieldCheck

    override val money: ImageVector
        get() = Money

    override val share: ImageVector
        get() = Share

    override val gift: ImageVector
        get() = Gift

    override val bin: ImageVector
        get() = Bin

    override val eye: ImageVector
        get() = Eye

    override val mountainSlope: ImageVector
        get() = MountainSlope

    override val phone: ImageVector
        get() = Phone

    override val checklistInfo: ImageVector
        get() = ChecklistInfo

    override val clock: ImageVector
        get() = Clock

    override val questionSquare: ImageVector
        get() = QuestionSquare

    override val language: ImageVector
        get() = Language

    override val pencil: ImageVector
        get() = Pencil

    override val checkmarkCircle: ImageVector
        get() = CheckmarkCircle

    override val sunweb: ImageVector
        get() = Sunweb

    // informationCircleFilled and informationCircle sit next to each other. The Filled form
    // follows the same pattern as starFilled and heartFilled, each backed by a separate import.
    override val informationCircleFilled: ImageVector
        get() = InformationCircleFilled

    // automattransmission keeps its spelling in both the contract member and the import.
    // manualTransmission capitalises differently, so code that builds or matches these names by
    // pattern cannot assume one scheme across the set.
    override val automattransmission: ImageVector
        get() = Automattransmission

    override val informationCircle: ImageVector
        get() = InformationCircle

    override val checkbox: ImageVector
        get() = Checkbox

    override val busLeft: ImageVector
        get() = BusLeft

    override val busRight: ImageVector
        get() = BusRight

    override val mapPin: ImageVector
        get() = MapPin

    override val magazine: ImageVector
        get() = Magazine

    override val sun: ImageVector
        get() = Sun

    override val checklist: ImageVector
        get() = Checklist

    override val crossCountrySkiing: ImageVector
        get() = CrossCountrySkiing

    override val exclamationCircle: ImageVector
        get() = ExclamationCircle

    override val star: ImageVector
        get() = Star

    override val carDoor: ImageVector
        get() = CarDoor

    override val whatsapp: ImageVector
        get() = Whatsapp

    override val arrowDown: ImageVector
        get() = ArrowDown

    override val stethoscope: ImageVector
        get() = Stethoscope

    override val refresh: ImageVector
        get() = Refresh

    override val heartFilled: ImageVector
        get() = HeartFilled

    override val liftCabinSmall: ImageVector
        get() = LiftCabinSmall

    override val ticketStar: ImageVector
        get() = TicketStar

    // eliza maps to the imported Eliza vector in the same way as every other entry. Nothing in
    // this object treats it differently from the rest.
    override val eliza: ImageVector
        get() = Eliza


    // The overrides continue after the extra blank line, and the gap has no effect on how members
    // are resolved.
    override val creditCardCheck: ImageVector
        get() = CreditCardCheck

    override val deposit: ImageVector
        get() = Deposit

    override val file: ImageVector
        get() = File

    override val home: ImageVector
        get() = Home

    override val skier: ImageVector
        get() = Skier

    // Only the Small chevron variants appear in this object, so a caller that needs a chevron
    // picks one of these four. A full-size chevron would need a new contract member, a new import
    // and a new override here.
    override val chevronUpSmall: ImageVector
        get() = ChevronUpSmall

    override val chevronDownSmall: ImageVector
        get() = ChevronDownSmall

    override val chevronRightSmall: ImageVector
        get() = ChevronRightSmall

    override val chevronLeftSmall: ImageVector
        get() = ChevronLeftSmall

    // twoPersons and group are distinct entries with distinct imports, and choosing between them
    // is up to the caller. The object ends after this entry, so any member added to Materials.Icon
    // later needs its override inside these braces.
    override val twoPersons: ImageVector
        get() = TwoPersons
}
