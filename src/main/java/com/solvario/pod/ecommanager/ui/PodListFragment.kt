/*
 * Hosts a tabbed list of sale-link items: it reads display options from its arguments, sets up the
 * title bar, then asks EcomManager for categories. When the categories arrive, it builds one
 * PodItemListFragment per tab plus a fixed first tab and attaches them to a ViewPager.
 * MagicBuilder then binds the tab indicator to that pager. Create it through get so that the
 * argument keys match the ones read back in onViewCreated.
 */
package com.solvario.pod.ecommanager.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.basic.core.factory.PageAdapterFactory

import com.solvario.pod.ecommanager.EcomManager
import com.solvario.pod.ecommanager.EcomManagerProvider
import com.solvario.pod.ecommanager.R
import com.solvario.pod.ecommanager.api.SaleLinkCategory
import com.solvario.pod.ecommanager.ktx.click

import net.lucode.hackware.magicindicator.MagicIndicator

class PodListFragment : Fragment() {
    /**
     * These defaults hold only until onViewCreated replaces them from the arguments bundle.
     */
    private var title = ""
    private var tips = ""
    private var hasTitle = true
    private var hasBackIcon = true
    companion object {
        /**
         * The bundle keys written here must match the ones read in onViewCreated, or the options
         * silently fall back to their defaults.
         */
        fun get(title: String = "", tipsMsg: String = "", hasTitle: Boolean = true, hasBackIcon: Boolean = true): PodListFragment {
            return PodListFragment().apply {
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("tips", tipsMsg)
                    putBoolean("hasTitle", hasTitle)
                    putBoolean("hasBackIcon", hasBackIcon)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pod_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.getString("title") ?: ""
        tips = arguments?.getString("tips") ?: ""
        // The true fallback applies only when arguments is null; a bundle without the key returns
        // false from getBoolean.
        hasTitle = arguments?.getBoolean("hasTitle") ?: true
        hasBackIcon = arguments?.getBoolean("hasBackIcon") ?: true
        requireView().findViewById<View>(R.id.podIvBack).click { activity?.finish() }
        requireView().findViewById<TextView>(R.id.podTvTitle).text = title
        // The whole title bar is hidden only when both the back icon and the title are turned off.
        requireView().findViewById<View>(R.id.titleRoot).visibility =
            if (!hasBackIcon && !hasTitle) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.podIvBack).visibility = if (hasBackIcon) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.podTvTitle).visibility = if (!hasTitle) View.GONE else View.VISIBLE
        getCategory()
    }

    private fun getCategory() {
        // A non-empty error shows a toast and builds no tabs; with no error and null categories,
        // nothing happens at all.
        EcomManager.saleLinkCategories(EcomManagerProvider.shared.bundleId) { categories, error ->
            if (!TextUtils.isEmpty(error)) {
                error?.let {
                    context?.let { ctx -> PodToast.toastCenter(ctx, it) }
                }
            } else {
                categories?.let {
                    initViewPager(it)
                }
            }
        }
    }

    private fun initViewPager(categories: List<SaleLinkCategory>) {
        // If the fragment is no longer attached, the context is null and the pager is left
        // unbuilt.
        context?.let { ctx ->
            val titleList = ArrayList<String>()
            val fragmentList = ArrayList<PodItemListFragment>()
            // The titleList and fragmentList grow in step, so index n in one matches index n in
            // the other; two categories give three tabs.
            titleList.add("全部")
            fragmentList.add(PodItemListFragment.get(0))
            categories.forEach { category ->
                titleList.add(category.title ?: "")
                // A category without an id gets 0, the same id the fixed first tab uses.
                fragmentList.add(PodItemListFragment.get(category.id ?: 0))
            }
            val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
            viewPager.adapter = PageAdapterFactory(childFragmentManager).createPagerAdapter(fragmentList)
            // The indicator is bound to the same ViewPager whose adapter was just set, so tab taps
            // and swipes stay in sync.
            MagicBuilder.get(ctx).setTitleSize(14f)
                .setAdjustMode(true)
                .setTitleNorColor(R.color.c_243137)
                .setTitleSelColorInt(EcomManagerProvider.shared.themeColor)
                .setIndicatorColorInt(EcomManagerProvider.shared.themeColor)
                .setIndicatorHeight(4f)
                .setIndicatorWidth(11f)
                .setDatas(titleList)
                .bindView(requireView().findViewById<MagicIndicator>(R.id.magic), requireView().findViewById<ViewPager>(R.id.viewPager))
                .build()
        }
    }
}
