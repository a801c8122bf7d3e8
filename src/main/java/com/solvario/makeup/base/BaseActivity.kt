/*
 * Activity base for screens with no ViewModel of their own, binding them to plain BaseVM.
 */
package com.solvario.makeup.base

import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T : ViewBinding> :
    BaseVMActivity<T, BaseVM>() {
    override fun getViewModelClass(): Class<BaseVM> =
        BaseVM::class.java
}
