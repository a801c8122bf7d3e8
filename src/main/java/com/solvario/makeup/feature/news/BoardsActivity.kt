/*
 * Shows a paged list of news boards. It observes the view model's board list and asks for the
 * first page at the end of init, and the adapter's load-more callback asks for each later page
 * through the same call. One observer handles both cases: an empty adapter takes the delivery as
 * its first page, while a non-empty one appends it or marks load-more as failed or finished.
 * Tapping a board opens NotesActivity with that board's id.
 */
package com.solvario.makeup.feature.news

import android.content.pm.PackageInfo
import android.os.Bundle
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityBoardsBinding
import com.solvario.makeup.model.news.NewsBoard

class BoardsActivity : BaseVMActivity<ActivityBoardsBinding, NewsViewModel>() {

    private val boardsAdapter by lazy { NewsAdapter() }

    override fun bindingView(): ActivityBoardsBinding {
        return ActivityBoardsBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        binding.ivBack.setOnClickListener { finish() }

        initAdapter()

        // A null first delivery fills the adapter with nothing, so the next delivery is again
        // treated as a first page.
        vm.newsBoardsListData.observe(this) { boards ->
            if (boardsAdapter.data.isEmpty()) {
                val list = arrayListOf<NewsBoard>()
                list.clear()
                list.addAll(boards ?: arrayListOf())
                boardsAdapter.setNewData(ArrayList(list))
            } else {
                if (boards == null) boardsAdapter.loadMoreModule?.loadMoreFail()
                else if (boards.isEmpty()) boardsAdapter.loadMoreModule?.loadMoreEnd(true)
                else {
                    boardsAdapter.addData(boards)
                    boardsAdapter.loadMoreModule?.loadMoreComplete()
                }
            }
        }

        val pi: PackageInfo? = packageManager.getPackageInfo(packageName, 0)
        var versionName: String? = null
        if (pi != null) {
            versionName = pi.versionName
        }
        vm.getNewsBoards()
    }

    private fun initAdapter() {
        boardsAdapter.loadMoreModule?.setOnLoadMoreListener { vm.getNewsBoards() }
        boardsAdapter.setOnItemClickListener { adapter, _, position ->
            when (val item = adapter.getItem(position)) {
                is NewsBoard -> {
                    NotesActivity.start(this, item.id)
                }
            }
        }
        // With auto load-more on, scrolling near the end of the list calls getNewsBoards again for
        // the next page.
        boardsAdapter.loadMoreModule?.isAutoLoadMore = true
        binding.rvBoards.adapter = boardsAdapter

    }

    override fun getViewModelClass(): Class<NewsViewModel> {
        return NewsViewModel::class.java
    }

}
