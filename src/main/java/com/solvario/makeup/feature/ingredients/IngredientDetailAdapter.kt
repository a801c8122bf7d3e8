/*
 * Binds one ingredient per list row: its name, its description or a placeholder, an optional
 * safety-level badge and an optional row of tags. The badge colour comes from digit tests run in
 * three passes over the level text, so a later pass overrides an earlier one. The tags get a fresh
 * TagAdapter on every bind, and each tag view is inflated inside that adapter.
 */
package com.solvario.makeup.feature.ingredients

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.model.ingredientsData
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class IngredientDetailAdapter(layoutResId: Int, data: MutableList<ingredientsData>) :
    BaseQuickAdapter<ingredientsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ingredientsData) {

        holder.getView<TextView>(R.id.tvTitleName).text = item.name
        // A null or blank description shows a fixed placeholder text, so the row never stays
        // empty.
        if (item.description.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tvContent).text = "暂无"
        } else {
            holder.getView<TextView>(R.id.tvContent).text = item.description
        }

        // Without a safety level the whole badge is hidden. Both branches set visibility because
        // recycled rows keep the state of the previous item.
        if (item.safe_level.isNullOrEmpty()) {
            holder.getView<View>(R.id.llSave).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.llSave).visibility = View.VISIBLE
            val safeLevel = item.safe_level
            holder.getView<TextView>(R.id.ivTipNum).text = safeLevel
            when {
                // The non-null assertion holds here, since this branch only runs when safe_level
                // is neither null nor empty. The three when blocks run one after another, so for
                // "10" the first block picks green on "1" and the third block then overwrites it
                // with red on "10".
                safeLevel!!.contains("1") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_green)
                safeLevel.contains("2") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_green)
                else -> {}
            }
            when {
                // Levels 3 to 6 turn the badge yellow, replacing any green set by the block above.
                safeLevel.contains("3") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_yellow)
                safeLevel.contains("4") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_yellow)
                safeLevel.contains("5") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_yellow)
                safeLevel.contains("6") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_yellow)
                else -> {}
            }
            when {
                // This block runs last, so any level containing 7, 8, 9 or 10 ends up red.
                safeLevel.contains("7") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_red)
                safeLevel.contains("8") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_red)
                safeLevel.contains("9") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_red)
                safeLevel.contains("10") -> holder.getView<LinearLayout>(R.id.llSave).setBackgroundResource(R.drawable.ingred_round_bg_red)
                else -> {}
            }
        }
        val TFLayout  = holder.getView<TagFlowLayout>(R.id.TFLayout)
        // An empty tag list hides the flow layout instead of showing an empty area.
        if (item.tags.size>0){
            TFLayout.visibility= View.VISIBLE
            // A new adapter is built from item.tags on each bind, so a recycled row shows only the
            // current item's tags.
            TFLayout.adapter = object : TagAdapter<String>(item.tags)
            {
                override fun getView( parent: FlowLayout,  position: Int,  keyword: String?):   View {
                    // Inflating against TFLayout with attachToRoot false gives the view the
                    // parent's layout params and leaves adding it to the flow layout.
                    val view: LinearLayout =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.layout_item_flow,TFLayout,  false) as LinearLayout
                    val tvName: TextView = view.findViewById(R.id.tvName)
                    tvName.setText(keyword)
                    // a null tag stays visible, only an empty one is hidden
                    if (keyword?.isEmpty() == true) {
                        view.findViewById<View>(R.id.llItemView).visibility = View.GONE
                    } else {
                        view.findViewById<View>(R.id.llItemView).visibility = View.VISIBLE
                    }
                    return view
                }
            }

        }else{
            TFLayout.visibility= View.GONE

        }




    }
}
