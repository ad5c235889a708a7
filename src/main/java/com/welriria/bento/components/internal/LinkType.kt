/*
 * Declares three link kinds, PHONE, MAIL and WEB, with no data.
 */
package com.welriria.bento.components.internal

enum class LinkType {
  PHONE, MAIL, WEB
}
