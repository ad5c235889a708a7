package com.alsavex.myportal.modules.about.domain.entities

/**
 * One open-source library used by the app and the text of its licence.
 */
data class LibraryLicense(
    val name: String,
    val desc: String,
)
