/*
 * Custom Gson deserializer that turns a participant-rules payload into
 * BookingParticipantRulesApiResponseData. It reads the "rules" array and sends each element, by
 * its "fieldName", to a concrete ApiBookingParticipantRule subtype. Each element is parsed with a
 * parser built from dateFormat. Unknown field names are dropped, and address rules are kept only
 * when their currentValue object has keys.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiConfig
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipantRule
import java.lang.reflect.Type

internal class ApiBookingParticipantRuleDeserializer(private val dateFormat : String) : JsonDeserializer<BookingParticipantRulesApiResponseData> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): BookingParticipantRulesApiResponseData {
        // The input must be a non-null JSON object; a null element fails at the !! before anything
        // is parsed.
        val map = json!!.asJsonObject.entrySet().toTypedArray()
        // Subtypes are parsed with this parser from BookingsApiConfig, built for each call from
        // the same dateFormat, rather than with the incoming context.
        val gson = BookingsApiConfig.provideBookingParser(dateFormat)
        val rules = ArrayList<ApiBookingParticipantRule>()
        // first() throws NoSuchElementException when there is no "rules" key, and the value is
        // treated as an array without checking.
        val rulesObject = map.filter { it.key == "rules" }.first() as Map.Entry<String, JsonArray>
        rulesObject.value.forEach { rule ->
            val ruleJson = rule as JsonObject
            val type = ruleJson["fieldName"].asString
            // A fieldName that matches none of these branches adds nothing, so the result holds
            // only recognized rules.
            when (type) {
                "title", "firstName", "lastName" -> {
                    val participantRule =
                        gson.fromJson(ruleJson, ApiBookingParticipantRule.ApiBookingParticipantRuleString::class.java)
                    rules.add(participantRule)
                }
                "dateOfBirth" -> {
                    val parsedObject = gson.fromJson(
                        ruleJson, ApiBookingParticipantRule.ApiBookingParticipantRuleDateOfBirth::class.java
                    )
                    rules.add(parsedObject)

                }
                "phones" -> {
                    val parsedObject = gson.fromJson(
                        ruleJson, ApiBookingParticipantRule.ApiBookingParticipantRulePhone::class.java
                    )
                    rules.add(parsedObject)
                }
                "address" -> {
                    // Address rules without a filled current value are skipped
                    var isEmpty = true
                    try {
                        // Example: currentValue {} gives true, so the rule is skipped. A missing
                        // or non-object currentValue throws, the catch leaves isEmpty true, and
                        // that rule is skipped as well.
                        isEmpty = ruleJson["currentValue"].asJsonObject.keySet().isEmpty()
                    } catch (e: Exception) {
                    }
                    if (!isEmpty) {
                        val parsedObject = gson.fromJson(
                            ruleJson, ApiBookingParticipantRule.ApiBookingParticipantRuleAddress::class.java
                        )
                        rules.add(parsedObject)
                    }
                }
            }
        }

        // Rules keep the order of the input array, minus the entries that were skipped.
        return BookingParticipantRulesApiResponseData(
            rules
        )
    }
}
