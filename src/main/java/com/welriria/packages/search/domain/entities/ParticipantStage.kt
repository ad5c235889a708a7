/*
 * Lists the age stages a search participant can be counted as.
 */
package com.welriria.packages.search.domain.entities

enum class ParticipantStage {
    ADULT,
    CHILDREN,
    BABY
}
