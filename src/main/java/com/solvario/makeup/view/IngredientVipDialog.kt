/*
 * Shows a modal upgrade prompt whose text includes the free-use count from the cached config.
 * Touching outside and automatic dismissal are off, so only the close and purchase buttons end it.
 * Purchase runs the caller's confirm callback after the popup has closed.
 */
package com.solvario.makeup.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvario.makeup.R
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.ext.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class IngredientVipDialog(
    context: Context,
    private val confirm: () -> Unit
) : CenterPopupView(context) {

    companion object {

        fun show(context: Context, confirm: () -> Unit) {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(IngredientVipDialog(context, confirm))
                .show()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_upgrade_vip_popow
    }

    /**
     * 86% of the app width, truncated: 1080 px gives 928.
     */
    override fun getMaxWidth() = (XPopupUtils.getAppWidth(context) * 0.86f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ivClose).click {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.btPurchase).click {
            dismissWith {
                confirm()
            }
        }
        findViewById<TextView>(R.id.tvContent).run {
            text = context.getString(
                R.string.dialog_purchase_content,
                CommonStorage.shared.getConfig()?.freeUse.toString(),
            )
        }
    }
}
