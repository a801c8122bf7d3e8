/*
 * Binds one row per part of an identification. Each row shows the part name, a hint image, the
 * taken photo or an add tip, a progress overlay and a result label. Because rows are recycled,
 * every view's visibility and text color is set on both sides of each check. The result label
 * comes from part_Status combined with partScore.
 */
package com.solvario.makeup.feature.ai

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.basic.core.ktx.dp2px
import cn.basic.core.ktx.view.gones
import cn.basic.core.ktx.view.visibles
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.feature.ai.model.PartData
import com.solvario.makeup.feature.ai.model.PartResultValue
import com.solvario.makeup.util.load

class AiIdentificationCenterAdapter(data: MutableList<PartData>) :
    BaseQuickAdapter<PartData, BaseViewHolder>(R.layout.ai_indentcenter_item, data) {
    override fun convert(holder: BaseViewHolder, item: PartData) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvPercent = holder.getView<TextView>(R.id.tvPercent)
        with(item) {
            tvName.text = partName
        }
        holder.getView<ImageView>(R.id.ivHint).load(item.partHintImg)

        item.let {
            val ivItem = holder.getView<ImageView>(R.id.ivAddItem)
            val ivTip = holder.getView<ImageView>(R.id.ivTip)

            val givProgress = holder.getView<FrameLayout>(R.id.givProgress)

            // With a photo, the name turns white to sit over the image, which is drawn with 30dp
            // rounded corners. Without one, the tip icon shows instead and the name uses c_224434.
            if(item.partImg.isNotEmpty()){
                ivItem.load(it.partImg, roundCorner = ivItem.context.dp2px(30f), isCircle = false)
                tvName.setTextColor(context.resources.getColor(R.color.white))
                ivItem.visibles()
                gones(ivTip)
            }else{
                tvName.setTextColor(context.resources.getColor(R.color.c_224434))
                gones(ivItem)
                ivTip.visibles()
            }
            // The progress overlay follows isProgress on every bind, so it clears as soon as the
            // item's flag is false.
            if (it.isProgress) {
                givProgress.visibles()
            } else {
                gones(givProgress)
            }
            // The result label shows only when part_Status is 0 or above and matches a result.
            if (it.part_Status >= 0) {
                tvPercent.visibles()
                // A zero score is checked before the status value. Any non-negative status with
                // score 0.0 therefore shows the same amber unable-to-recognize text as the error
                // statuses.
                if (item.partScore==0.0){ //置信度为0
                    tvPercent.text = "无法识别"
                    tvPercent.setTextColor(context.resources.getColor(R.color.c_fbb226))
                }else{
                    // The score is a fraction and is truncated to a whole percent, e.g. 0.876
                    // becomes 87.6, then 87, shown as "87%". trusty is drawn in green; fake uses
                    // the same text in red.
                    if (it.part_Status == PartResultValue.trusty.value) {
                        tvPercent.text = "${(it.partScore * 100).toInt()}%"
                        tvPercent.setTextColor(context.resources.getColor(R.color.c_99f153))
                    } else if (it.part_Status == PartResultValue.fake.value) {
                        tvPercent.text = "${(it.partScore * 100).toInt()}%"
                        tvPercent.setTextColor(context.resources.getColor(R.color.c_d92c21))
                    } else if (it.part_Status == PartResultValue.error.value
                        || it.part_Status == PartResultValue.new_.value
                        || it.part_Status == PartResultValue.noRecognize.value
                    ) {
                        tvPercent.text = "无法识别"
                        tvPercent.setTextColor(context.resources.getColor(R.color.c_fbb226))
                    } else {
                        // A non-negative status that matches none of the listed PartResultValue
                        // values hides the label.
                        gones(tvPercent)
                    }
                }

            } else {
                gones(tvPercent)
            }
        }
    }
}
