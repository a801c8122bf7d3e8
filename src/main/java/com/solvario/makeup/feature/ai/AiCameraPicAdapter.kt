/*
 * Draws each part slot as a hint image. Once a photo exists for that part, a circular preview of
 * it is drawn on top. The frame background switches to the selected drawable while isChoise is
 * true. The caller's layout must contain flView, ivNomal and ivCamera.
 */
package com.solvario.makeup.feature.ai

import android.widget.FrameLayout
import android.widget.ImageView
import cn.basic.core.ktx.view.gones
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.ext.visibles
import com.solvario.makeup.feature.ai.model.PartData
import com.solvario.makeup.util.load

class AiCameraPicAdapter(layout:Int,data:MutableList<PartData>):BaseQuickAdapter<PartData, BaseViewHolder>(layout,data) {
    override fun convert(holder: BaseViewHolder, item: PartData) {
        item?.let {
            val flView = holder.getView<FrameLayout>(R.id.flView)
            holder.getView<ImageView>(R.id.ivNomal).load(item.partHintImg)
            item?.let {
                val ivItem =  holder.getView<ImageView>(R.id.ivCamera)
                // Both branches set ivCamera's visibility, so a recycled row whose part has no
                // photo hides the preview left over from an earlier item.
                if(it.partImg.isNotEmpty()){
                    ivItem.load(it.partImg, isCircle = true)
                    holder.getView<ImageView>(R.id.ivCamera).visibles()
                }else{
                    gones(holder.getView<ImageView>(R.id.ivCamera))
                }

                // The background is set in both branches for the same recycling reason: exactly
                // one of the two drawables always applies.
                if(item.isChoise){
                    flView.setBackgroundResource(R.drawable.ai_part_select_bg)
                }else{
                    flView.setBackgroundResource(R.drawable.ai_part_bg)
                }
            }
        }
    }
}
