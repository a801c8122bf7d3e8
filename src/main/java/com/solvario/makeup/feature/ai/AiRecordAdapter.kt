/*
 * Binds identification records, each with a product name, a circular avatar and a colored status
 * label. The host assigns two callbacks: onItemClickData for row taps and onRecordDel for the
 * delete icon. The label is chosen in two steps. First statusValue picks the text, color and
 * whether the percent shows. Then a finished identification whose result is still new_ overrides
 * that choice.
 */
package com.solvario.makeup.feature.ai

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.basic.core.ktx.view.gones
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.AIIdentifyResultStatus
import com.solvario.makeup.feature.ai.model.AIIdentifyStatus
import com.solvario.makeup.util.load
import com.solvario.pod.ecommanager.ktx.visibles

class AiRecordAdapter(data: MutableList<AIIdentify>?) : BaseQuickAdapter<AIIdentify, BaseViewHolder>(R.layout.ai_record_list_item, data) {

    /**
     * Both callbacks default to empty lambdas, so taps before the host assigns them do nothing.
     * The click listeners read the property at click time, so assigning it later still takes
     * effect.
     */
    var onItemClickData: ((AIIdentify) -> Unit) = {  }

    var onRecordDel: ((AIIdentify) -> Unit) = {  }

    override fun convert(holder: BaseViewHolder, item: AIIdentify) {
        holder.setText(R.id.name,item.productName)
        holder.getView<ImageView>(R.id.ivAvatar).load(item.productImage, isCircle = true)
        val tvResult = holder.getView<TextView>(R.id.tvResult)
        val tvPercent = holder.getView<TextView>(R.id.tvPercent)
        // 文本、颜色、是否显示百分比
        val result = when (item.statusValue) {
            AIIdentifyResultStatus.new_ -> {
                gones(tvResult)
                Triple("鉴定中", "#ffffff", false)
            }
            AIIdentifyResultStatus.noRecognize -> {
                gones(tvResult)
                Triple("无法识别", "#ffffff", false)
            }
            AIIdentifyResultStatus.trusty -> {
                tvResult.visibles()
                // The score is a fraction truncated to a percent: 0.93 shows "93%". fake uses the
                // same text in red.
                Triple("${(item.score * 100).toInt()}%", "#0C9C60", true)
            }
            AIIdentifyResultStatus.fake -> {
                tvResult.visibles()
                Triple("${(item.score * 100).toInt()}%", "#D92C21", true)
            }
        }

        // A record whose identifyStatus is done but whose result is still new_ shows the
        // unable-to-recognize text instead of the in-progress text.
        val display = if (item.identifyStatus == AIIdentifyStatus.done && item.statusValue == AIIdentifyResultStatus.new_) {
            gones(tvResult)
            Triple("无法识别", "#ffffff", false)
        } else {
            result
        }
        // display.second is a hex string such as "#D92C21" and is parsed into a color int here.
        tvPercent?.setTextColor(Color.parseColor(display.second))
        tvPercent.text = display.first
        if (display.third) tvPercent?.visibles()
        // Listeners are set again on every bind, so each click reports the item currently bound to
        // this holder, not an earlier one.
        holder.getView<LinearLayout>(R.id.llRecord).setOnClickListener {
            onItemClickData(item)
        }
        holder.getView<ImageView>(R.id.ivDelete).setOnClickListener {
            onRecordDel(item)
        }
    }
}
