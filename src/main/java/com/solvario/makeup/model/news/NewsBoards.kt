/*
 * Wraps a list of boards, which defaults to an empty list.
 */
package com.solvario.makeup.model.news

data class NewsBoards(
        var boards: List<NewsBoard> = arrayListOf()
)
