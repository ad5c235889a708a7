/*
 * Shows a party-size picker with separate steppers for adults, children and babies. The steppers
 * start from an incoming list of participant stages and are limited by ranges from the
 * configuration. Each stepper writes into its own remembered counter, and the children and baby
 * rows appear only when the configuration enables them. An optional group row hands clicks to a
 * caller callback. Pressing apply turns the three counters back into a flat list of stages and
 * passes it to onButtonClick.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoNumericStepper
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.ParticipantStage.ADULT
import com.welriria.packages.search.domain.entities.ParticipantStage.BABY
import com.welriria.packages.search.domain.entities.ParticipantStage.CHILDREN
import com.welriria.packages.search.presentation.configurations.PartyCompositionConfigurations

/**
 * The caller sees nothing while the steppers change; edits stay in local state until the apply
 * button is pressed, and only then does onButtonClick get the rebuilt list.
 */
@Composable
fun PartyCompositionSelectorContent(
    participantStages: List<ParticipantStage>,
    participantGroupPax: String?,
    participantGroupLink: String?,
    partyCompositionConfigurations: PartyCompositionConfigurations,
    onParticipantGroupLinkClicked: (() -> Unit)? = null,
    onButtonClick: (participantStages: List<ParticipantStage>) -> Unit,
) {
    // Counts how often ADULT appears in the incoming list, for example 2 for [ADULT, ADULT,
    // CHILDREN]. When ADULT is absent it falls back to the first value of the configured adult
    // range. remember has no keys, so this runs once when the composable enters composition, and
    // later changes to participantStages do not reset the counter.
    val adultNumber = remember {
        mutableStateOf(
            participantStages.groupBy { it }.mapValues { it.value.size }[ADULT]
                ?: partyCompositionConfigurations.adult.first,
        )
    }
    // Same counting as for adults. With [ADULT, ADULT, CHILDREN] this gives 1; with no CHILDREN
    // entries it gives the first value of the children range.
    val childrenNumber = remember {
        mutableStateOf(
            participantStages.groupBy { it }.mapValues { it.value.size }[CHILDREN]
                ?: partyCompositionConfigurations.children.first,
        )
    }
    // Same counting for BABY. With [ADULT, ADULT, CHILDREN] no BABY is present, so the counter
    // starts at the first value of the baby range.
    val babyNumber = remember {
        mutableStateOf(
            participantStages.groupBy { it }.mapValues { it.value.size }[BABY]
                ?: partyCompositionConfigurations.baby.first,
        )
    }
    // Vertical scrolling lets the steppers, the optional group row and the apply button stay
    // reachable when the content is taller than the available space.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BtoText(
            text = stringResource(id = R.string.packages_party_composition_selector_title),
            style = BentoTheme.materialFontStyle.title
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .padding(end = BentoTheme.foundationSpacing.l)
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BtoText(
                    text = stringResource(id = R.string.packages_party_composition_selector_adults_stepper_title),
                    style = BentoTheme.materialFontStyle.title
                )
                BtoText(
                    text = stringResource(id = R.string.packages_party_composition_selector_adults_stepper_subtitle),
                    style = BentoTheme.materialFontStyle.body
                )
            }
            // The configured adult range is passed as the stepper's valueRange. Each change is
            // written straight into adultNumber, which recomposes the stepper with the new value.
            BtoNumericStepper(
                value = adultNumber.value,
                onValueChange = { adultNumber.value = it },
                valueRange = partyCompositionConfigurations.adult,
            )
        }
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))
        // When this flag is false the children row is not drawn, but childrenNumber keeps its
        // initial count. The apply button still adds that count to the result, so an input with
        // one CHILDREN entry still yields one CHILDREN entry.
        if (partyCompositionConfigurations.childrenEnabled) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = BentoTheme.foundationSpacing.l)
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BtoText(
                        text = stringResource(id = R.string.packages_party_composition_selector_children_stepper_title),
                        style = BentoTheme.materialFontStyle.title
                    )
                    BtoText(
                        text = stringResource(id = R.string.packages_party_composition_selector_children_stepper_subtitle),
                        style = BentoTheme.materialFontStyle.body
                    )
                }
                // Uses the children range from the configuration and updates only childrenNumber.
                BtoNumericStepper(
                    value = childrenNumber.value,
                    onValueChange = { childrenNumber.value = it },
                    valueRange = partyCompositionConfigurations.children,
                )
            }
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))
        }
        // Works like the children flag: a hidden baby row still leaves babyNumber's initial count
        // in the list built on apply.
        if (partyCompositionConfigurations.babyEnabled) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = BentoTheme.foundationSpacing.l)
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BtoText(
                        text = stringResource(id = R.string.packages_party_composition_selector_babies_stepper_title),
                        style = BentoTheme.materialFontStyle.title
                    )
                    BtoText(
                        text = stringResource(id = R.string.packages_party_composition_selector_babies_stepper_subtitle),
                        style = BentoTheme.materialFontStyle.body
                    )
                }
                // Uses the baby range from the configuration and updates only babyNumber.
                BtoNumericStepper(
                    value = babyNumber.value,
                    onValueChange = { babyNumber.value = it },
                    valueRange = partyCompositionConfigurations.baby,
                )
            }
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))

        }
        // The row appears only when both strings are non-blank and a callback is given. The null
        // check lets the callback be passed below as a non-null click handler.
        if (!participantGroupPax.isNullOrBlank() && !participantGroupLink.isNullOrBlank() && onParticipantGroupLinkClicked != null) {
            BtoDivider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // participantGroupPax is formatted into the title string resource. The whole text
                // is clickable and runs the same callback as the link text beside it.
                BtoText(
                    text = stringResource(
                        id = R.string.packages_party_composition_selector_group_pax_title,
                        participantGroupPax
                    ),
                    style = BentoTheme.materialFontStyle.labelMedium,
                    modifier = Modifier.clickable(onClick = onParticipantGroupLinkClicked)
                )
                // Styled with the theme's link colour and padded slightly from the title. It fires
                // the same callback, so a click on either text has the same effect.
                BtoText(
                    text = stringResource(id = R.string.packages_party_composition_selector_group_pax_link_title),
                    style = BentoTheme.materialFontStyle.labelMedium,
                    modifier = Modifier
                        .padding(start = BentoTheme.foundationSpacing.xxs)
                        .clickable(onClick = onParticipantGroupLinkClicked),
                    color = BentoTheme.materialColor.textLink
                )
            }
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
        }
        // Rebuilds the list from the current counters, always in the order adults, then children,
        // then babies, whatever the order of the input. Counters of 2, 1 and 0 give [ADULT, ADULT,
        // CHILDREN]. A counter of 0 makes its loop run no times, so that stage is left out.
        BtoButton(
            onClick = {
                val participantsList = mutableListOf<ParticipantStage>()
                val adult = adultNumber.value
                val children = childrenNumber.value
                val baby = babyNumber.value
                for (i in 0..<adult) {
                    // Adds one ADULT entry per counted adult, so the list length equals the sum of
                    // the three counters.
                    participantsList.add(ADULT)
                }
                for (i in 0..<children) {
                    participantsList.add(CHILDREN)
                }
                for (i in 0..<baby) {
                    participantsList.add(BABY)
                }
                onButtonClick(participantsList)
            },
            text = stringResource(id = R.string.packages_search_filters_apply),
            modifier = Modifier.fillMaxWidth()
        )
        // Bottom spacing keeps the apply button clear of the end of the scrollable area.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))
    }
}
