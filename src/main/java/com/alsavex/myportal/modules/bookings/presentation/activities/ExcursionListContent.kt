/*
 * Fills a lazy list for the excursions screen with a header, one card per excursion, then an
 * optional more-excursions button. The header and button are composed inside the activity's scope,
 * so they come from the activity. Clicking a card passes that excursion's URL and id to
 * onExcursionClick.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.alsavex.myportal.modules.bookings.domain.entities.Excursion
import com.alsavex.myportal.modules.bookings.presentation.composables.ExcursionCard
import com.welriria.bento.theme.BentoTheme

private class ExcursionListContent(
    private val excursions: List<Excursion>,
    private val activity: ExcursionsActivity,
    private val onExcursionClick: (String, String?) -> Unit,
    private val moreExcursionsUrl: String?,
    private val onMoreExcursionClick: (String) -> Unit,
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            with(activity) {
                Header()
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
            }
        }

        // Keys come from each excursion's position, so positions must be unique across the list,
        // since LazyColumn rejects duplicate keys.
        lazyColumn.items(
            items = excursions,
            key = { it.position }
        ) { excursion ->
            ExcursionCard(
                excursion = excursion,
                onClick = {
                    onExcursionClick(excursion.excursionUrl, excursion.excursionId)
                }
            )
            // This spacer follows every card, including the last, leaving a gap before the button
            // item.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
        }

        lazyColumn.item {
            // The button is only shown when there is a link to follow
            if (!moreExcursionsUrl.isNullOrBlank()) {
                with(activity) {
                    MoreExcursionsButton(
                        moreExcursionsLink = moreExcursionsUrl,
                        onMoreExcursionClick = onMoreExcursionClick
                    )
                }
            }
        }
    }
}
