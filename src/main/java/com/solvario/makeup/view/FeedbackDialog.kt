/*
 * Shows a centred feedback popup with two actions: open customer service through AppUtil, or copy
 * an identifier to the clipboard. Each action dismisses the popup first and runs its follow-up in
 * the dismissWith callback.
 */
package com.solvario.makeup.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.solvario.makeup.App
import com.solvario.makeup.R
import com.solvario.makeup.model.User
import com.solvario.makeup.util.AppUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class FeedbackDialog(context: Context) : CenterPopupView(context) {

    companion object {

        fun show(context: Context) {
            XPopup.Builder(context)
                .hasShadowBg(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(FeedbackDialog(context))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_feedback
    }

    /**
     * Width is 60% of the app width, truncated: 1080 px gives 648.
     */
    override fun getMaxWidth() = (XPopupUtils.getAppWidth(context) * 0.6f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.weChatLayout).setOnClickListener {
            dismissWith {
                AppUtil.openWeChatCustomerService(context)
            }
        }

        findViewById<LinearLayout>(R.id.copyLayout).setOnClickListener {
            // Logged-in users copy App.did, or an empty string if it is null; others copy the
            // Android ID plus "makeup", so "abc" becomes "abcmakeup".
            if (User.isLogin()) {
                copy(App.did ?: "")
            } else {
                copy("${AppUtil.getAndroidId(context)}makeup")
            }
            dismissWith {
                Toast.makeText(context, "UDID 已复制，请联系客服", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun copy(text: String) {
        // With no clipboard service nothing is copied, but the toast still appears.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip: ClipData = ClipData.newPlainText("Label", text)
        clipboard?.setPrimaryClip(clip)
    }
}
