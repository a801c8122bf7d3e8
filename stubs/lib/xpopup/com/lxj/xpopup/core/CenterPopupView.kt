// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.core

import android.content.Context
import com.lxj.xpopup.util.XPopupUtils

/** A popup whose implementation view sits in the middle of the window, at most 72% as wide. */
open class CenterPopupView(context: Context) : BasePopupView(context) {

    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * 0.72f).toInt()
}
