/*
 * Two internal selector element kinds, Option and Background, visible only inside this module.
 */
package com.welriria.packages.search.presentation.composable

internal enum class PublicationCodeSelectorOption {
    Option,
    Background
}
