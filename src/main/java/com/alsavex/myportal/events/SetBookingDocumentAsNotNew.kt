/*
 * Singleton event with no data; every reference is the same instance.
 */
package com.alsavex.myportal.events

object SetBookingDocumentAsNotNew
