/*
 * Shows the sale links of one category as a paged list, with pull-to-refresh and load-more from
 * BaseQuickAdapter's LoadMoreModule. onViewCreated reads the category, sets up the adapter and
 * views, and then fetches page 1. Refresh and load-more both change the shared page counter and
 * then call getLinks. Its callback replaces the rows for page 1, appends rows for later pages, and
 * then settles the spinner and load-more state through resetLoadState.
 */
package com.solvario.pod.ecommanager.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.basic.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.pod.ecommanager.EcomManager
import com.solvario.pod.ecommanager.EcomManagerProvider
import com.solvario.pod.ecommanager.R
import com.solvario.pod.ecommanager.api.SaleLink
import com.solvario.pod.ecommanager.ktx.click
import com.solvario.pod.ecommanager.util.DrawableBuilder
import com.solvario.pod.ecommanager.util.EcomUtil
import com.solvario.pod.ecommanager.util.load

class PodItemListFragment : Fragment() {
    private var mAdapter: BaseQuickAdapter<SaleLink, BaseViewHolder>? = null
    /**
     * This stays -1 only until onViewCreated, where it becomes 0 if there are no arguments or no
     * categoryId key.
     */
    private var categoryId = -1
    private var page: Int = 1

    companion object {
        fun get(categoryId: Int): PodItemListFragment {
            return PodItemListFragment().apply {
                arguments = Bundle().apply {
                    putInt("categoryId", categoryId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pod_item_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryId = arguments?.getInt("categoryId") ?: 0
        initUI()
        getLinks()
    }

    private fun initUI() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener {
            page = 1
            getLinks()
        }
        initAdapter()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        // A first page too short to fill the screen does not trigger load-more by itself, so
        // further pages load only when the user reaches the end.
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false // 解决自动加载下一页的问题
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page += 1
            getLinks()
        }
    }

    /**
     * Always stops the refresh spinner. A failure takes precedence over isLoadEnd. Otherwise an
     * end stops load-more, and loadEndGone decides whether the end view is hidden, while any other
     * result marks the page complete so the next one can load.
     */
    private fun resetLoadState(
        isLoadEnd: Boolean = false,
        loadFail: Boolean = false,
        loadEndGone: Boolean = false
    ) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
        if (loadFail) {
            mAdapter?.loadMoreModule?.loadMoreFail()
        } else {
            if (isLoadEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd(loadEndGone)
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun getLinks() {
        EcomManager.saleLinks(EcomManagerProvider.shared.bundleId, categoryId, page) { list, error ->
            if (!TextUtils.isEmpty(error)) {
                // If the fragment is detached, the callback returns here before the page is rolled
                // back or the load state is reset.
                val ctx = context ?: return@saleLinks
                PodToast.toastCenter(ctx, error ?: "")
                // Undoes the failed increment so that a retry asks for the same page. For example,
                // a failed page 3 sets page back to 2, and the next load-more raises it to 3
                // again. A failed page 1 stays at 1.
                if (page > 1) page -= 1
                resetLoadState(loadFail = true)
                return@saleLinks
            }
            if (page == 1) {
                // Page 1 comes from the first load or from a refresh, so its list replaces what
                // was shown.
                mAdapter?.setNewInstance(list)
            } else {
                list?.let { mAdapter?.addData(it) }
            }
            // A null or empty page ends load-more, so if page 4 returns no items, no page 5 is
            // requested.
            resetLoadState(isLoadEnd = list == null || list.isEmpty())
        }
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<SaleLink, BaseViewHolder>(
            R.layout.item_pod_link, null
        ), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: SaleLink) {
                holder.itemView.let {
                    it.findViewById<ImageView>(R.id.ivPic).load(
                        item.image,
                        borderWidth = context.dp2px(5f)
                    )
                    it.findViewById<TextView>(R.id.tvContent).text = item.brief ?: ""
                    it.findViewById<TextView>(R.id.tvTitle).text = item.title ?: ""
                    it.findViewById<TextView>(R.id.tvPrice).text = item.priceStr ?: ""
                    it.findViewById<TextView>(R.id.tvClickBtn).click {
                        if (!item.clickUrl.isNullOrEmpty()) {
                            EcomUtil.toJDApp(context, item.clickUrl)
                        }
                    }
                    it.findViewById<TextView>(R.id.tvClickBtn).background = bg(context)
                }
            }
        }
        // The header is added once, when the adapter is created, and sits above all link rows.
        mAdapter?.let {
            val headerView =
                LayoutInflater.from(context).inflate(R.layout.layout_list_head, null, false)
            it.addHeaderView(headerView)
        }
    }

    /**
     * Builds a new rounded background in the current theme color each time a row's button is
     * bound.
     */
    fun bg(context: Context): Drawable =
        DrawableBuilder(context).setRadius(15f).setSolidColor(EcomManagerProvider.shared.themeColor).build()
}
