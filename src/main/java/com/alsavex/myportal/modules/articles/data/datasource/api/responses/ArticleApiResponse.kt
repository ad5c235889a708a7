/*
 * Gson response whose JSON "data" array becomes the article list, on top of whatever
 * BasicApiResponse adds to every response.
 */
package com.alsavex.myportal.modules.articles.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.articles.data.datasource.api.entities.ApiArticle
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class ArticleApiResponse(

    @SerializedName("data")
    @Expose
    val articles : List<ApiArticle>


) : BasicApiResponse()
