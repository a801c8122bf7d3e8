/*
 * Loads a news summary, pages of notes and pages of boards, each through ApiLauncher in
 * viewModelScope, and publishes results with postValue so observers receive them on the main
 * thread. Each paged call reads its own counter and advances it only after a Success, so a failed
 * page is requested again on the next call.
 */
package com.solvario.makeup.feature.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.basic.core.api.Success

import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.api.MakeupReq
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.model.news.NewsBoard
import com.solvario.makeup.model.news.NewsData
import com.solvario.makeup.model.news.NewsNote

import kotlinx.coroutines.launch

class NewsViewModel : BaseVM() {

    val newsDataLiveData = MutableLiveData<NewsData>()
    val newsNotesListData = MutableLiveData<List<NewsNote>?>()
    val newsBoardsListData = MutableLiveData<List<NewsBoard>?>()

    fun getNewsData() {
        viewModelScope.launch {
            val response = ApiLauncher.launch {
                MakeupReq.get().service.getNews()
            }

            // Only a Success posts; any other result leaves newsDataLiveData holding its last
            // value.
            if (response is Success) {
                newsDataLiveData.postValue(response.data)
            }
        }
    }

    /**
     * Page index for general notes, starting at 0: after two successful calls the next request
     * asks for page 2.
     */
    var page: Int = 0

    var boardsPage: Int = 0

    /**
     * Read by getBoardNotes whatever boardId is passed.
     */
    var boardNotesPage: Int = 0


    fun getNewsNotes() {
        viewModelScope.launch {
            val response = ApiLauncher.launch {
                MakeupReq.get().service.getNewsNotes(page)
            }

            if (response is Success) {
                // Advancing only here means a failure keeps page as it was.
                page ++
                newsNotesListData.postValue(response.data.notes)
            } else {
                // null tells observers that the page failed, so loading more can be retried
                newsNotesListData.postValue(null)
            }
        }
    }

    // Notes of a single board are delivered through the same list as the general notes.
    fun getBoardNotes(boardId: Int) {
        viewModelScope.launch {
            val response = ApiLauncher.launch {
                MakeupReq.get().service.getNewsNotes(boardId, boardNotesPage)
            }

            if (response is Success) {
                boardNotesPage ++
                newsNotesListData.postValue(response.data.notes)
            } else {
                // Same null signal as in getNewsNotes, and boardNotesPage stays put.
                newsNotesListData.postValue(null)
            }
        }
    }

    fun getNewsBoards() {
        viewModelScope.launch {
            val response = ApiLauncher.launch {
                MakeupReq.get().service.getBoards(boardsPage)
            }

            if (response is Success) {
                boardsPage ++
                newsBoardsListData.postValue(response.data.boards)
            } else {
                // A failure posts null and leaves boardsPage unchanged, so the next call asks for
                // the same page.
                newsBoardsListData.postValue(null)
            }
        }
    }

}
