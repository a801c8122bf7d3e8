// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Builder fills one PopupInfo through its chained setters, then an as* call attaches it to a popup
 * it builds or is given. Every popup made from the same builder holds that same PopupInfo object,
 * so a setter called later changes all of them.
 */
object XPopup {

    /** Collects options, then hands them to the popup that one of the as* calls returns. */
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun hasShadowBg(hasShadowBg: Boolean) = apply { info.hasShadowBg = hasShadowBg }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.dismissOnTouchOutside = dismiss }

        fun dismissOnBackPressed(dismiss: Boolean) = apply { info.dismissOnBackPressed = dismiss }

        fun autoDismiss(autoDismiss: Boolean) = apply { info.autoDismiss = autoDismiss }

        fun moveUpToKeyboard(moveUp: Boolean) = apply { info.moveUpToKeyboard = moveUp }

        fun enableDrag(enableDrag: Boolean) = apply { info.enableDrag = enableDrag }

        fun borderRadius(radius: Float) = apply { info.borderRadius = radius }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }

        fun asLoading(title: CharSequence?): LoadingPopupView =
            LoadingPopupView(context!!).setTitle(title).also { it.popupInfo = info }

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?
        ): ConfirmPopupView = asConfirm(title, content, null, null, confirmListener, null, false)

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean
        ): ConfirmPopupView = ConfirmPopupView(
            context!!, title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener
        ).also {
            it.isHideCancel = isHideCancel
            it.popupInfo = info
        }

        fun asBottomList(
            title: CharSequence?,
            data: Array<String>,
            selectListener: OnSelectListener?
        ): BottomListPopupView =
            BottomListPopupView(context!!, title, data, selectListener).also { it.popupInfo = info }
    }
}
