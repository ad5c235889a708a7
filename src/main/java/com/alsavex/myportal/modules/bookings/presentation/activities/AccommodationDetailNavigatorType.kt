/*
 * Captures MyPortalNavigator as a Kodein type token through its superclass type argument.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.configurations.MyPortalNavigator
import org.kodein.type.TypeReference

internal class AccommodationDetailNavigatorType : TypeReference<MyPortalNavigator>()
