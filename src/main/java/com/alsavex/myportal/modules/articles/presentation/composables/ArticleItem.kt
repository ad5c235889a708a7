/*
 * Renders one article as a clickable image card. It turns the optional date into a capitalized
 * stamp label and picks either a media-server image URL or a local placeholder drawable as the
 * image source. Title and content go through getOrDefault before reaching BtoImageCard, and a
 * click hands the same article back through onOpenClick.
 */
package com.alsavex.myportal.modules.articles.presentation.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.welriria.bento.components.BtoImageCard
import com.welriria.bento.components.BtoStampLabel
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

import java.util.Locale

@Composable
fun ArticleItem(
    article: Article,
    locale: Locale,
    onOpenClick: (Article) -> Unit,
) {
    // Capitalize the first letter of the formatted date
    val dateFormatted = if (article.date == null) {
        null
    } else {
        // replaceFirstChar titlecases the first character by the given locale only when it is
        // lowercase, so an already capitalized or empty string stays as it is.
        DateFormatter.toFullDateWithoutDay(article.date, locale).replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    // With no URL, the drawable resource id itself becomes the request data, so AsyncImage loads
    // the placeholder locally instead of asking the media server.
    val imageData = if (article.imageUrl == null) {
        R.drawable.placeholder__generic__booking
    } else {
        ImageLoaderUtils.getImageUrlMediaServer(
            LocalContext.current,
            article.imageUrl,
            imageSize = ImageSizeMediaServer.BIG,
            false,
        )
    }

    val title = article.title.getOrDefault()
    val subtitle = article.content.getOrDefault()

    // Equal min and max line counts give the title and subtitle exactly two lines each, so cards
    // line up whatever the text length; a null date leaves the stamp slot empty.
    BtoImageCard(
        title = title,
        image = {
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageData)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(id = R.drawable.placeholder__generic__booking),
                error = painterResource(id = R.drawable.placeholder__generic__booking),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
        },
        onClick = { onOpenClick(article) },
        modifier = Modifier.fillMaxWidth(),
        subtitle = subtitle,
        stampLabel = {
            dateFormatted?.let {
                BtoStampLabel(
                    text = it,
                )
            }
        },
        titleMinLines = 2,
        titleMaxLines = 2,
        subtitleMinLines = 2,
        subtitleMaxLines = 2,
    )
}
