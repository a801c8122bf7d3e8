/*
 * Loads cosmetic records from the API for a chosen sort scope and status filter, publishing the
 * list through LiveData, and deletes records by id. Both calls run in the view model's coroutine
 * scope. A successful delete cancels the workers tagged with that id and posts a refresh event.
 */
package com.solvario.makeup.feature.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI

import com.solvario.makeup.App
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.RefreshCosmeticEvent
import com.solvario.makeup.feature.model.Cosmetic
import com.solvario.makeup.feature.model.CosmeticScope
import com.solvario.makeup.feature.model.CosmeticStatus
import com.solvario.makeup.feature.worker.WorkerUtil

import java.util.ArrayList

class MineItemViewModel: BaseVM() {
    /**
     * getCosmetic reads this when it builds the request, so set it before calling that method.
     */
    var scope: CosmeticScope = CosmeticScope.createAsc

    /**
     * Null after a failed load, so observers must treat null as an error rather than as an empty
     * list.
     */
    var cosmetics: MutableLiveData<ArrayList<Cosmetic>?> = MutableLiveData()

    fun getCosmetic(status: CosmeticStatus) {
         viewModelScope.launchUI {
             val result = ApiLauncher.launch {
                 apiService.getCosmetic(
                     scope.raw,
                     // "all" sends no status filter
                     if (status == CosmeticStatus.all) {
                         null
                     } else {
                         status.raw
                     }
                 )
             }
             when (result) {
                 is Success -> {
                     // postValue hands the list to observers on the main thread, whichever thread
                     // this line runs on.
                     cosmetics.postValue(result.data.records)
                 }
                 is Failure -> {
                     val e = result.exception
                     cosmetics.postValue(null)
                 }
             }
        }
    }

    fun deleteCosmetic(id: Int) {
        viewModelScope.launchUI {
            val result = ApiLauncher.launchCommon {
                apiService.deleteCosmetic(id)
            }
            // On failure nothing is posted and no workers are cancelled, so the shown list stays
            // unchanged.
            when (result) {
                is Success -> {
                    // The record's reminders go with it.
                    WorkerUtil.cancelWorkers(App.mContext, id.toString())
                    // The deleted record is not removed from cosmetics here; listeners are
                    // expected to reload on this event.
                    EventUtil.post(
                        RefreshCosmeticEvent()
                    )
                }
                is Failure -> {
                    val e = result.exception
                }
            }
        }
    }
}
