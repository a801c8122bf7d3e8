/*
 * Builds title tabs for a MagicIndicator and ties them to a ViewPager. The setters store settings;
 * bindView stores the two views; build creates the tabs from those settings, so every setter must
 * be called before build. Tab taps turn the pager. Pager events are passed to the indicator, which
 * hands them to a navigator that switches the selected tab's colour and line.
 */
package com.solvario.pod.ecommanager.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Fills a MagicIndicator with one title tab per entry of setDatas and keeps it in step with a
 * ViewPager: the selected tab takes the selected colour and shows the indicator line under it,
 * and tapping a tab turns the pager to it.
 */
class MagicBuilder private constructor(private val context: Context) {

    /**
     * Each call returns a new builder, so builders share no settings.
     */
    companion object {
        fun get(context: Context): MagicBuilder = MagicBuilder(context)
    }

    /**
     * Defaults for anything not set before build. Sizes are in sp or dp and converted when the
     * tabs are created.
     */
    private var titleSizeSp = 14f
    private var adjustMode = false
    private var titleNorColor = Color.GRAY
    private var titleSelColor = Color.BLACK
    private var indicatorColor = Color.BLACK
    private var indicatorHeightDp = 2f
    private var indicatorWidthDp = 10f
    private var titles: List<String> = emptyList()
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null

    /** Title text size in sp. */
    fun setTitleSize(size: Float) = apply { titleSizeSp = size }

    /** True: the tabs share the indicator's width equally; false: each tab wraps its title. */
    fun setAdjustMode(adjust: Boolean) = apply { adjustMode = adjust }

    /**
     * Takes a resource id and resolves it now with the builder's context. The selected-title and
     * indicator setters take colour ints instead.
     */
    fun setTitleNorColor(@ColorRes colorRes: Int) = apply {
        titleNorColor = ContextCompat.getColor(context, colorRes)
    }

    fun setTitleSelColorInt(color: Int) = apply { titleSelColor = color }

    fun setIndicatorColorInt(color: Int) = apply { indicatorColor = color }

    /** Indicator line height in dp. */
    fun setIndicatorHeight(height: Float) = apply { indicatorHeightDp = height }

    /** Indicator line width in dp. */
    fun setIndicatorWidth(width: Float) = apply { indicatorWidthDp = width }

    /**
     * Tabs match pager pages by index: tab i turns the pager to page i.
     */
    fun setDatas(titles: List<String>) = apply { this.titles = titles }

    /** Null views (findViewById results) leave build with nothing to do. */
    fun bindView(magicIndicator: MagicIndicator?, viewPager: ViewPager?) = apply {
        this.magicIndicator = magicIndicator
        this.viewPager = viewPager
    }

    /** Builds the tabs; does nothing without both views from bindView. */
    fun build() {
        val indicator = magicIndicator ?: return
        val pager = viewPager ?: return
        // Clears views left from an earlier build before adding the tabs again.
        indicator.removeAllViews()
        val tabs = titles.mapIndexed { index, title ->
            createTab(title).also { tab ->
                tab.root.setOnClickListener { pager.currentItem = index }
                indicator.addView(tab.root, tabLayoutParams())
            }
        }
        // Only page selection changes the tabs. Scroll offsets and scroll states are ignored, so
        // the selected look switches all at once, with no in-between state during a swipe.
        val navigator = object : IPagerNavigator {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Exactly one tab is marked: with 4 tabs and position 2, tab 2 gets the selected
                // colour and a visible line, and tabs 0, 1 and 3 get the normal colour and a
                // hidden line.
                tabs.forEachIndexed { index, tab -> tab.setSelected(index == position) }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        }
        indicator.navigator = navigator
        // Forwards the pager's events to the indicator, which passes them on to its navigator.
        // This is what moves the selection when the user swipes.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        // Marks the tab of the current page at once, since no selection event arrives until the
        // page changes.
        navigator.onPageSelected(pager.currentItem)
    }

    /**
     * In adjust mode each tab gets width 0 and weight 1, so n tabs split the width equally.
     * Otherwise each tab is as wide as its title plus padding.
     */
    private fun tabLayoutParams(): LinearLayout.LayoutParams =
        if (adjustMode) {
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }

    private fun createTab(title: String): Tab {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // 10 dp of padding on both sides keeps neighbouring titles apart.
            val padding = dp(10f)
            setPadding(padding, 0, padding, 0)
        }
        val text = TextView(context).apply {
            this.text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp)
            gravity = Gravity.CENTER
        }
        // The line colour is fixed here, so setIndicatorColorInt after build does not change tabs
        // that already exist.
        val line = View(context).apply { setBackgroundColor(indicatorColor) }
        root.addView(text)
        root.addView(line, LinearLayout.LayoutParams(dp(indicatorWidthDp), dp(indicatorHeightDp)).apply {
            topMargin = dp(4f)
        })
        return Tab(root, text, line)
    }

    /**
     * Truncates to whole pixels: 2 dp at density 2.75 is 5.5, which gives 5 px.
     */
    private fun dp(value: Float): Int = (value * context.resources.displayMetrics.density).toInt()

    private inner class Tab(val root: LinearLayout, val title: TextView, val line: View) {
        fun setSelected(selected: Boolean) {
            title.setTextColor(if (selected) titleSelColor else titleNorColor)
            // INVISIBLE rather than GONE keeps the line's space, so titles do not shift when the
            // selection moves.
            line.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
