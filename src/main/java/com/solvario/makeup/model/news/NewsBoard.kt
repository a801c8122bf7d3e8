/*
 * Describes one board read from JSON and marks it as an item in a mixed-type list.
 */
package com.solvario.makeup.model.news

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class NewsBoard(
        var id: Int = 0,
        var title: String = "",
        @SerializedName("note_count") var noteCount: Int = 0,
        var images: List<String> = arrayListOf()
) : MultiItemEntity {

    /**
     * Always NewsMultipleEntity.board (2), so a multi-type adapter treats every instance as a
     * board row.
     */
    override val itemType: Int get() {
        return NewsMultipleEntity.board
    }
}
