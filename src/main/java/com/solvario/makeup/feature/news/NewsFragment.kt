/*
 * Builds the news home feed and shows it in a two-column grid. One delivery of newsDataLiveData
 * becomes a title, the boards, a second title and then the notes. Later note pages arrive through
 * newsNotesListData after the adapter's load-more callback calls getNewsNotes, and are appended.
 * Taps route by row: the first title's more link opens BoardsActivity, a board opens NotesActivity
 * with its id, and a note opens NoteDetailActivity with its link.
 */
package com.solvario.makeup.feature.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.databinding.FragmentNewsBinding
import com.solvario.makeup.model.news.NewsBoard
import com.solvario.makeup.model.news.NewsNote
import com.solvario.makeup.model.news.NewsTitle

class NewsFragment : BaseVMFragment<FragmentNewsBinding, NewsViewModel>() {

    private val newsAdapter by lazy { NewsAdapter() }

    override fun getViewModelClass(): Class<NewsViewModel> {
        return NewsViewModel::class.java
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(inflater, container, attachToRoot)
    }

    var news = arrayListOf<MultiItemEntity>()
    override fun init(savedInstanceState: Bundle?) {
        initAdapter()

        vm.newsDataLiveData.observe(this) {
            it?.let { data ->
                news = arrayListOf()
                // Only this first title passes true, so only it shows the more link.
                val boardsTitle = NewsTitle("专辑推荐", true)
                val notesTitle = NewsTitle("笔记推荐")
                news.add(boardsTitle)
                news.addAll(data.boards)
                news.add(notesTitle)
                news.addAll(data.notes)

                // setNewData replaces every row, so a later delivery drops any note pages that
                // load-more appended.
                newsAdapter.setNewData(news)
            }
        }

        vm.newsNotesListData.observe(this) {
            // Later note pages go after the last note; an empty page ends loading more, a failed
            // one (null) can be retried.
            if (it == null) newsAdapter.loadMoreModule?.loadMoreFail()
            else if (it.isEmpty()) newsAdapter.loadMoreModule?.loadMoreEnd(true)
            else {
                newsAdapter.addData(it)
                newsAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        vm.getNewsData()
    }

    private fun initAdapter() {
        binding.rvNews.layoutManager = GridLayoutManager(context, 2)
        // Titles and boards span both columns and notes take one each. A feed of title, 3 boards,
        // title and 4 notes lays out as 5 full-width rows, then 2 rows of two notes.
        newsAdapter.setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager?, viewType: Int, position: Int ->
            when (viewType) {
                1, 2 -> 2
                else -> 1
            }
        }
        newsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A negative request code means no result comes back to this fragment.
                R.id.tvMore -> startActivityForResult(Intent(context, BoardsActivity::class.java), -1)
            }
        }
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            when (val item = adapter.getItem(position)) {
                is NewsBoard -> NotesActivity.start(activity, item.id)
                is NewsNote -> {
                    // 可能会带有http协议的链接 把http替换成https
                    val url = item.noteUrl.let {
                        if (it.startsWith("http://", true)) {
                            it.replaceFirst("http:", "https:", true)
                        } else {
                            it
                        }
                    }

                    NoteDetailActivity.start(activity, url)
                }
            }
        }
        newsAdapter.loadMoreModule?.setOnLoadMoreListener { vm.getNewsNotes() }
        newsAdapter.loadMoreModule?.isAutoLoadMore = true
        binding.rvNews.adapter = newsAdapter
    }

}
