/*
 * Compose UI for picking a country at login: a field that shows the current contact domain and
 * opens a bottom sheet, and a radio list of countries built from a map of contact domain to
 * publication. LoginCatalogsList puts a title above CatalogList, which turns each map entry into
 * one row and reports the tapped pair back through onCheckedChange. The caller owns the selected
 * domain and the sheet; these functions only read that state and report taps.
 */
package com.alsavex.myportal.modules.login.presentation.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.login.presentation.decorators.CountrySelectorDecorator
import com.welriria.bento.components.BtoControlItem
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations

/**
 * Tapping the field only calls openBottomSheet, so whatever the sheet shows and how it changes
 * selectedContactDomain are handled by the caller.
 */
@Composable
fun LoginContactDomainSelector(
  selectedContactDomain: String,
  enabled: Boolean,
  description: String? = null,
  openBottomSheet: () -> Unit
) {
  Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

  val countryTitle = stringResource(R.string.login_select_country_placeholder)

  BtoEditTextButton(
    text = selectedContactDomain,
    modifier = Modifier.fillMaxWidth(),
    placeholder = countryTitle,
    trailingIcon = {
      Image(
        painter = painterResource(R.drawable.ic_arrow_down),
        contentDescription = null
      )
    },
    enabled = enabled,
    onClick = { openBottomSheet() }
  )

  // With a null description no helper text is drawn, leaving just the spacer and the field.
  description?.let {
    BtoText(
      text = it,
      style = BentoTheme.materialFontStyle.detail,
      color = BentoTheme.materialColor.textSecondary,
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = BentoTheme.foundationSpacing.m,
          end = BentoTheme.foundationSpacing.m,
          top = BentoTheme.foundationSpacing.xxs
        )
    )
  }
}

@Composable
fun LoginCatalogsList(
  context: Context,
  catalogConfigurations: CatalogConfigurations,
  contactDomainsMap: Map<String, String>,
  countrySelectorDecorator: CountrySelectorDecorator,
  selectedContactDomain: String,
  onCheckedChange: (String, String) -> Unit
) {
  BtoText(
    text = stringResource(R.string.select_country_title),
    style = BentoTheme.materialFontStyle.title,
    modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
  )

  Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

  CatalogList(
    context = context,
    catalogConfigurations = catalogConfigurations,
    contactDomainsMap = contactDomainsMap,
    countrySelectorDecorator = countrySelectorDecorator,
    selectedContactDomain = selectedContactDomain,
    onCheckedChange = onCheckedChange
  )
}

/**
 * Rows are sorted by the decorator's display name, so their order does not follow the map's order.
 * For example, if the decorator returns "Spain" for "ES" and "Germany" for "DE", the "DE" row
 * comes first.
 */
@Composable
fun CatalogList(
  context: Context,
  catalogConfigurations: CatalogConfigurations,
  contactDomainsMap: Map<String, String>,
  countrySelectorDecorator: CountrySelectorDecorator,
  selectedContactDomain: String,
  onCheckedChange: (String, String) -> Unit
) {
  // (contactDomain, publication, display country name), ordered by country name
  val countries: List<Triple<String, String, String>> = contactDomainsMap.map { (contactDomain, publication) ->
    Triple(
      contactDomain,
      publication,
      countrySelectorDecorator.getDisplayCountryFromContactDomain(context, contactDomain)
    )
  }.sortedBy { it.third }

  // Map keys are unique, so at most one row matches selectedContactDomain and shows as checked. A
  // tap logs "CountryChange" with the publication as its label before calling onCheckedChange.
  // Every publication in the map needs a locale in catalogConfigurations, because the non-null
  // assertion on getLocale throws while the row is being composed.
  countries.forEach { (contactDomain, publication, countryName) ->
    BtoControlItem(
      title = countryName,
      onCheckedChanged = {
        SundioAnalytics.trackPerformAction("CountryChange", label = publication)
        onCheckedChange(contactDomain, publication)
      },
      checkType = BtoCheckItemCheckType.RADIO_BUTTON,
      checked = contactDomain == selectedContactDomain,
      leadingIcon = {
        Image(
          painter = painterResource(
            countrySelectorDecorator.getFlagResourceFromLocale(
              context = context,
              locale = catalogConfigurations.getLocale(publication)!!
            )
          ),
          contentDescription = null,
          modifier = Modifier.size(BentoTheme.foundationIconSize.large)
        )
      }
    )
  }
}

/**
 * Renders the selector alone with fixed sample values and a callback that does nothing, so it
 * never opens a sheet.
 */
@Preview
@Composable
private fun PreviewContactDomainSelector() {
  BentoTheme {
    LoginContactDomainSelector(
      selectedContactDomain = "ES",
      enabled = true,
      description = "Select your country to shop in your language and currency.",
      openBottomSheet = {}
    )
  }
}
