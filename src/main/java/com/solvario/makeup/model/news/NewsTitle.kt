/*
 * Data for a title row in a multi-type list, always reporting type NewsMultipleEntity.title.
 */
package com.solvario.makeup.model.news

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewsTitle(
    var title: String = "",

    var isOpenMore: Boolean = false
) : MultiItemEntity {
    override val itemType: Int get() = NewsMultipleEntity.title
}
