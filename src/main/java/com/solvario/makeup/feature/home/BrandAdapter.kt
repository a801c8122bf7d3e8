/*
 * Shows Brand items in an indexed RecyclerView list. The IndexableAdapter base asks for title rows
 * and content rows separately. Group headers use brand_index_title and each brand uses item_brand.
 * Each holder looks up its views once when it is created, so binding only sets text and loads the
 * logo.
 */
package com.solvario.makeup.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvario.makeup.R
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.load

import me.yokeyword.indexablerv.IndexableAdapter

class BrandAdapter(context: Context) : IndexableAdapter<Brand>() {
    private var context: Context = context
    /**
     * Built once from the constructor context and reused for every row the adapter inflates.
     */
    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            mInflater.inflate(
                R.layout.brand_index_title,
                parent,
                false
            )
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContentVH(
            mInflater.inflate(
                R.layout.item_brand,
                parent,
                false
            )
        )
    }

    /**
     * The safe cast leaves the header unchanged when the holder is not an IndexVH.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {
        (holder as? IndexVH)?.tvGroupName?.text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, brand: Brand?) {
        // Skips binding for a null brand or a holder not made by onCreateContentViewHolder, so a
        // recycled row keeps its old contents.
        if (holder !is ContentVH || brand == null) {
            return
        }
        holder.tvBrandName?.text = brand.name
        // Calls the project's load extension with isCircle set to true for the brand logo.
        holder.ivBrandLogo?.load(brand.logo, isCircle = true)
    }

    private class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvGroupName: TextView? = null
        init {
            tvGroupName = itemView.findViewById(R.id.tvGroupName)
        }
    }

    private class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBrandName: TextView? = null
        var ivBrandLogo: ImageView? = null
        init {
            tvBrandName = itemView.findViewById(R.id.tvBrandName)
            ivBrandLogo = itemView.findViewById(R.id.ivBrandLogo)
        }
    }

}
