/*
 * Lets the user pick a brand to identify. getBrands loads the brands and hot brands from
 * AiViewModel and fills the index list and the hot list. Typing in the search box filters the
 * loaded brands off the main thread, and the matches are shown in place of the index list. Tapping
 * a match opens AiTypeChoiseListActivity with that brand's id. Clearing the box hides the results
 * and the no-content view again.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.util.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityAiBrandlistChoiseBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.gones
import com.solvario.makeup.ext.visibles
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.model.BrandGroup
import com.solvario.makeup.feature.model.toBrands
import com.solvario.makeup.util.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ai选择品牌: hot brands on top, then all brands by index, with a search box. A brand opens
 * AiTypeChoiseListActivity.
 */
class BrandListChoiseActivity : BaseVMActivity<ActivityAiBrandlistChoiseBinding, AiViewModel>() {
    /**
     * Flat brand list set by getBrands and filtered by searchBrands; a search made before it loads
     * finds nothing.
     */
    private var brands: List<Brand> = ArrayList()
    private var mBrandAdapter: AiBrandAdapter? = null
    private var mHotAdapter: AiBrandAdHeaderAdapter? = null
    /** The search still running; a newer text cancels it. */
    private var searchJob: Job? = null

    /**
     * Lazy, so the adapter is built the first time init attaches it to rvSearchResult.
     */
    private val searchResultAdapter: BaseQuickAdapter<Brand, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.item_brand) {
            override fun convert(holder: BaseViewHolder, item: Brand) {
                holder.getView<ImageView>(R.id.ivBrandLogo).load(item.logo, isCircle = true)
                holder.setText(R.id.tvBrandName, item.name)
            }
        }
    }

    override fun bindingView(): ActivityAiBrandlistChoiseBinding {
        return ActivityAiBrandlistChoiseBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        binding.ivBack.click { finish() }
        binding.tvCancel.click { finish() }

        mBrandAdapter = AiBrandAdapter(this)
        binding.indexableLayout.layoutManager = LinearLayoutManager(this)
        binding.indexableLayout.adapter = mBrandAdapter
        mHotAdapter = AiBrandAdHeaderAdapter(R.layout.ai_head_brand_ad, this, mutableListOf())
        binding.rvHot.adapter = mHotAdapter

        binding.rvSearchResult.adapter = searchResultAdapter
        searchResultAdapter.setOnItemClickListener { adapter, _, position ->
            AiTypeChoiseListActivity.start(this, (adapter.getItem(position) as Brand).id)
        }
        // A search text swaps the lists for the matches; an empty text brings the lists back.
        binding.etBrands.doAfterTextChanged {
            val searchName = it.toString()
            // Cancelling on every change stops a slower earlier search from overwriting the newer
            // result. It also stops a running search when the box is emptied.
            searchJob?.cancel()
            if (searchName.isNotEmpty()) {
                // The coroutine runs in lifecycleScope, so a search still running when the
                // activity is destroyed is cancelled with it.
                searchJob = lifecycleScope.launch {
                    val result = searchBrands(searchName)
                    searchResultAdapter.setNewData(result.toMutableList())
                    binding.rvSearchResult.visibles()
                    binding.indexableLayout.gones()
                    // Only an empty match list shows llNoContent; the results list stays visible,
                    // but with no rows.
                    if (result.isEmpty()) binding.llNoContent.visibles() else binding.llNoContent.gones()
                }
            } else {
                // Setting null data clears the old matches, so they do not flash up at the start
                // of the next search.
                searchResultAdapter.setNewData(null)
                binding.rvSearchResult.gones()
                binding.llNoContent.gones()
                binding.indexableLayout.visibles()
            }
        }

        getBrands()
    }

    private fun getBrands() {
        lifecycleScope.launch {
            vm.getAIIdentifiesBrand().collect {
                it?.data?.let { data ->
                    brands = BrandGroup().apply { addAll(data.brands) }.toBrands()
                    mBrandAdapter?.setDatas(brands)
                    mHotAdapter?.setNewData(data.hot_brands.brands)
                }
            }
        }
    }

    private suspend fun searchBrands(searchName: String) =
        withContext(Dispatchers.IO) {
            // contains is case-sensitive and matches substrings: "Ro" finds "Rouge", but "ro" does
            // not.
            brands.filter { it.name.contains(searchName) }
        }

    override fun getViewModelClass(): Class<AiViewModel> {
        return AiViewModel::class.java
    }

    companion object {
        /**
         * A null activity does nothing.
         */
        fun start(activity: Activity?) {
            activity?.apply {
                startActivity(Intent(this, BrandListChoiseActivity::class.java))
            }
        }
    }
}
