/*
 * Activity base that gives the underlying BasicVMActivity a LoadingView-backed ILoading, adds one
 * XPopup loading popup per activity and provides toast helpers routed through ToastUtil.
 * showLoading and disLoading share that single popup, so each show should be paired with a
 * dismiss.
 */
package com.solvario.makeup.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cn.basic.core.base.BasicVMActivity
import cn.basic.core.common.ILoading
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.view.LoadingView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

abstract class BaseVMActivity<T : ViewBinding, VM : BaseVM> :
    BasicVMActivity<T, VM>() {
    /**
     * Built on first access with an empty title and reused afterwards; showLoading overwrites the
     * title on each call.
     */
    private val loadingPopupView: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("")
    }

    override fun getLoadingView(): ILoading {
        return LoadingView.get(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showLoading(message: String = "") {
        loadingPopupView.setTitle(message).show()
    }

    fun disLoading() {
        loadingPopupView.dismiss()
    }

    /**
     * 显示Toast
     */
    fun toast(message: String){
        ToastUtil.showToast(this, message)
    }

    /**
     * Resolves the string resource id and forwards it to the String overload.
     */
    fun toast(strId: Int){
        toast(getString(strId))
    }
}
