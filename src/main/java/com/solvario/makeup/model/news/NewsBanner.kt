/*
 * Carries a banner's id, title, url and imageUrl, and only imageUrl needs a JSON key rename.
 */
package com.solvario.makeup.model.news

import com.google.gson.annotations.SerializedName

data class NewsBanner(
        var id: Int = 0,
        var title: String = "",
        var url: String = "",
        @SerializedName("image_url") var imageUrl: String = ""
)
