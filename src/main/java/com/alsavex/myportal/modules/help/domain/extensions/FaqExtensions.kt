package com.alsavex.myportal.modules.help.domain.extensions

import com.alsavex.myportal.modules.help.domain.entities.Faq

/**
 * The entries directly under the parent [parentId]. A root id (see [Faq.isRootId]) asks for the
 * top level: the entries without a parent.
 */
fun <T : Faq> List<T>.filterByParentId(parentId: Long): List<T> =
    if (Faq.isRootId(parentId)) filter { !it.hasParent() } else filter { it.parentId == parentId }
