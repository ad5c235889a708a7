/*
 * Builds the flat list of rows for a screen of ancillary options and shows it in a RecyclerView.
 * The constructor and updateData both pass participants, ancillaries, an optional warning and
 * filter definitions through toSelfServiceAncillaryOptionsItem. That method emits a description
 * header, an optional warning banner, a block of filter rows and selectable options for each
 * ancillary, and a closing terms row. Each Item subtype carries its own view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder pair it with one private holder.
 * Holders never change data themselves: user actions leave through the nullable listener
 * properties, and new state comes back only through updateData.
 */
package com.alsavex.myportal.modules.selfservices.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.selfservices.configurations.LocalSelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.LessonLevel
import com.alsavex.myportal.modules.selfservices.domain.entities.MaterialCategory
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.domain.entities.Price
import com.alsavex.myportal.modules.selfservices.domain.entities.SportType
import com.alsavex.myportal.modules.selfservices.domain.entities.toStringFormatted
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemAncillaryHeader
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemBanner
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemBookingOption
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemFilter
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemFilterDuration
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemFilterLessonsType
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemFilterMaterialCategory
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemFilterSportType
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemHeader
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemParticipant
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemParticipantOption
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemTermsAndConditions
import com.alsavex.myportal.modules.selfservices.presentation.adapters.SelfServiceAncillaryOptionsAdapter.Item.ItemVerticalPadding
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryDurationFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilterType
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryLessonLevelFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryMaterialCategoryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillarySportTypeFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryWarning
import com.alsavex.myportal.modules.selfservices.presentation.filters.AncillaryOptionsFilterer
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.inflate
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.classes.HtmlCleaner
import com.welriria.core.utils.HtmlUtils
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.CustomCompoundButton
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.mds.components.MDSBanner
import com.welriria.uicommon.mds.components.MDSEditTextButton
import com.welriria.uicommon.mds.components.MDSSelectableCardButton

/**
 * Adapter whose rows are rebuilt as a whole from domain lists rather than edited in place. The
 * options filterer defaults to a new AncillaryOptionsFilterer but can be passed in. It is called
 * only for an ancillary block that has matching filters.
 */
internal class SelfServiceAncillaryOptionsAdapter(
        participants: List<Participant>,
        ancillaries: List<Ancillary>,
        warning: AncillaryWarning?,
        filters: List<AncillaryFilter>,
        val ancillariesOptionsFilterer: AncillaryOptionsFilterer = AncillaryOptionsFilterer()
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View type ids returned by getItemViewType. Each must be distinct and have a branch in
     * onCreateViewHolder, which throws for any value it does not know. All four filter row kinds
     * share TYPE_FILTER.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_BANNER = 1
        private const val TYPE_ANCILLARY_HEADER = 2
        private const val TYPE_VERTICAL_PADDING = 3
        private const val TYPE_PARTICIPANT = 4
        private const val TYPE_PARTICIPANT_OPTION = 5
        private const val TYPE_BOOKING_OPTION = 6
        private const val TYPE_TERMS_AND_CONDITIONS_OPTION = 7
        private const val TYPE_FILTER = 8
    }

    /**
     * A callback is read when a row is bound and handed to that row's holder, so a listener
     * assigned after rows are on screen reaches only rows bound later. Null means the interaction
     * is ignored.
     */
    var onParticipantOptionClickListener : ((option: ItemParticipantOption) -> Unit)? = null
    var onBookingOptionClickListener : ((option: ItemBookingOption) -> Unit)? = null
    var onTermsAndConditionsCheckedListener : ((isChecked: Boolean) -> Unit)? = null
    var onTermsAndConditionsUrlClickListener : ((url: String) -> Unit)? = null
    var onFilterClickListener : ((filters: List<AncillaryFilter>) -> Unit)? = null

    /**
     * Built during construction from the constructor arguments. updateData replaces the whole list
     * and never mutates it.
     */
    private var mutableData: List<Item> = toSelfServiceAncillaryOptionsItem(participants, ancillaries, warning, filters)
    /**
     * Read-only access to the rows currently displayed.
     */
    val data: List<Item>
        get() = mutableData

    /**
     * One displayed row. itemType is fixed by each subtype's constructor call and is the only
     * thing getItemViewType uses to choose a layout and holder.
     */
    sealed class Item(open val itemType: Int) {
        data class ItemHeader(val text: String) : Item(TYPE_HEADER)
        data class ItemBanner(@StringRes val titleSrc: Int, @StringRes val messageSrc: Int, @StyleRes val colorSchemeSrc: Int) : Item(TYPE_BANNER)
        data class ItemAncillaryHeader(@DrawableRes val iconSrc: Int, @StringRes val textSrc: Int) : Item(TYPE_ANCILLARY_HEADER)
        data class ItemParticipant(val participant: Participant) : Item(TYPE_PARTICIPANT)
        data class ItemParticipantOption(val participant: Participant, val option: AncillaryPerParticipantOption, val ancillary: Ancillary) : Item(TYPE_PARTICIPANT_OPTION)
        data class ItemBookingOption(val option: AncillaryPerBookingOption, val ancillary: Ancillary) : Item(TYPE_BOOKING_OPTION)
        data class ItemTermsAndConditions(val isChecked: Boolean, val htmlText: String?) : Item(TYPE_TERMS_AND_CONDITIONS_OPTION)
        /**
         * Base of the four filter rows. filters holds the list of choices sent through
         * onFilterClickListener when the row is tapped. Each subtype also carries the value shown
         * as selected, which may be null.
         */
        sealed class ItemFilter(open val filters: List<AncillaryFilter>) : Item(TYPE_FILTER)
        data class ItemFilterSportType(val selectedSport: SportType?, override val filters: List<AncillaryFilter>) : ItemFilter(filters)
        data class ItemFilterDuration(val selectedDuration: Int?, override val filters: List<AncillaryDurationFilter>) : ItemFilter(filters)
        data class ItemFilterMaterialCategory(val selectedMaterial: MaterialCategory?, override val filters: List<AncillaryFilter>) : ItemFilter(filters)
        data class ItemFilterLessonsType(val selectedLesson: LessonLevel?, override val filters: List<AncillaryFilter>) : ItemFilter(filters)
        /**
         * Stateless spacer, so one shared instance is added before every per-booking ancillary
         * block.
         */
        object ItemVerticalPadding : Item(TYPE_VERTICAL_PADDING)
    }

    /**
     * Recomputes every row and calls notifyDataSetChanged, so all visible rows rebind. There is no
     * diffing, and row positions can shift between calls.
     */
    fun updateData(participants: List<Participant>, ancillaries: List<Ancillary>, warning: AncillaryWarning?, filters: List<AncillaryFilter>) {
        this.mutableData = toSelfServiceAncillaryOptionsItem(participants, ancillaries, warning, filters)
        this.notifyDataSetChanged()
    }

    /**
     * Rows come in this order: description header, banner, then for each ordered ancillary its
     * optional flight header and its options, and last at most one terms row. A per-booking
     * ancillary gets one block for the booking. A per-participant ancillary gets a participant row
     * plus a block for each participant. A block is its filter rows (duration, sport, material,
     * lesson, in that order, each only when present) followed by the options that remain after
     * filtering. The result is a new list and the inputs are not changed.
     */
    @Suppress("DEPRECATION")
    private fun toSelfServiceAncillaryOptionsItem(participants: List<Participant>, ancillaries: List<Ancillary>, warning: AncillaryWarning?, filters: List<AncillaryFilter>): List<Item> {
        val items = mutableListOf<Item>()

        val orderedAncillaries = orderAncillaries(ancillaries)
        // Only the first ancillary in display order with a non-empty description supplies the
        // header. At most one header row is produced, even when several ancillaries have
        // descriptions.
        val description = orderedAncillaries.firstOrNull { !it.description.isNullOrEmpty() }

        description?.description?.let {
            items.add(ItemHeader(it))
        }

        getAncillariesBanner(warning)?.let {
            items.add(it)
        }

        // The flight header is added before the type check, so it comes before the padding,
        // filters and options of the same ancillary.
        orderedAncillaries.forEach { ancillary ->
            getAncillaryHeader(ancillary)?.let {
                items.add(it)
            }

            if (ancillary is Ancillary.PerBooking) {
                items.add(ItemVerticalPadding)

                // Keeps only filters from the per-booking family that belong to this ancillary's
                // group. Filters of other groups never appear in this block or affect it.
                val perBookingFilters = filters.filterIsInstance<AncillaryFilterType.PerBooking>().filter {
                    it.areSameBookingOptionGroup(ancillary.groupCode)
                }.toList()
                // Declared var because a selected zero duration narrows it below. The upcast lets
                // one list carry every filter kind.
                var filtersList: List<AncillaryFilter> = perBookingFilters.filterIsInstance<AncillaryFilter>()
                val durationFilter = filtersList.filterIsInstance<AncillaryDurationFilter>().firstOrNull {
                    it.isSelected
                }

                // When the selected duration is 0, every non-duration filter is dropped. This
                // block then shows only the duration row, and the filterer receives only duration
                // filters. When no duration is selected, durationFilter is null and the list stays
                // unchanged.
                if (durationFilter?.duration == 0) {
                    filtersList = filtersList.filterIsInstance<AncillaryDurationFilter.PerBooking>()
                }

                // An empty list means no filters match this group. All of the ancillary's options
                // are then listed unfiltered and no filter rows are emitted.
                val options = if (filtersList.isNotEmpty()) {
                    // Duration Filter
                    if (filtersList.any { it is AncillaryDurationFilter.PerBooking }) {
                        // The displayed value is the duration of the first selected duration
                        // filter, or null when none is selected.
                        items.add(ItemFilterDuration(durationFilter?.duration, filtersList.filterIsInstance<AncillaryDurationFilter>()))
                    }
                    // Sport Type Filter
                    if (filtersList.any { it is AncillarySportTypeFilter.PerBooking }) {
                        val sportFilters = filtersList.filterIsInstance<AncillarySportTypeFilter>()
                        // Uses the sport of the first selected filter, or the first filter's sport
                        // when none is selected. For example, with SKI unselected and SNOWBOARD
                        // selected the row shows SNOWBOARD; with neither selected it shows SKI.
                        // Material categories and lesson levels below follow the same rule.
                        val sportType = sportFilters.firstOrNull { it.isSelected }?.sportType ?: sportFilters.firstOrNull()?.sportType
                        items.add(ItemFilterSportType(sportType, sportFilters))
                    }
                    // Material Category Filter
                    if (filtersList.any { it is AncillaryMaterialCategoryFilter.PerBooking }) {
                        val materialCategoriesFilters = filtersList.filterIsInstance<AncillaryMaterialCategoryFilter>()
                        val materialCategory = materialCategoriesFilters.firstOrNull { it.isSelected }?.materialCategory ?: materialCategoriesFilters.firstOrNull()?.materialCategory
                        items.add(ItemFilterMaterialCategory(materialCategory, materialCategoriesFilters))
                    }
                    // Lesson Level Filter
                    if (filtersList.any { it is AncillaryLessonLevelFilter.PerBooking }) {
                        val lessonTypeFilters = filtersList.filterIsInstance<AncillaryLessonLevelFilter>()
                        val lessonLevel = lessonTypeFilters.firstOrNull { it.isSelected }?.lessonLevel ?: lessonTypeFilters.firstOrNull()?.lessonLevel
                        items.add(ItemFilterLessonsType(lessonLevel, lessonTypeFilters))
                    }

                    // The filterer receives the same narrowed list that produced the filter rows
                    // above, so the listed options correspond to those rows.
                    ancillariesOptionsFilterer.getFilteredOptions(ancillary, filtersList)
                } else {
                    ancillary.options
                }

                options.forEach {
                    items.add(ItemBookingOption(it, ancillary))
                }
            } else if (ancillary is Ancillary.PerParticipant) {
                // Each participant gets a name row and a filter block of their own. With an empty
                // participant list this ancillary adds no rows beyond its flight header.
                participants.forEach { participant ->
                    items.add(ItemParticipant(participant))
                    // Matches on both the group code and the participant id, so one participant's
                    // filters are never applied to another participant's options.
                    val perParticipantFilters = filters.filterIsInstance<AncillaryFilterType.PerParticipant>().filter {
                        it.areSameParticipantOptionGroup(ancillary.groupCode, participant.participantId)
                    }.toList()
                    var filtersList: List<AncillaryFilter> = perParticipantFilters.filterIsInstance<AncillaryFilter>()
                    val durationFilter = filtersList.filterIsInstance<AncillaryDurationFilter>().firstOrNull {
                        it.isSelected
                    }
                    // Same zero-duration narrowing as for bookings, keeping only per-participant
                    // duration filters.
                    if (durationFilter?.duration == 0) {
                        filtersList = filtersList.filterIsInstance<AncillaryDurationFilter.PerParticipant>()
                    }

                    val options = if (filtersList.isNotEmpty()) {
                        // Duration Filter
                        if (filtersList.any { it is AncillaryDurationFilter.PerParticipant }) {
                            items.add(ItemFilterDuration(durationFilter?.duration, filtersList.filterIsInstance<AncillaryDurationFilter>()))
                        }
                        // Sport Type Filter
                        if (filtersList.any { it is AncillarySportTypeFilter.PerParticipant }) {
                            val sportFilters = filtersList.filterIsInstance<AncillarySportTypeFilter>()
                            val sportType = sportFilters.firstOrNull { it.isSelected }?.sportType ?: sportFilters.firstOrNull()?.sportType
                            items.add(ItemFilterSportType(sportType, sportFilters))
                        }
                        // Material Category Filter
                        if (filtersList.any { it is AncillaryMaterialCategoryFilter.PerParticipant }) {
                            val materialCategoriesFilters = filtersList.filterIsInstance<AncillaryMaterialCategoryFilter>()
                            val materialCategory = materialCategoriesFilters.firstOrNull { it.isSelected }?.materialCategory ?: materialCategoriesFilters.firstOrNull()?.materialCategory
                            items.add(ItemFilterMaterialCategory(materialCategory, materialCategoriesFilters))
                        }
                        // Lesson Level Filter
                        if (filtersList.any { it is AncillaryLessonLevelFilter.PerParticipant }) {
                            val lessonTypeFilters = filtersList.filterIsInstance<AncillaryLessonLevelFilter>()
                            val lessonLevel = lessonTypeFilters.firstOrNull { it.isSelected }?.lessonLevel ?: lessonTypeFilters.firstOrNull()?.lessonLevel
                            items.add(ItemFilterLessonsType(lessonLevel, lessonTypeFilters))
                        }

                        // Unlike the per-booking call, the participant is passed along with the
                        // narrowed filters.
                        ancillariesOptionsFilterer.getFilteredOptions(ancillary, filtersList, participant)
                    } else {
                        // Without filters, each participant is offered the ancillary's full option
                        // list.
                        ancillary.options
                    }

                    options.forEach {
                        items.add(ItemParticipantOption(participant, it, ancillary))
                    }
                }
            } else {
                // The ancillary is neither per-booking nor per-participant: it is logged and
                // skipped. Only its flight header, if one was added above, appears for it.
                SundioLog.e("MyPortal", "SelfServiceAncillaryOptionsAdapter :: Ancillary unknown type :: " + ancillary.groupCode + ". App will ignore this ancillary")
            }
        }

        // Only the first ancillary that asks for terms supplies the checkbox state and text. A
        // single terms row closes the list, however many ancillaries require terms.
        if (orderedAncillaries.any { it.showTermsAndConditions }) {
            val ancillary = orderedAncillaries.first { it.showTermsAndConditions }

            items.add(ItemTermsAndConditions(ancillary.termsAndConditionsAccepted, ancillary.termsAndConditionsHtmlText))
        }

        return items
    }

    /**
     * When any ancillary is luggage, the whole list is sorted by groupCode in descending order;
     * otherwise the input order is kept. For example, "X_IN" and "X_OUT" differ at their third
     * character, and O sorts after I, so "X_OUT" comes first and the departing flight is listed
     * before the return.
     */
    private fun orderAncillaries(ancillaries: List<Ancillary>): List<Ancillary> {
        return if (ancillaries.any { it.customService == LocalSelfServiceConfigurations.CustomService.LUGGAGE.id }) {
            ancillaries.toMutableList().sortedByDescending { it.groupCode }
        } else {
            ancillaries
        }
    }

    /**
     * Only luggage ancillaries get a flight header. "_OUT" is checked first, so a group code
     * containing both markers is treated as departing. Every other ancillary returns null and gets
     * no header row.
     */
    private fun getAncillaryHeader(ancillary: Ancillary): Item.ItemAncillaryHeader? {
        return when {
            ancillary.customService == LocalSelfServiceConfigurations.CustomService.LUGGAGE.id && ancillary.groupCode.contains("_OUT") -> {
                ItemAncillaryHeader(R.drawable.m_icon__airplane_departure, R.string.bookings_ancillaries_luggage_departing_flight_title)
            }
            ancillary.customService == LocalSelfServiceConfigurations.CustomService.LUGGAGE.id && ancillary.groupCode.contains("_IN") -> {
                ItemAncillaryHeader(R.drawable.m_icon__airplane_arrival, R.string.bookings_ancillaries_luggage_returning_flight_title)
            }
            else -> null
        }
    }

    /**
     * Only the luggage different-weight warning produces a banner, using the warning color scheme.
     * A null warning or any other value gives null, and no banner row is added.
     */
    private fun getAncillariesBanner(warning: AncillaryWarning?): ItemBanner? {
        return when (warning) {
            AncillaryWarning.LUGGAGE_DIFFERENT_WEIGHT -> {
                ItemBanner(R.string.bookings_ancillaries_luggage_different_weight_title, R.string.bookings_ancillaries_luggage_different_weight_message, R.style.AppTheme_ColorScheme_States_Warning_Light)
            }
            else -> {
                null
            }
        }
    }

    override fun getItemCount(): Int = mutableData.size

    /**
     * Indexes the current list directly, so a position must come from the same list that
     * getItemCount reported.
     */
    override fun getItemViewType(position: Int): Int = mutableData[position].itemType

    @Suppress("MoveVariableDeclarationIntoWhen")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Participant and booking options inflate the same option layout but use different
        // holders, because their items and price lookups differ.
        return when (viewType) {
            TYPE_HEADER -> {
                val view = parent.inflate(R.layout.item_ancillary_options_header)

                HeaderHolder(view)
            }
            TYPE_BANNER -> {
                val view = parent.inflate(R.layout.item_ancillary_options_banner)

                BannerHolder(view)
            }
            TYPE_ANCILLARY_HEADER -> {
                val view = parent.inflate(R.layout.item_ancillary_options_ancillary_header)

                AncillaryHeaderHolder(view)
            }
            TYPE_VERTICAL_PADDING -> {
                val view = parent.inflate(R.layout.item_ancillary_options_padding)

                VerticalPaddingHolder(view)
            }
            TYPE_PARTICIPANT -> {
                val view = parent.inflate(R.layout.item_ancillary_options_participant)

                ParticipantHolder(view)
            }
            TYPE_PARTICIPANT_OPTION -> {
                val view = parent.inflate(R.layout.item_ancillary_options_option)

                ParticipantOptionHolder(view)
            }
            TYPE_BOOKING_OPTION -> {
                val view = parent.inflate(R.layout.item_ancillary_options_option)

                BookingOptionHolder(view)
            }
            TYPE_TERMS_AND_CONDITIONS_OPTION -> {
                val view = parent.inflate(R.layout.item_ancillary_options_terms_and_conditions)

                TermsAndConditionsHolder(view)
            }
            TYPE_FILTER -> {
                val view = parent.inflate(R.layout.item_ancillary_options_filter)

                FilterHolder(view)
            }
            else -> throw RuntimeException("There is no type that matches the type " + viewType + " make sure you are using types correctly")
        }
    }

    /**
     * Each branch matches the holder by type, reads the item at the position with a safe cast, and
     * binds only when the item has the expected type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val item = mutableData[position] as? ItemHeader
            item?.let { holder.bind(it.text) }
        } else if (holder is BannerHolder) {
            val item = mutableData[position] as? ItemBanner
            item?.let { holder.bind(it.titleSrc, it.messageSrc, it.colorSchemeSrc) }
        } else if (holder is AncillaryHeaderHolder) {
            val item = mutableData[position] as? ItemAncillaryHeader
            item?.let { holder.bind(it.iconSrc, it.textSrc) }
        } else if (holder is ParticipantHolder) {
            val item = mutableData[position] as? ItemParticipant
            item?.let { holder.bind(it.participant.firstName, it.participant.lastName) }
        } else if (holder is BookingOptionHolder) {
            val item = mutableData[position] as? ItemBookingOption
            item?.let { holder.bind(it, onBookingOptionClickListener) }
        } else if (holder is ParticipantOptionHolder) {
            val item = mutableData[position] as? ItemParticipantOption
            item?.let { holder.bind(it, onParticipantOptionClickListener) }
        } else if (holder is VerticalPaddingHolder) {
            // No need to bind anything.
        } else if (holder is TermsAndConditionsHolder) {
            val item = mutableData[position] as? ItemTermsAndConditions
            item?.let { holder.bind(it, onTermsAndConditionsUrlClickListener, onTermsAndConditionsCheckedListener) }
        } else if (holder is FilterHolder) {
            // A plain cast is used here because only ItemFilter subtypes carry TYPE_FILTER, so a
            // FilterHolder is created only for filter rows.
            val item = mutableData[position] as ItemFilter
            holder.bind(item, onFilterClickListener)
        }
    }

    // region ViewHolders
    private class HeaderHolder(view: View) : ViewHolder(view) {
        val descriptionText: CustomFontTextView = view.findViewById(R.id.descriptionText)

        fun bind(text: String) {
            descriptionText.text = text
        }
    }

    private class BannerHolder(view: View) : ViewHolder(view) {
        val banner: MDSBanner = view.findViewById(R.id.infoBanner)

        /**
         * Resource ids are resolved against the banner's own context at bind time, so the strings
         * and color scheme follow that context's configuration.
         */
        fun bind(@StringRes titleSrc: Int, @StringRes messageSrc: Int, @StyleRes colorSchemeSrc: Int) {
            banner.title = banner.context.getString(titleSrc)
            banner.text = banner.context.getString(messageSrc)
            banner.setColorScheme(ColorScheme.createColorScheme(banner.context, colorSchemeSrc))
        }
    }

    private class AncillaryHeaderHolder(view: View) : ViewHolder(view) {
        val titleText: CustomFontTextView = view.findViewById(R.id.titleText)
        val iconImage: AppCompatImageView = view.findViewById(R.id.iconImage)

        fun bind(@DrawableRes iconSrc: Int, @StringRes textSrc: Int) {
            titleText.text = titleText.context.getString(textSrc)
            iconImage.setImageResource(iconSrc)
        }
    }

    private class ParticipantHolder(view: View) : ViewHolder(view) {
        val participantText: CustomFontTextView = view.findViewById(R.id.participantText)

        /**
         * Null names become empty strings. A missing last name leaves the first name followed by a
         * space, and two missing names give a single space.
         */
        fun bind(firstName: String?, lastName: String?) {
            participantText.text = (firstName ?: "") + " " + (lastName ?: "")
        }
    }

    /**
     * Shows one option for one participant. Its price, checked state and enabled state are all
     * looked up by that participant's id.
     */
    private class ParticipantOptionHolder(view: View) : ViewHolder(view) {
        val optionButton: MDSSelectableCardButton = view.findViewById(R.id.optionButton)

        fun bind(item: ItemParticipantOption, onClickListener: ((option: ItemParticipantOption) -> Unit)?) {
            val participantId = item.participant.participantId

            // Detaching the listener first stops the isChecked assignment below from firing the
            // callback of the row this recycled view showed before.
            optionButton.setOnCheckedChangeListener(null)

            optionButton.title = item.option.name ?: ""
            // A Double is shown as a percentage, so 15.0 becomes "15.0%". A Price uses its
            // formatted text. Any other result, including null, gives an empty subtitle.
            optionButton.subtitle = when (val priceOrPercentage = item.option.getParticipantPriceOrPercentage(participantId)) {
                is Double -> priceOrPercentage.toString() + "%"
                is Price -> priceOrPercentage.toStringFormatted()
                else -> ""
            }

            optionButton.isChecked = item.option.selected(participantId)
            optionButton.isEnabled = item.option.enabled(participantId)

            // Fires on every check change and passes the item rather than the new checked state.
            // The receiver must work out what the toggle means from the option itself.
            optionButton.setOnCheckedChangeListener(object : MDSSelectableCardButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: MDSSelectableCardButton, isChecked: Boolean) {
                    onClickListener?.invoke(item)
                }
            })
        }
    }

    /**
     * Binds the same way as the participant holder, but price, selection and enabled state come
     * from the booking-wide option.
     */
    private class BookingOptionHolder(view: View) : ViewHolder(view) {
        val optionButton: MDSSelectableCardButton = view.findViewById(R.id.optionButton)

        fun bind(item: ItemBookingOption, onClickListener: ((option: ItemBookingOption) -> Unit)?) {
            optionButton.setOnCheckedChangeListener(null)

            optionButton.title = item.option.name ?: ""
            optionButton.subtitle = when (val priceOrPercentage = item.option.getTotalPriceOrPercentage()) {
                is Double -> priceOrPercentage.toString() + "%"
                is Price -> priceOrPercentage.toStringFormatted()
                else -> ""
            }

            // Set while the listener is detached, for the same reason as in the participant
            // holder.
            optionButton.isChecked = item.option.selected
            optionButton.isEnabled = item.option.enabled

            optionButton.setOnCheckedChangeListener(object : MDSSelectableCardButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: MDSSelectableCardButton, isChecked: Boolean) {
                    onClickListener?.invoke(item)
                }
            })
        }
    }

    private class TermsAndConditionsHolder(view: View) : ViewHolder(view) {
        val termsAndConditionsText: CustomFontTextView = view.findViewById(R.id.termsAndConditionsText)
        val termsAndConditionsCompoundButton: CustomCompoundButton = view.findViewById(R.id.termsAndConditionsCompoundButton)

        fun bind(item: ItemTermsAndConditions, onClickListener: ((url: String) -> Unit)?, onCheckedListener: ((isChecked: Boolean) -> Unit)?) {
            termsAndConditionsCompoundButton.setOnCheckedChangeListener(null)

            // The HTML passes through HtmlCleaner configured with the anchor tag before display.
            // Link taps are forwarded as URL strings to the URL listener and are not opened here.
            HtmlUtils.setHtmlText(termsAndConditionsText, HtmlCleaner(HtmlCleaner.HtmlTag.ANCHOR).clean(item.htmlText.getOrDefault()), false, object : HtmlUtils.HtmlTextViewListener {
                override fun onHtmlLinkClicked(url: String) {
                    onClickListener?.invoke(url)
                }
            })

            // Restores the stored acceptance while no listener is attached, so rebinding does not
            // report a change.
            termsAndConditionsCompoundButton.isChecked = item.isChecked

            termsAndConditionsCompoundButton.setOnCheckedChangeListener { _, isChecked ->
                onCheckedListener?.invoke(isChecked)
            }
        }
    }

    /**
     * Shared by all filter rows. The button's text, icon and placeholder depend on which filter
     * subtype is bound.
     */
    private class FilterHolder(view: View) : ViewHolder(view) {
        val filterEditTextButton: MDSEditTextButton = view.findViewById(R.id.selectedFilterButton)

        fun bind(item: ItemFilter, onFilterClickListener: ((filters: List<AncillaryFilter>) -> Unit)?) {
            // Smart casts in each branch choose the matching configureButton overload at compile
            // time.
            when (item) {
                is ItemFilterDuration -> {
                    configureButton(item)
                }
                is ItemFilterLessonsType -> {
                    configureButton(item)
                }
                is ItemFilterMaterialCategory -> {
                    configureButton(item)
                }
                is ItemFilterSportType -> {
                    configureButton(item)
                }
            }

            // Replaced on every bind, so a recycled view reports this row's filters. The callback
            // receives the whole list of choices, not the selected value.
            filterEditTextButton.setOnClickListener {
                onFilterClickListener?.invoke(item.filters)
            }
        }

        private fun configureButton(itemDurationFilter: ItemFilterDuration) {
            // duration serves as both the plural quantity and the format argument, so 7 selects
            // the plural form for 7 and inserts 7. A null duration leaves the text null.
            filterEditTextButton.text = itemDurationFilter.selectedDuration?.let { duration ->
                this.filterEditTextButton.context.resources.getQuantityString(R.plurals.bookings_ancillaries_duration_filter_days, duration, duration)
            } ?: run { null }
            filterEditTextButton.setLeftIconImageResource(R.drawable.m_icon__calendar)
            filterEditTextButton.placeholder = filterEditTextButton.resources.getString(R.string.bookings_ancillaries_duration_filter_days_selector_placeholder)
        }

        private fun configureButton(itemSportTypeFilter: ItemFilterSportType) {
            // Null and any SportType without a mapped string leave the button text null.
            val stringResource = when (itemSportTypeFilter.selectedSport) {
                SportType.SKI -> R.string.bookings_ancillaries_type_filter_ski
                SportType.SNOWBOARD -> R.string.bookings_ancillaries_type_filter_snowboard
                SportType.NONE -> R.string.bookings_ancillaries_type_filter_none
                else -> null
            }

            filterEditTextButton.setLeftIconImageResource(R.drawable.m_icon__cross_country_skiing)
            filterEditTextButton.text = stringResource?.let {
                filterEditTextButton.resources.getString(it)
            } ?: run { null }
            filterEditTextButton.placeholder = filterEditTextButton.resources.getString(R.string.bookings_ancillaries_type_filter_selector_placeholder)
        }

        private fun configureButton(itemMaterialCategoryFilter: ItemFilterMaterialCategory) {
            // Five categories are mapped. Null or any other value leaves the text null.
            val stringResource = when (itemMaterialCategoryFilter.selectedMaterial) {
                MaterialCategory.GOLD -> R.string.bookings_ancillaries_material_category_filter_gold
                MaterialCategory.SILVER -> R.string.bookings_ancillaries_material_category_filter_silver
                MaterialCategory.BRONZE -> R.string.bookings_ancillaries_material_category_filter_bronze
                MaterialCategory.DIAMOND -> R.string.bookings_ancillaries_material_category_filter_diamond
                MaterialCategory.NONE -> R.string.bookings_ancillaries_material_category_filter_none
                else -> null
            }

            filterEditTextButton.text = stringResource?.let {
                filterEditTextButton.resources.getString(it)
            } ?: run { null }
            filterEditTextButton.setLeftIconImageResource(R.drawable.m_icon__ski_material)
            filterEditTextButton.placeholder = filterEditTextButton.resources.getString(R.string.bookings_ancillaries_material_category_filter_selector_placeholder)
        }

        private fun configureButton(itemLessonType: ItemFilterLessonsType) {
            // Only three levels are mapped. Null or any other value leaves the text null.
            val stringResource = when (itemLessonType.selectedLesson) {
                LessonLevel.BEGINNER -> R.string.bookings_ancillaries_level_lessons_filter_beginner
                LessonLevel.AVERAGE -> R.string.bookings_ancillaries_level_lessons_filter_average
                LessonLevel.EXPERT -> R.string.bookings_ancillaries_level_lessons_filter_expert
                else -> null
            }

            filterEditTextButton.text = stringResource?.let {
                filterEditTextButton.resources.getString(it)
            } ?: run { null }
            filterEditTextButton.setLeftIconImageResource(R.drawable.m_icon__lesson)
            filterEditTextButton.placeholder = filterEditTextButton.resources.getString(R.string.bookings_ancillaries_level_lessons_filter_selector_placeholder)
        }
    }

    /**
     * Spacer row with nothing to bind. onBindViewHolder has an empty branch for it.
     */
    private class VerticalPaddingHolder(view: View) : ViewHolder(view)
    // endregion
}
