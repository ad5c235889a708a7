package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.packages.R

/**
 * Singleton composable lambdas for TransportTypeSelectorContent.
 *
 * Contains the title header.
 */
internal object TransportTypeSelectorContentSingletons {
    // Title header in LazyColumn
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        BtoText(
            text = stringResource(R.string.packages_transport_selector_title),
            style = BentoTheme.materialFontStyle.title,
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
    }
}
