/*
 * Lists the notes of one board in a two-column grid with endless scrolling and opens a tapped note
 * in NoteDetailActivity. start passes the board id as an extra, and init reads it, sets up the
 * adapter, observes newsNotesListData from NewsViewModel and requests the first page. Later pages
 * are requested by the adapter's load-more listener with the same board id. Each value the
 * LiveData emits is routed by the observer either into the initial list or into the load-more
 * state.
 */
package com.solvario.makeup.feature.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.recyclerview.widget.GridLayoutManager
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityBoardsBinding
import com.solvario.makeup.model.news.NewsNote

class NotesActivity : BaseVMActivity<ActivityBoardsBinding, NewsViewModel>() {
    companion object {
        fun start(activity: Activity?, boardId: Int) {
            activity?.startActivityForResult(
                Intent(activity, NotesActivity::class.java).apply {
                    putExtra("boardId", boardId)
                }, RESULT_OK
            )
        }
    }

    override fun bindingView(): ActivityBoardsBinding =
        ActivityBoardsBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<NewsViewModel> = NewsViewModel::class.java
    /**
     * Stays 0 when the extra is absent and is reused unchanged for every page request.
     */
    private var boardId = 0
    private val boardsAdapter: NewsAdapter by lazy { NewsAdapter() }
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        boardId = intent.getIntExtra("boardId", 0)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initAdapter()
        vm.newsNotesListData.observe(this) {
            // An empty adapter marks the first page, where a null result is shown as an empty
            // list. After that, null reports a failed load, an empty list ends paging, and
            // anything else is appended. For example, with 10 notes shown, a result of 10 more
            // grows the grid to 20 and re-arms loading.
            if (boardsAdapter.data.isEmpty()) {
                boardsAdapter.setNewData(ArrayList<MultiItemEntity>().apply {
                    clear()
                    addAll(it ?: arrayListOf())
                })
            } else if (it == null) {
                boardsAdapter.loadMoreModule?.loadMoreFail()
            } else if (it.isEmpty()) {
                boardsAdapter.loadMoreModule?.loadMoreEnd(true)
            } else {
                boardsAdapter.addData(it)
                boardsAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        vm.getBoardNotes(boardId)
    }

    private fun initAdapter() {
        binding.rvBoards.layoutManager = GridLayoutManager(this, 2)
        boardsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NewsNote
            NoteDetailActivity.start(this, item.noteUrl)
        }
        boardsAdapter.loadMoreModule?.setOnLoadMoreListener {
            vm.getBoardNotes(boardId)
        }
        // The listener fires on its own when the list is scrolled near its end, with no tap on a
        // footer needed.
        boardsAdapter.loadMoreModule?.isAutoLoadMore = true
        binding.rvBoards.adapter = boardsAdapter
    }
}
