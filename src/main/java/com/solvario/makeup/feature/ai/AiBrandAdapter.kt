/*
 * Shows brands in an indexed list, inflating one layout for index title rows and another for brand
 * rows. Each brand row shows the brand's name and logo. A null or empty logo falls back to the
 * round app icon. Tapping a row opens AiTypeChoiseListActivity with the brand's id. The Activity
 * passed in serves both as the inflater's context and as the context that starts that screen.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvario.makeup.R
import com.solvario.makeup.ext.clickInterval
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.load
import me.yokeyword.indexablerv.IndexableAdapter

class AiBrandAdapter(context: Activity) : IndexableAdapter<Brand>() {


    /**
     * The inflater is built once from the activity and reused for both title rows and content
     * rows.
     */
    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    private val mActivity = context

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.ai_brand_index_title, parent, false)
        return IndexVH(view)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_brand, parent, false)
        return ContentVH(view)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {
        if (holder is IndexVH) {

        }

    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        brand: Brand?
    ) {
        // The safe cast skips binding when the holder is not a ContentVH. A null brand returns
        // before any view is touched, so that row keeps whatever it was last bound to.
        val vh = holder as? ContentVH
        vh?.let {
            if (null === brand) return
            it.tvBrandName?.text = brand.name
            // Both null and empty logos take the icon branch, so a recycled row never keeps the
            // previous brand's logo.
            if (brand.logo.isNullOrEmpty()) {
                it.ivBrandLogo?.setImageResource(R.mipmap.app_icon_round)
            } else {
                it.ivBrandLogo?.load(brand.logo, R.mipmap.app_icon_round)
            }
            // 条目点击事件
            it.mItemView?.clickInterval {
                AiTypeChoiseListActivity.start(mActivity, brand.id)
            }
        }
    }

    // 内容view holder
    private class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mItemView: ConstraintLayout? = null
        var tvBrandName: TextView? = null
        var ivBrandLogo: ImageView? = null
        /**
         * Views are looked up once, when the holder is created. A field stays null if the layout
         * lacks that id, and the ?. calls in binding then skip that view.
         */
        init {
            tvBrandName = itemView?.findViewById(R.id.tvBrandName)
            ivBrandLogo = itemView?.findViewById(R.id.ivBrandLogo)
            mItemView = itemView?.findViewById(R.id.itemView)
        }
    }

    //标题view holder
    private class IndexVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
}
