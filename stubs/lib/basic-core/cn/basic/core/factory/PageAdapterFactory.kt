// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Builds ViewPager adapters whose pages are fragments kept by [fragmentManager]. */
class PageAdapterFactory(private val fragmentManager: FragmentManager) {

    /** One page per fragment, in list order; only the shown page is resumed. */
    fun createPagerAdapter(fragments: List<Fragment>): FragmentPagerAdapter =
        object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
}
