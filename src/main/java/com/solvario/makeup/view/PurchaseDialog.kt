/*
 * Shows the same modal upgrade layout as the ingredient prompt, but the free-use count comes from
 * a Config passed by the caller rather than from storage. Only the close and purchase buttons
 * dismiss it, and purchase invokes confirm after the popup has closed.
 */
package com.solvario.makeup.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvario.makeup.R
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.limit.Config
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PurchaseDialog(
    context: Context,
    private val config: Config,
    private val confirm: () -> Unit
) : CenterPopupView(context) {

    companion object {

        fun show(context: Context, config: Config, confirm: () -> Unit) {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(PurchaseDialog(context, config, confirm))
                .show()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_upgrade_vip_popow
    }

    /**
     * 85% of the app width, truncated: 1080 px gives 918.
     */
    override fun getMaxWidth() = (XPopupUtils.getAppWidth(context) * 0.85f).toInt()

    override fun onCreate() {
        super.onCreate()
        // Close dismisses without calling confirm.
        findViewById<View>(R.id.ivClose).click {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.btPurchase).click {
            dismissWith {
                confirm()
            }
        }
        findViewById<TextView>(R.id.tvContent).run {
            // freeUse is turned into text and substituted into the dialog_purchase_content string.
            text = context.getString(R.string.dialog_purchase_content, config.freeUse.toString())
        }
    }
}
