/*
 * Binds the rows of the news lists, which mix three view types: 1 is a section title, 2 a board
 * and 3 a note. init registers one layout per type. convert picks its branch by the holder's view
 * type and casts the item to the class that branch expects, so an item whose type number doesn't
 * match its class fails the cast. Implementing LoadMoreModule gives the adapter the loadMoreModule
 * that both screens use for paging.
 */
package com.solvario.makeup.feature.news

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.model.news.NewsBoard
import com.solvario.makeup.model.news.NewsNote
import com.solvario.makeup.model.news.NewsTitle
import com.solvario.makeup.util.load

class NewsAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    init {
        addItemType(1, R.layout.layout_news_item_title)
        addItemType(2, R.layout.layout_news_item_board)
        addItemType(3, R.layout.layout_news_item_note)

        // Registering tvMore lets an item child click listener receive taps on it, which
        // NewsFragment uses to open the board list.
        addChildClickViewIds(R.id.tvMore)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                item as NewsTitle
                // The more link is shown only for titles whose isOpenMore is set.
                holder.setVisible(R.id.tvMore, item.isOpenMore).setText(R.id.tvTitle, item.title)
            }
            2 -> {
                item as NewsBoard
                holder.setText(R.id.tvBoardTitle, item.title).setText(R.id.tvBoardNoteCount, "笔记 ${item.noteCount}")
                // Blank URLs are dropped and the first four kept, one per image view: ["a", "",
                // "b", "c", "d", "e"] gives a, b, c, d; with fewer, the last views load nothing.
                val images = mutableListOf<String>().apply {
                    item.images.forEach {
                        if (it.isNotEmpty()) add(it)
                    }
                }.take(4)
                holder.getView<ImageView>(R.id.iv1).load(images.getOrNull(0))
                holder.getView<ImageView>(R.id.iv2).load(images.getOrNull(1))
                holder.getView<ImageView>(R.id.iv3).load(images.getOrNull(2))
                holder.getView<ImageView>(R.id.iv4).load(images.getOrNull(3))
            }
            3 -> {
                item as NewsNote
                // A note row shows one cover image and the author's avatar, plus the author's
                // name, the title and the like count.
                holder.getView<ImageView>(R.id.ivImage).load(item.image)
                holder.getView<ImageView>(R.id.ivUserAvatar).load(item.userAvatar)
                holder.setText(R.id.tvUserName, item.userName)
                    .setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvLikeCount, item.likeCount.toString())
            }
        }
    }

}
