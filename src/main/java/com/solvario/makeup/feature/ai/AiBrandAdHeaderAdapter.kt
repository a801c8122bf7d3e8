/*
 * Binds each Brand to a row that shows its logo as a circle, or the app icon when there is no
 * logo, plus its name. Tapping the header container opens AiTypeChoiseListActivity for that
 * brand's id, started from the activity passed in.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.ext.clickInterval
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.load

class AiBrandAdHeaderAdapter(
    layoutResId: Int,
    activity: Activity,
    data: MutableList<Brand>
) : BaseQuickAdapter<Brand,BaseViewHolder>(layoutResId, data) {

    val mActivity: Activity = activity

    override fun convert(holder: BaseViewHolder, item: Brand) {
        // A null or empty logo skips loading and shows the round app icon directly.
        if(!item.logo.isNullOrEmpty()){
            holder.getView<ImageView>(R.id.ivItem).load(item.logo, R.mipmap.app_icon_round, isCircle = true)
        }else{
            holder.getView<ImageView>(R.id.ivItem).setImageResource(R.mipmap.app_icon_round)
        }

        holder.setText(R.id.tvName, item.name)

        // The click handler is set again on every bind, so a reused holder always opens the brand
        // it currently shows.
        holder.getView<View>(R.id.headContainer).clickInterval{
            AiTypeChoiseListActivity.start(mActivity, item.id)
        }
    }
}
