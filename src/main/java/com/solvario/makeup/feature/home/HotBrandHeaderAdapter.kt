/*
 * Supplies the hot-brand header of an indexable list under the index label "热". Its only content
 * item is the whole hot-brand list. The header's view holder hosts a nested RecyclerView, and each
 * bind gives that view a new HotBrandAdapter over the list, whose rows pass the tapped brand to
 * onPick.
 */
package com.solvario.makeup.feature.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvario.makeup.databinding.ItemHotBrandBinding
import com.solvario.makeup.databinding.LayoutHotBrandBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.load

import me.yokeyword.indexablerv.IndexableHeaderAdapter

/**
 * 品牌列表 · 热门品牌（头部）: one row holding the hot brands in a grid; a tapped brand goes to
 * onPick.
 */
class HotBrandHeaderAdapter(
    hotBrands: List<Brand>,
    private val onPick: (Brand) -> Unit
) : IndexableHeaderAdapter<List<Brand>>("热", null, arrayListOf(hotBrands)) {

    override fun getItemViewType(): Int = 1

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        HeaderVH(LayoutHotBrandBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, brands: List<Brand>?) {
        val vh = holder as? HeaderVH ?: return
        // A null list shows no brands. A new adapter per bind means rebinding always shows the
        // current list.
        vh.binding.hotBrandRecyclerView.adapter = HotBrandAdapter(brands ?: emptyList())
    }

    private class HeaderVH(val binding: LayoutHotBrandBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemVH(val binding: ItemHotBrandBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner class, so its rows can reach the outer onPick.
     */
    private inner class HotBrandAdapter(private val brands: List<Brand>) : RecyclerView.Adapter<ItemVH>() {
        override fun getItemCount(): Int = brands.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
            ItemVH(ItemHotBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemVH, position: Int) {
            val brand = brands[position]
            holder.binding.tvName.text = brand.name
            holder.binding.ivLogo.load(brand.logo, isCircle = true)
            // Each bind replaces the listener, so a recycled row reports the brand it now shows,
            // not the one it showed before.
            holder.binding.root.click { onPick(brand) }
        }
    }
}
