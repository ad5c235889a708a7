/*
 * Event payload holding only the id of the participant concerned.
 */
package com.alsavex.myportal.events

class ParticipantUpdated(val participantId: Long)
