/*
 * Fragment counterpart of BaseVMActivity that supplies LoadingView as the ILoading for
 * BasicVMFragment and offers toast helpers through ToastUtil. It uses requireContext, so these
 * need the fragment to be attached.
 */
package com.solvario.makeup.base

import androidx.viewbinding.ViewBinding
import cn.basic.core.base.BasicVMFragment
import cn.basic.core.common.ILoading
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.view.LoadingView

abstract class BaseVMFragment<T : ViewBinding, VM : BaseVM> :
    BasicVMFragment<T, VM>() {
    override fun getLoadingView(): ILoading {
        return LoadingView.get(requireContext())
    }

    /**
     * 显示Toast
     */
    fun toast(message: String){
        ToastUtil.showToast(requireContext(), message)
    }

    /**
     * getString resolves through the fragment's context, so the same attachment rule applies.
     */
    fun toast(strId: Int){
        toast(getString(strId))
    }
}
