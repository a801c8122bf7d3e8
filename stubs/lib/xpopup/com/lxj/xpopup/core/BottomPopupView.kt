// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A popup whose implementation view is docked at the bottom of the window. */
open class BottomPopupView(context: Context) : BasePopupView(context) {

    override fun implGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}
