/*
 * Treats a list of "key:value" strings as a lookup. Callers can test for a key, test for an exact
 * key-value pair, or read a value by prefix match. The type checks and parentIdValue are fixed-key
 * shortcuts over these.
 */
package com.welriria.packages.search.domain.entities

data class SearchFilterOptionMetadata(
    val values: List<String>
) {
    fun hasKey(key: String): Boolean {
        // Appending the separator keeps "Type" from matching an entry such as "Types:City".
        val keyValueSeparator = "$key$KEY_VALUE_SEPARATOR"
        return values.any { it.startsWith(keyValueSeparator)}
    }

    /**
     * This needs exact equality, so "Type:City" does not match "Type:Cityx".
     */
    fun hasKeyWithValue(key: String, value: String): Boolean {
        return values.contains("$key$KEY_VALUE_SEPARATOR$value")
    }

    fun getValue(key: String): String? {
        val keyValueSeparator = "$key$KEY_VALUE_SEPARATOR"
        // Returns the rest of the first matching entry. For example, with
        // ["Type:City","ParentId:42"], getValue("ParentId") gives "42".
        return values.firstOrNull { it.startsWith(keyValueSeparator) }?.removePrefix(keyValueSeparator)
    }

    fun hasCountryType() = values.contains("$METADATA_KEY_TYPE$KEY_VALUE_SEPARATOR$METADATA_VALUE_COUNTRY")

    fun hasRegionType() = values.contains("$METADATA_KEY_TYPE$KEY_VALUE_SEPARATOR$METADATA_VALUE_REGION")

    fun hasSubRegionType() = values.contains("$METADATA_KEY_TYPE$KEY_VALUE_SEPARATOR$METADATA_VALUE_SUBREGION")

    fun hasCityType() = values.contains("$METADATA_KEY_TYPE$KEY_VALUE_SEPARATOR$METADATA_VALUE_CITY")

    val parentIdValue: String? get() = getValue(METADATA_KEY_PARENT_ID)

    companion object {
        const val METADATA_KEY_TYPE = "Type"
        const val METADATA_KEY_PARENT_ID = "ParentId"

        const val METADATA_VALUE_COUNTRY = "Country"
        const val METADATA_VALUE_REGION = "Region"
        const val METADATA_VALUE_SUBREGION = "Subregion"
        const val METADATA_VALUE_CITY = "City"

        const val KEY_VALUE_SEPARATOR = ":"
    }
}
