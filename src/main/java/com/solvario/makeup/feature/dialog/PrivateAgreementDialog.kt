/*
 * Centered agreement popup with cancel and confirm callbacks, where touching outside does not
 * close it. Each button closes the popup and then runs its own callback. The message is built from
 * plain text plus two red clickable spans that open the terms and privacy pages in
 * WebViewActivity.
 */
package com.solvario.makeup.feature.dialog

import android.app.Activity
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import com.solvario.makeup.R
import com.solvario.makeup.feature.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PrivateAgreementDialog(var context: Activity, private val cancel:()->Unit, private val confirm:()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_private_agreement
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    companion object{
        // 展示的方法
        fun show(context: Activity, cancel:()->Unit, confirm: () -> Unit){
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrivateAgreementDialog(context, cancel, confirm))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btCancel).setOnClickListener {
            // Cancel is not a plain dismiss: the caller's cancel callback runs after closing.
            dismissWith { this.cancel.invoke() }
        }

        findViewById<TextView>(R.id.btConfirm).setOnClickListener {
            dismissWith { this.confirm.invoke() }
        }
        val message = findViewById<TextView>(R.id.message)
        // Both units are bound to the message TextView they appear in. Each click starts
        // WebViewActivity with a page address, a title and the host Activity.
        val termsUnit = SpecialClickableUnit(message) {
            _, _ ->
            WebViewActivity.start("https://docs.example/terms-of-service", "用户协议", context)
        }
        termsUnit.normalTextColor = ContextCompat.getColor(context, R.color.red)
        termsUnit.text = "《用户协议》"
        val privacyUnit = SpecialClickableUnit(message) {
            _, _ ->
            WebViewActivity.start("https://privacy.docs.example", "隐私协议", context)
        }
        privacyUnit.normalTextColor = ContextCompat.getColor(context, R.color.red)
        privacyUnit.text = "《隐私协议》"
        // The order of the appends sets the reading order: intro text, terms link, a joining word,
        // privacy link, then the closing sentence. The built spannable replaces the message text.
        val builder = SimplifySpanBuild()
            .append("亲爱的用户，我们深知跟人信息对你的重要性，并会尽全力保护您的个人信息安全。\n请您使用前充分阅读我们的")
            .append(termsUnit).append("和")
            .append(privacyUnit)
            .append(", 在您使用凹凸啦查妆时,部分功能需要您自行开启以下权限")
            .build()
        message.text = builder
    }
}
