/*
 * Gson model for one article in the API's JSON, matched by the names in each SerializedName. Every
 * field is nullable with a null default, so a missing key leaves null rather than failing.
 */
package com.alsavex.myportal.modules.articles.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiArticle(
    @SerializedName("id")
    @Expose
    val articleId : Long? = null,

    @SerializedName("title")
    @Expose
    val title : String? = null,

    @SerializedName("content")
    @Expose
    val content : String? = null,

    @SerializedName("imageUrl")
    @Expose
    val imageUrl : String? = null,

    @SerializedName("url")
    @Expose
    val postUrl : String? = null,

    @SerializedName("publicationDate")
    @Expose
    val publicationDate : Date? = null
)
