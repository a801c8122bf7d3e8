/*
 * Holds the main screen's selected index and a LiveData for index changes.
 */
package com.solvario.makeup.feature.main.vm

import androidx.lifecycle.MutableLiveData

import com.solvario.makeup.base.BaseVM

class MainVm : BaseVM() {
    var curIndex = 0

    var changedCurIndex = MutableLiveData<Int>()
}
