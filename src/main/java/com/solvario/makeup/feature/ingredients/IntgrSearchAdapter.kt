/*
 * Binds each ingredient search result to a row that shows only its name, from a layout and list
 * given by the caller.
 */
package com.solvario.makeup.feature.ingredients

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.model.ingredientsData

class IntgrSearchAdapter(layoutResId: Int ,data:MutableList<ingredientsData>):BaseQuickAdapter<ingredientsData, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: ingredientsData) {
        holder.getView<TextView>(R.id.tvName).text = item.name
    }
}
