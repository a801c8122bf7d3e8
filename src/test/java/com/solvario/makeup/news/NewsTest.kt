/*
 * Tests the note tab's news feed, the boards list, a board's notes and the note page's WebView
 * against StubServer. titles flattens the adapter's mixed rows to strings so a whole screen
 * compares as one list. scrollToEnd drives the adapter's load-more module one page at a time, and
 * requested checks which paths the app asked the server for.
 */
package com.solvario.makeup.news

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.solvario.makeup.R
import com.solvario.makeup.feature.news.BoardsActivity
import com.solvario.makeup.feature.news.NoteDetailActivity
import com.solvario.makeup.feature.news.NotesActivity
import com.solvario.makeup.model.news.NewsBoard
import com.solvario.makeup.model.news.NewsNote
import com.solvario.makeup.model.news.NewsTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * The home feed's boards and notes, in the order the server sends them.
     */
    private val homeBoards = listOf("早八通勤妆", "干皮护肤清单", "平价口红试色")
    private val homeNotes = listOf("通勤防晒", "早八眉毛画法", "保湿精华对比", "油皮粉底液")

    private fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Rows of any other type map to an empty string.
     */
    private fun titles(rv: RecyclerView) = data(rv).map {
        when (it) {
            is NewsTitle -> it.title
            is NewsBoard -> it.title
            is NewsNote -> it.title
            else -> ""
        }
    }

    /** Scrolls to the end and waits for the next page, or for the list to say it has no more. */
    private fun scrollToEnd(rv: RecyclerView) {
        val before = data(rv).size
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        val module = (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // Ends when a page has arrived or the module reports no more pages.
        AppHost.waitFor { (data(rv).size > before || module.loadMoreStatus == LoadMoreStatus.End).takeIf { it } }
    }

    private fun item(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        AppHost.idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads StubServer.log under its monitor; matching on the end means only the path and query
     * must agree.
     */
    private fun requested(path: String) = synchronized(StubServer.log) { StubServer.log.any { it.endsWith(path) } }

    /** The main screen on its note tab, once the news home is in. */
    private fun noteTab(): Pair<Activity, RecyclerView> {
        val main = AppHost.toMainScreen()
        main.findViewById<View>(R.id.flTabNote).performClick()
        AppHost.idle()
        val rv = main.findViewById<RecyclerView>(R.id.rvNews)
        // The feed counts as loaded once the adapter holds any row.
        AppHost.waitFor { data(rv).takeIf { it.isNotEmpty() } }
        return main to rv
    }

    @Test
    fun noteTabShowsBoardsThenNotesAndLoadsMoreNotesAtTheEnd() {
        val (main, rv) = noteTab()
        assertTrue(main.findViewById<View>(R.id.flTabNote).isSelected)
        assertTrue(main.findViewById<View>(R.id.flTabNote).isShown)
        assertTrue(rv.isShown)
        // Nine rows: a header, three boards, a header and four notes.
        assertEquals(listOf("专辑推荐") + homeBoards + "笔记推荐" + homeNotes, titles(rv))
        // Row 1 is the first board, and its note count shows in tvBoardNoteCount.
        assertEquals("笔记 8", item(rv, 1).findViewById<android.widget.TextView>(R.id.tvBoardNoteCount).text)

        // a page that fails to load is offered again, and loads on a tap
        val server = System.getProperty("makeup.server")
        // Pointing makeup.server at port 1 of the loopback address makes the next page request
        // fail; the finally block restores the server for the retry.
        System.setProperty("makeup.server", "http://127.0.0.1:1")
        val module = (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        try {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            AppHost.waitFor { (module.loadMoreStatus == LoadMoreStatus.Fail).takeIf { it } }
        } finally {
            System.setProperty("makeup.server", server)
        }
        // The last row is the load-more footer in its failed state, and tapping it retries.
        item(rv, rv.adapter!!.itemCount - 1).performClick()
        AppHost.waitFor { (data(rv).size > 9).takeIf { it } }
        // The retry asks for notes page 0 and appends three notes after the nine home rows.
        assertTrue(requested("czsq/xhs_notes?page=0"))
        assertEquals(listOf("五分钟出门妆", "通勤淡妆步骤", "地铁上补妆"), titles(rv).subList(9, 12))

        // The first header's more link opens the boards list.
        item(rv, 0).findViewById<View>(R.id.tvMore).performClick()
        AppHost.idle()
        assertEquals(BoardsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun boardsPageThroughAndABoardOpensItsNotesPageByPage() {
        val (main, news) = noteTab()
        item(news, 0).findViewById<View>(R.id.tvMore).performClick()
        AppHost.idle()
        val boards = AppHost.open(shadowOf(main).nextStartedActivity)
        val rv = boards.findViewById<RecyclerView>(R.id.rvBoards)
        AppHost.waitFor { data(rv).takeIf { it.isNotEmpty() } }
        // The first boards page holds four; two more loads bring the total to six, the second
        // asking for page 2.
        assertEquals(4, data(rv).size)
        scrollToEnd(rv)
        scrollToEnd(rv)
        assertEquals(listOf("早八通勤妆", "干皮护肤清单", "平价口红试色", "油皮底妆", "防晒怎么选", "新手化妆刷"), titles(rv))
        // a board with fewer than four pictures leaves the last places empty
        assertEquals("新手化妆刷", item(rv, 5).findViewById<TextView>(R.id.tvBoardTitle).text.toString())
        assertTrue(requested("czsq/xhs_boards?page=2"))

        // A board opens its notes with board_id 1. Pages 1 and 2 add two notes to the first six,
        // then loading ends.
        item(rv, 0).performClick()
        val intent = shadowOf(boards).nextStartedActivity
        assertEquals(NotesActivity::class.java.name, intent.component?.className)
        val notes = AppHost.open(intent)
        val list = notes.findViewById<RecyclerView>(R.id.rvBoards)
        AppHost.waitFor { data(list).takeIf { it.isNotEmpty() } }
        assertEquals(6, data(list).size)
        scrollToEnd(list)
        scrollToEnd(list)
        assertEquals(8, data(list).size)
        assertTrue(requested("czsq/xhs_notes?board_id=1&page=1"))
        assertTrue(requested("czsq/xhs_notes?board_id=1&page=2"))
        assertEquals(LoadMoreStatus.End, (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus)
    }

    @Test
    fun aNoteOpensItsPageOverHttpsWhichSkipsProfileLinksAndBackCloses() {
        val (main, rv) = noteTab()
        // 油皮粉底液 is stored with an http:// address.
        item(rv, 8).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, intent.component?.className)
        val page = AppHost.open(intent)
        val web = page.findViewById<WebView>(R.id.webView)
        // The page loads over https and keeps the token query.
        assertEquals("https://notes.example/explore/n0015?xsec_token=AbC9", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // A URL counts as followed when shouldOverrideUrlLoading returns false; profile links are
        // refused and other note pages are followed.
        fun follows(url: String) = !client.shouldOverrideUrlLoading(web, request(url))
        assertFalse(follows("https://notes.example/user/profile/u12"))
        assertTrue(follows("https://notes.example/explore/n0016"))

        page.findViewById<View>(R.id.ivBack).performClick()
        // Back finishes the page.
        assertTrue(page.isFinishing)
    }

    /**
     * A minimal request for shouldOverrideUrlLoading in which only the URL varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
