/*
 * Wraps a list of notes that, unlike NewsBoards, has no empty default.
 */
package com.solvario.makeup.model.news

data class NewsNotes(
        var notes: List<NewsNote>
)
