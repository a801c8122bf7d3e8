// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtil {
    /** Dark status bar icons and text when [dark], light ones otherwise. */
    fun darkMode(activity: Activity, dark: Boolean) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
    }
}
