/*
 * Centered login prompt with a single confirm button: tapping it closes the popup and then calls
 * onConfirm. There is no cancel handler here, so touching outside, which is allowed, closes it
 * without calling onConfirm.
 */
package com.solvario.makeup.feature.dialog

import android.content.Context
import android.view.View
import com.solvario.makeup.R
import com.solvario.makeup.ext.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class LoginTipDialog(context: Context, private val onConfirm:()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_login_tip
    /**
     * Capped at 80% of screen width, the same as the other center dialogs.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    companion object{
        // 展示的方法
        fun show(context: Context, onConfirm: () -> Unit){
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(true)
                .asCustom(LoginTipDialog(context, onConfirm))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).click {
            dismissWith { onConfirm.invoke() }
        }
    }
}
