// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: only
// what this project uses.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A horizontal row of tab views (added by the caller) that passes the pager's page events on to
 * its [navigator], which updates the tabs.
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var navigator: IPagerNavigator? = null

    init {
        orientation = HORIZONTAL
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
