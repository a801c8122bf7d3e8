// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: only
// what this project uses.
package net.lucode.hackware.magicindicator.abs

/** Receives the page events a [net.lucode.hackware.magicindicator.MagicIndicator] is given. */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
