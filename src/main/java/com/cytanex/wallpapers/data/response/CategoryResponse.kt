package com.cytanex.wallpapers.data.response

import com.cytanex.wallpapers.data.models.Category
import com.google.gson.annotations.SerializedName

/** One page of `api/categories`; `next_page_url` is null on the last page. */
data class CategoryResponse(
    @SerializedName("data")
    val data: MutableList<Category> = mutableListOf(),
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null
)
