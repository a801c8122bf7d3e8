/*
 * Centered popup asking the user to confirm account deletion, opened through the companion show
 * method. Confirm closes it and then calls onConfirm; cancel or a touch outside just closes it.
 */
package com.solvario.makeup.feature.dialog

import android.app.Activity
import android.view.View
import com.solvario.makeup.R
import com.solvario.makeup.ext.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class DeleteAccountDialog(var context: Activity, private val onConfirm:()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_delete_account
    /**
     * Width is capped at 80% of the screen, so a 1080 px screen gives 864 px.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    companion object{
        // 展示的方法
        fun show(context: Activity, onConfirm: () -> Unit){
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(true)
                .asCustom(DeleteAccountDialog(context, onConfirm))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).click{
            // onConfirm is passed to dismissWith, so it runs after the popup closes.
            dismissWith { onConfirm.invoke() }
        }
        findViewById<View>(R.id.tvCancel).click {
            dismiss()
        }
    }
}
