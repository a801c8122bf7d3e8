/*
 * Deletes the current account through the API inside viewModelScope and reports the outcome
 * through the caller's two callbacks.
 */
package com.solvario.makeup.feature.settings

import androidx.lifecycle.viewModelScope
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.model.User
import kotlinx.coroutines.launch

class SettingVM: BaseVM() {
    fun deleteAccount(onSucceed:()->Unit, onFailed:(msg:String) -> Unit){
        viewModelScope.launch {
            val ret = ApiLauncher.launchCommon { apiService.delete() }
            // Local logout runs only after the server confirms the deletion, and before onSucceed.
            if (ret is Success) {
                User.logout()
                onSucceed.invoke()
            }
            if(ret is Failure){
                // A null exception message falls back to a fixed failure text.
                onFailed.invoke(ret.exception.message?:"注销失败")
            }
        }
    }


}
