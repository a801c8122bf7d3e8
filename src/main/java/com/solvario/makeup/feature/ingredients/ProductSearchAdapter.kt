/*
 * Binds product search results to rows that show a product image and name. The layout id and
 * backing list come from the caller, and the image is loaded through the project's load extension.
 */
package com.solvario.makeup.feature.ingredients

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.model.Product
import com.solvario.makeup.util.load

class ProductSearchAdapter(layoutResId: Int, data: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Product) {

        // isCircle is passed as false, so the product image is not loaded in circular form.
        holder.getView<ImageView>(R.id.ivProduct).load(item.image_url, isCircle = false)

        holder.getView<TextView>(R.id.tvName).text = item.name
    }
}
