/*
 * Keeps a current index that starts at -1 and an observable CosmeticScope that starts at
 * createAsc, the same default as MineItemViewModel.
 */
package com.solvario.makeup.feature.mine

import androidx.lifecycle.MutableLiveData

import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.feature.model.CosmeticScope

class MineViewModel: BaseVM() {
    var curIndex: Int = -1
    var cosmeticScope: MutableLiveData<CosmeticScope> = MutableLiveData(CosmeticScope.createAsc)
}
