/*
 * ViewModel base that exposes the ApiService from MakeupReq.get(), fetched lazily on first access
 * and reused by that instance afterwards.
 */
package com.solvario.makeup.base

import cn.basic.core.base.BasicViewModel
import com.solvario.makeup.api.ApiService
import com.solvario.makeup.api.MakeupReq

open class BaseVM : BasicViewModel() {
    val apiService: ApiService by lazy {
        MakeupReq.get().service
    }
}
