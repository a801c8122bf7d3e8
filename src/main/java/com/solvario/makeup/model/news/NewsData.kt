/*
 * Groups banners, boards, notes and stat, and stat has no default, so construction requires it.
 */
package com.solvario.makeup.model.news

data class NewsData(
        var banners: List<NewsBanner> = arrayListOf(),
        var boards: List<NewsBoard> = arrayListOf(),
        var notes: List<NewsNote> = arrayListOf(),
        var stat: HomeCount
)
