/*
 * Defines distinct item type codes, where NewsBoard returns 2 and NewsNote returns 3.
 */
package com.solvario.makeup.model.news

object NewsMultipleEntity {
    const val title = 1
    const val board = 2
    const val note = 3
}
