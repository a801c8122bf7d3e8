/*
 * Fragment base that uses plain BaseVM and lets fragments show or hide the loading popup owned by
 * their host activity. Both calls do nothing when the host is not a BaseVMActivity.
 */
package com.solvario.makeup.base

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> :
    BaseVMFragment<T, BaseVM>() {
    fun showLoading(message: String = "") {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        if (requireActivity() is BaseVMActivity<*, *>) {
            val activity = requireActivity() as BaseVMActivity<*, *>
            activity.showLoading(message)
        }
    }

    fun disLoading() {
        if (requireActivity() is BaseVMActivity<*, *>) {
            val activity = requireActivity() as BaseVMActivity<*, *>
            activity.disLoading()
        }
    }

    override fun getViewModelClass(): Class<BaseVM> =
        BaseVM::class.java
}
