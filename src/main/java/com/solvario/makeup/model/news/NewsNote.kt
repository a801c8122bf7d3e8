/*
 * Models one note read from JSON, with its author and like count, and marks it as a list item so
 * notes can share one adapter with boards.
 */
package com.solvario.makeup.model.news

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Four snake_case JSON keys are mapped through SerializedName; the rest match directly.
 */
data class NewsNote(
        var id: Int = 0,
        var title: String = "",
        var image: String = "",
        @SerializedName("like_count") var likeCount: Int = 0,
        @SerializedName("note_url") var noteUrl: String = "",
        @SerializedName("user_name") var userName: String = "",
        @SerializedName("user_avatar") var userAvatar: String = ""
) : MultiItemEntity {
    /**
     * Always 3, which keeps notes distinct from boards (2) and titles (1) when the adapter picks a
     * row type.
     */
    override val itemType: Int get() {
        return NewsMultipleEntity.note
    }
}
