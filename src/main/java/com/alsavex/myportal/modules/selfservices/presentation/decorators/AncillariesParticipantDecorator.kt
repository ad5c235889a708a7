/*
 * Builds one display name from a participant's first and last name, each read through
 * getOrDefault.
 */
package com.alsavex.myportal.modules.selfservices.presentation.decorators

import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.welriria.core.extensions.getOrDefault

class AncillariesParticipantDecorator(
    val participant: Participant,
) {
    fun getFullName(): String {
        var result = participant.firstName.getOrDefault()
        val lastName = participant.lastName
        if (lastName.getOrDefault().isNotEmpty()) {
            // The space goes only between two non-empty parts, so an empty first name with last
            // name Doe gives Doe.
            if (result.isNotEmpty()) {
                result += " "
            }
            result += lastName.getOrDefault()
        }
        return result
    }
}
