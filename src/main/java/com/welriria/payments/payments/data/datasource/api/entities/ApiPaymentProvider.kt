/*
 * Lists the payment providers; Gson maps the JSON strings Ogone, Buckaroo and Adyen onto these
 * constants through @SerializedName.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiPaymentProvider {
    @Expose
    @SerializedName("Ogone")
    OGONE,

    @Expose
    @SerializedName("Buckaroo")
    BUCKAROO,

    @Expose
    @SerializedName("Adyen")
    ADYEN
}
