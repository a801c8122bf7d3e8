package com.solvario.makeup.base

import androidx.viewbinding.ViewBinding

/**
 * For screens without their own view model; binds the plain BaseVM.
 */
abstract class BaseActivity<T : ViewBinding> :
    BaseVMActivity<T, BaseVM>() {
    override val viewModelClass: Class<BaseVM>
        get() = BaseVM::class.java
}
