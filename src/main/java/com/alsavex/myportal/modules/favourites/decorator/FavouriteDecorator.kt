/*
 * Builds shareable plain text for favourites: a localized title, then one paragraph per favourite
 * containing its name and URL.
 */
package com.alsavex.myportal.modules.favourites.decorator

import android.content.Context
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

class FavouriteDecorator(val favourite: Favourite) {
    companion object {
        fun shareText(context: Context, favourite: Favourite): String {
            return shareText(context, listOf(favourite))
        }

        fun shareText(context: Context, favourites: List<Favourite>): String {
            // For favourites A (url u1) and B (url u2), the result is title, blank line, "A u1",
            // blank line, "B u2". An empty list yields only the title.
            var text = context.getString(R.string.favourites_favourites_list_share_title)
            favourites.forEach { favourite ->
                text += "\n\n${favourite.name} ${favourite.url}"
            }
            return text
        }
    }
}
