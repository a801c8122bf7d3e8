/*
 * Centered popup showing a caller-supplied permission explanation, with cancel and confirm
 * buttons. Touching outside does not close it; confirm runs the callback after closing, and cancel
 * just closes.
 */
package com.solvario.makeup.feature.dialog

import android.app.Activity
import android.widget.TextView
import com.solvario.makeup.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PermissionDialog(var context: Activity, var content:String, private val confirm:()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_permission
    /**
     * At most 80% of the screen width.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    companion object{
        // 展示的方法
        fun show(context: Activity, content:String,  confirm: () -> Unit){
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(PermissionDialog(context, content, confirm))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismissWith { this.confirm.invoke() }
        }
        // The local content is the TextView and shadows the property, so this.content is needed to
        // reach the string passed to show.
        val content = findViewById<TextView>(R.id.content)
        content.text = this.content
    }
}
