/*
 * Models an extra that can be added to a booking as a sealed family of immutable data classes. All
 * variants share the same display text, image, link and terms fields. Every change returns a new
 * copy, so callers must keep the returned value for a selection or acceptance to take effect. The
 * per-booking variant marks options with a selected flag. The per-participant variant keeps lists
 * of participant ids inside each option. The option-less variant only supports changing terms
 * acceptance. Because the class is sealed, a `when` over Ancillary can cover the three variants
 * exhaustively.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

/**
 * Represents an ancillary item in the self-services domain.
 *
 * This sealed class is a discriminated union with variants: [PerBooking], [PerParticipant], [Unknown].
 */
sealed class Ancillary(
    open val groupCode: String,
    open val isDurationBased: Boolean,
    open val customService: String?,
    open val title: String?,
    open val description: String?,
    open val imageUrl: String?,
    open val showTermsAndConditions: Boolean,
    open val termsAndConditionsHtmlText: String?,
    open val termsAndConditionsAlertHtmlText: String?,
    open val termsAndConditionsAccepted: Boolean,
    open val disclaimerHtmlText: String?,
    open val link: String?,
) {
    /**
     * Updates terms accepted.
     *
     * @param accepted Updated value.
     * @return A copy with the given acceptance state.
     */
    abstract fun acceptTermsAndConditions(accepted: Boolean): Ancillary

    /**
     * Variant with a single choice for the whole booking, recorded as a selected flag on each
     * option.
     */
    data class PerBooking(
        override val groupCode: String,
        override val isDurationBased: Boolean,
        override val customService: String?,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val showTermsAndConditions: Boolean,
        override val termsAndConditionsHtmlText: String?,
        override val termsAndConditionsAlertHtmlText: String?,
        override val termsAndConditionsAccepted: Boolean,
        override val disclaimerHtmlText: String?,
        override val link: String?,
        val options: List<AncillaryPerBookingOption>,
    ) : Ancillary(
        groupCode = groupCode,
        isDurationBased = isDurationBased,
        customService = customService,
        title = title,
        description = description,
        imageUrl = imageUrl,
        showTermsAndConditions = showTermsAndConditions,
        termsAndConditionsHtmlText = termsAndConditionsHtmlText,
        termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
        termsAndConditionsAccepted = termsAndConditionsAccepted,
        disclaimerHtmlText = disclaimerHtmlText,
        link = link,
    ) {
        /**
         * Updates selected option.
         *
         * @param selectedOptionCode Selected option code.
         * @return A copy where only the option with [selectedOptionCode] is selected.
         */
        fun selectOption(selectedOptionCode: String): PerBooking = copy(
            options = options.map { option ->
                if (option.optionCode == selectedOptionCode) {
                    // Every option whose code matches is marked selected, so duplicate codes would
                    // leave more than one option selected. Example: options X, Y and Z with
                    // selectOption("Y") give X false, Y true and Z false.
                    option.copy(selected = true)
                } else {
                    // Every non-matching option is cleared, so a code that matches nothing leaves
                    // no option selected at all.
                    option.copy(selected = false)
                }
            },
        )

        /**
         * Returns the first selected option in list order, or null when none is selected,
         * including when the list is empty.
         */
        val selectedOption: AncillaryPerBookingOption? get() = options.firstOrNull { it.selected }

        fun hasAnySelectedOption(): Boolean = selectedOption != null

        /**
         * Returns PerBooking rather than Ancillary, so callers keep access to options and
         * selectOption; all other fields are carried over unchanged.
         */
        override fun acceptTermsAndConditions(accepted: Boolean): PerBooking = copy(termsAndConditionsAccepted = accepted)
    }

    /**
     * Variant where each participant chooses separately; the choice is stored as participant ids
     * inside each option rather than as a single flag.
     */
    data class PerParticipant(
        override val groupCode: String,
        override val isDurationBased: Boolean,
        override val customService: String?,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val showTermsAndConditions: Boolean,
        override val termsAndConditionsHtmlText: String?,
        override val termsAndConditionsAlertHtmlText: String?,
        override val termsAndConditionsAccepted: Boolean,
        override val disclaimerHtmlText: String?,
        override val link: String?,
        val options: List<AncillaryPerParticipantOption>,
    ) : Ancillary(
        groupCode = groupCode,
        isDurationBased = isDurationBased,
        customService = customService,
        title = title,
        description = description,
        imageUrl = imageUrl,
        showTermsAndConditions = showTermsAndConditions,
        termsAndConditionsHtmlText = termsAndConditionsHtmlText,
        termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
        termsAndConditionsAccepted = termsAndConditionsAccepted,
        disclaimerHtmlText = disclaimerHtmlText,
        link = link,
    ) {
        // Adds the participant to the chosen option and removes it from every other option
        // available to that participant; unavailable options are left untouched.
        fun selectOption(
            participantId: Long,
            selectedOptionCode: String,
        ): PerParticipant {
            // Example: participant 7 is listed in option A, option B is not available to 7, and C
            // is chosen. The result drops 7 from A, leaves B as it was and adds 7 to C.
            val updatedOptions = options.map { option ->
                when {
                    // An option not available to this participant keeps its participant list as
                    // is, even if the id is already in it.
                    !option.availableForParticipant(participantId) -> option.copy()
                    option.optionCode == selectedOptionCode -> {
                        // The list is copied into a mutable list, so the original option's list is
                        // not changed.
                        val selectedParticipants = option.selectedParticipants.toMutableList()
                        // The check keeps the id listed at most once in this option, so choosing
                        // the same option again changes nothing.
                        if (!selectedParticipants.contains(participantId)) {
                            selectedParticipants.add(participantId)
                        }
                        // The option gets its new list through copy, and its other properties stay
                        // the same.
                        option.copy(selectedParticipants = selectedParticipants)
                    }
                    else -> {
                        val selectedParticipants = option.selectedParticipants.toMutableList()
                        // This removes only one occurrence of the id; if the id is absent, the
                        // list stays the same.
                        if (selectedParticipants.contains(participantId)) {
                            selectedParticipants.remove(participantId)
                        }
                        option.copy(selectedParticipants = selectedParticipants)
                    }
                }
            }
            // Only the options change here, so terms acceptance and all other fields carry over to
            // the new PerParticipant.
            return copy(options = updatedOptions)
        }

        /**
         * Scans options in list order and returns the first one whose list contains the id, or
         * null if none does.
         */
        fun getSelectedOptionForParticipant(participantId: Long): AncillaryPerParticipantOption? =
            options.find { it.selectedParticipants.contains(participantId) }

        fun hasAnySelectedOptionForParticipant(participantId: Long): Boolean =
            getSelectedOptionForParticipant(participantId) != null

        /**
         * This is decided by each option's own selected() and not by any one participant's id,
         * unlike the two per-participant checks above.
         */
        fun hasAnySelectedOption(): Boolean = options.any { it.selected() }

        /**
         * Returns PerParticipant, so callers keep access to the participant selection methods
         * after accepting or declining the terms.
         */
        override fun acceptTermsAndConditions(accepted: Boolean): PerParticipant = copy(termsAndConditionsAccepted = accepted)
    }

    /** Ancillary variant that carries no options. */
    data class Unknown(
        override val groupCode: String,
        override val isDurationBased: Boolean,
        override val customService: String?,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val showTermsAndConditions: Boolean,
        override val termsAndConditionsHtmlText: String?,
        override val termsAndConditionsAlertHtmlText: String?,
        override val termsAndConditionsAccepted: Boolean,
        override val disclaimerHtmlText: String?,
        override val link: String?,
    ) : Ancillary(
        groupCode = groupCode,
        isDurationBased = isDurationBased,
        customService = customService,
        title = title,
        description = description,
        imageUrl = imageUrl,
        showTermsAndConditions = showTermsAndConditions,
        termsAndConditionsHtmlText = termsAndConditionsHtmlText,
        termsAndConditionsAlertHtmlText = termsAndConditionsAlertHtmlText,
        termsAndConditionsAccepted = termsAndConditionsAccepted,
        disclaimerHtmlText = disclaimerHtmlText,
        link = link,
    ) {
        /**
         * Changing terms acceptance is the only update this variant offers, since it has no
         * options to select.
         */
        override fun acceptTermsAndConditions(accepted: Boolean): Unknown = copy(termsAndConditionsAccepted = accepted)
    }
}
