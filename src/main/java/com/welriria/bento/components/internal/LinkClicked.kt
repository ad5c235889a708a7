package com.welriria.bento.components.internal

/**
 * Carries a clicked link's URL together with the kind of link it is.
 *
 * @property url the destination URL
 * @property type the [LinkType] of the link, [LinkType.WEB] by default
 */
data class LinkClicked(
    val url: String,
    val type: LinkType = LinkType.WEB,
)
