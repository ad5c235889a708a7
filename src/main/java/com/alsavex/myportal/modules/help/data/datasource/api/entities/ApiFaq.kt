package com.alsavex.myportal.modules.help.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One FAQ question as the help endpoints return it; a question belongs to the category its
 * parentId names. Every field is nullable, so a response missing a key still parses.
 */
data class ApiFaq(
    @SerializedName("id")
    @Expose
    val id: Long? = null,

    @SerializedName("parentId")
    @Expose
    val parentId: Long? = null,

    @SerializedName("question")
    @Expose
    val question: String? = null,

    @SerializedName("answer")
    @Expose
    val answer: String? = null,

    @SerializedName("keywords")
    @Expose
    val keywords: String? = null,

    @SerializedName("position")
    @Expose
    val position: Long? = null
)
