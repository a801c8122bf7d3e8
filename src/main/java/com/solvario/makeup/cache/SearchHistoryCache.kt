/*
 * Keeps at most 10 history entries, newest first, as one Gson JSON array in the "History"
 * preference store. cache and delete both load the array through list(), change it, and then write
 * the whole array back. Two entries match when their brand ids and batch codes are equal.
 */
package com.solvario.makeup.cache

import com.solvario.makeup.util.SpUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SearchHistoryCache {

    private const val SPName = "History"
    private const val KEY_HISTORY = "history_list"

    fun cache(item: HistoryData) {
        val list = list()
        // The last matching entry wins
        var itemIndex = -1
        list.mapIndexed { index, data ->
            if (item.brand.id == data.brand.id && item.result?.batchCode == data.result?.batchCode) {
                itemIndex = index
            }
        }
        // A match further down the list is removed, and is then put back at the front below.
        if (itemIndex > 0) {
            list.removeAt(itemIndex)
        }
        // A match at index 0 is already the newest entry, so nothing is written.
        if (itemIndex == 0) {
            return
        }
        // Drops the oldest entry to make room. For example, a full list with no match goes from 10
        // to 9, then back to 10 after the insert.
        if (list.size >= 10) {
            list.removeAt(list.size - 1)
        }
        list.add(0, item)
        SpUtil.cache(SPName) {
            putString(KEY_HISTORY, Gson().toJson(list))
        }
    }

    fun delete(item: HistoryData) {
        val list = list()
        // The last matching entry wins
        var itemIndex = -1
        list.mapIndexed { index, data ->
            if (item.brand.id == data.brand.id && item.result?.batchCode == data.result?.batchCode) {
                itemIndex = index
            }
        }
        if (itemIndex != -1) {
            list.removeAt(itemIndex)
            SpUtil.cache(SPName) {
                putString(KEY_HISTORY, Gson().toJson(list))
            }
        }
    }

    fun list(): ArrayList<HistoryData> {
        val listJson = SpUtil.get(SPName)?.getString(KEY_HISTORY, "") ?: ""
        // When the JSON is empty or cannot be parsed, the catch block returns an empty list.
        // Entries without a result are dropped on every load.
        return try {
            Gson().fromJson<ArrayList<HistoryData>>(
                listJson,
                TypeToken.getParameterized(ArrayList::class.java, HistoryData::class.java).type
            ).filter { data -> data.result != null }.let { data -> ArrayList<HistoryData>(data) }
        } catch (e: Exception) {
            arrayListOf<HistoryData>()
        }
    }

    fun clear() {
        SpUtil.clear(SPName)
    }
}
