/*
 * Holds an expert tip; every field defaults to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class ExpertTip(
    val orderId: Long? = null,
    val description: String? = null,
    val image: String? = null,
    val authorPicture: String? = null,
    val authorName: String? = null,
) {
    /**
     * Valid only if description holds non-whitespace text; the other fields are not checked.
     */
    fun isValid(): Boolean {
        return !description.isNullOrBlank()
    }
}
