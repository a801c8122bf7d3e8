/*
 * Shows a centred agreement popup whose confirm button closes it and then runs the caller's
 * onConfirm. Cancel and taps outside close it without running onConfirm. Two links open the
 * privacy and user agreements in WebViewActivity, and the popup stays open meanwhile. show is the
 * entry point and configures the XPopup builder before displaying.
 */
package com.solvario.makeup.feature.dialog

import android.app.Activity
import android.view.View
import com.solvario.makeup.R
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class AgreementDialog(context: Activity, private val onConfirm: () -> Unit) :
    CenterPopupView(context) {

    var activity: Activity = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun getMaxWidth(): Int {
        // Limits the popup to 80% of the screen width, e.g. 1080 px becomes 864 px.
        return (XPopupUtils.getScreenWidth(activity) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.tvConfirm).click {
            // onConfirm is passed to dismissWith so that it runs once the popup has gone.
            dismissWith {
                onConfirm()
            }
        }

        findViewById<View>(R.id.tvCancel).click {
            // Closes the popup without calling onConfirm.
            dismiss()
        }

        findViewById<View>(R.id.tvAgreement).click {
            WebViewActivity.start(
                "https://privacy.pages.example",
                "隐私协议",
                activity
            )
        }

        findViewById<View>(R.id.tvUserAgreement).click {
            WebViewActivity.start(
                "https://terms.pages.example/terms-of-service",
                "用户协议",
                activity
            )
        }
    }

    companion object {
        fun show(context: Activity, onConfirm: () -> Unit) {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(true)
                .asCustom(AgreementDialog(context, onConfirm)).show()
        }
    }
}
