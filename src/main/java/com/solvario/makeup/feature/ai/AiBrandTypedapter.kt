/*
 * Binds product rows with an image, the product name and the brand name, using a layout id given
 * by the caller. Tapping a row records a tracker event carrying the product name. It then opens
 * AiIdentificationCenterActivity for that product, passing 0 as the third argument.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.ext.clickInterval
import com.solvario.makeup.model.Product
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load

class AiBrandTypedapter(layout: Int, val mActivity: Activity, data: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: Product) {

        // A null or empty image_url sets the app icon, so a recycled row never shows the previous
        // product's image.
        if (item.image_url.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.ivItem)?.setImageResource(R.mipmap.app_icon_round)
        } else {
            holder.getView<ImageView>(R.id.ivItem)?.load(
                item.image_url
            )
        }

        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvDes, item.brandName)

        holder.getView<View>(R.id.clView)?.clickInterval {
            Tracker.trackEvent(
                "化妆品鉴定",
                "选择",
                "类型",
                hashMapOf("type" to item.name.toString())
            )

            AiIdentificationCenterActivity.start(mActivity, item, 0)
        }
    }

}
