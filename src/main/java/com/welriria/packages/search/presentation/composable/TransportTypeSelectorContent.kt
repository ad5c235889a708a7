/*
 * Shows a single-choice list of transport types with an apply button. The incoming options are
 * copied once into a remembered snapshot list. Each radio row rewrites that list so that only the
 * tapped option stays selected. Nothing reaches the caller until apply is pressed, which passes
 * the edited list to onButtonClick.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoControlItem
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.presentation.decorator.TransportTypeSearchFilterDecorator

@Composable
fun TransportTypeSelectorContent(
    transportTypes: List<SearchFilterOption>,
    onButtonClick: (List<SearchFilterOption>) -> Unit
) {
    // The remember call has no key, so the list is seeded only on first composition. A later,
    // different transportTypes argument is ignored while this composable stays on screen.
    val uiState = remember {
        mutableStateListOf<SearchFilterOption>().apply { addAll(transportTypes) }
    }
    LazyColumn {
        item {
            HeaderTitle(
                title = stringResource(R.string.packages_search_filters_transport_types),
                modifier = Modifier.padding(bottom = BentoTheme.foundationSpacing.xs)
            )
        }
        // Rows read uiState by index, so replacing entries recomposes the affected rows with their
        // new checked state.
        items(
            count = uiState.size,
            contentType = { null }
        ) { index ->
            val item = uiState[index]
            BtoControlItem(
                title = TransportTypeSearchFilterDecorator(item).caption(),
                onCheckedChanged = {
                    uiState.replaceAll {
                        // Selection matches on value, not identity. For example, with A selected
                        // and B tapped, A becomes unselected and B selected. Any options sharing
                        // B's value would all end up selected.
                        if (it.value == item.value) {
                            it.copy(isSelected = true)
                        } else {
                            it.copy(isSelected = false)
                        }
                    }
                },
                checked = item.isSelected,
                checkType = BtoCheckItemCheckType.RADIO_BUTTON
            )
        }
        item {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            BtoButton(
                text = stringResource(R.string.packages_search_filters_apply),
                onClick = { onButtonClick(uiState) },
                modifier = Modifier
                    .padding(horizontal = BentoTheme.foundationSpacing.m)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))
        }
    }
}

/**
 * Title row of a selector sheet, inset like the rows below it.
 */
@Composable
private fun HeaderTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its bottom padding sits outside this horizontal inset.
    BtoText(
        text = title,
        style = BentoTheme.materialFontStyle.title,
        modifier = modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
    )
}
