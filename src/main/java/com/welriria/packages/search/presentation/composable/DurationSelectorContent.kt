/*
 * Shows a scrollable duration picker: a padded title heading, then one clickable row per filter
 * option, each click handing its option to the callback.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.components.BtoListItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault
import com.welriria.packages.search.domain.entities.SearchFilterOption

@Composable
fun DurationSelectorContent(
    title: String,
    data: List<SearchFilterOption>,
    onItemClick: (SearchFilterOption) -> Unit
) {
    LazyColumn  {

        // The title and its small spacer share one lazy item, so they scroll together as a single
        // header above the option rows.
        item {
            BtoText(
                text = title,
                style = BentoTheme.materialFontStyle.title,
                modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        }

        // Rows follow the list's order, and an empty list leaves only the header. Each row's click
        // passes back the option object itself, not its position.
        items(data) {
            BtoListItem(
                title = it.caption.getOrDefault(),
                onClick = { onItemClick.invoke(it) },
                modifier = Modifier.sizeIn(minHeight = BentoTheme.foundationSpacing.xxxl)
            )
        }
    }

}
