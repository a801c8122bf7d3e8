/*
 * Shows a "mine" screen with four status tabs over a ViewPager of MineItemFragment pages, plus an
 * add button. The lists tabs, tabIcons and fragments are aligned by position, so index i in each
 * refers to the same status. Tab clicks move the pager, and the pager's page-selected callback
 * restyles the tabs through updateTabIndex, which records the choice in vm.curIndex. init must run
 * after the binding exists, because the lazy lists read their views from it.
 */
package com.solvario.makeup.feature.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import cn.basic.core.factory.PageAdapterFactory

import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.databinding.FragmentMineBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.cosmetic.AddCosmeticActivity
import com.solvario.makeup.feature.dialog.LoginTipDialog
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.model.CosmeticStatus
import com.solvario.makeup.model.User
import com.solvario.makeup.util.Tracker

class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {
    /**
     * Tab views, in the same order as tabIcons and fragments; lazy so binding is read only on
     * first use.
     */
    val tabs by lazy {
        arrayListOf(
            binding.tabAll,
            binding.tabUsing,
            binding.tabWillExpire,
            binding.tabExpire
        )
    }
    /**
     * Indicator images, one per tab; only the one at the selected index is visible.
     */
    val tabIcons by lazy {
        arrayListOf(
            binding.ivIndicaterAll,
            binding.ivIndicaterUsing,
            binding.ivIndicaterWillExpire,
            binding.ivIndicaterExpire
        )
    }
    /**
     * One page per status, in tab order: all, in use, will expire, expired.
     */
    val fragments by lazy {

        arrayListOf(
            MineItemFragment().apply { status = CosmeticStatus.all },
            MineItemFragment().apply { status = CosmeticStatus.inUse },
            MineItemFragment().apply { status = CosmeticStatus.willExpire },
            MineItemFragment().apply { status = CosmeticStatus.expired },
        )
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, attachToRoot)
    }

    override fun init(savedInstanceState: Bundle?) {
        initTabs()
        initViewPager()
        // Styles the first tab, but is skipped if vm.curIndex already equals 0.
        updateTabIndex(0)
        binding.ivAdd.click {
            Tracker.trackEvent("我的", "点击", "添加妆品")
            // Logged-in users go straight to adding a cosmetic; others first see a login prompt
            // whose callback opens the login screen.
            if (User.isLogin()) {
                // A negative request code means no result is delivered back to this fragment.
                startActivityForResult(Intent(context, AddCosmeticActivity::class.java), -1)
            } else {
                // activity is null when the fragment is detached, and then no prompt is shown.
                activity?.let { act ->
                    LoginTipDialog.show(act) {
                        startActivityForResult(Intent(context, LoginActivity::class.java), -1)
                    }
                }
            }
        }
        Tracker.trackEvent("我的", "显示")
    }

    override fun getViewModelClass(): Class<MineViewModel> =
        MineViewModel::class.java

    private fun initViewPager() {
        // Page order follows fragments, so page i matches tab i.
        binding.mineViewPager.adapter =
            PageAdapterFactory(childFragmentManager).createPagerAdapter(fragments)
        binding.mineViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The only place tab styling changes, whether the page came from a swipe or a tab
                // click.
                updateTabIndex(position)
            }

        })
    }

    private fun initTabs() {
        tabs.forEachIndexed { index, tab ->
            tab.click {
                // Only moves the pager; restyling follows from onPageSelected.
                binding.mineViewPager.currentItem = index
                // Logs an event label for each tab position; other indexes log nothing.
                when (index) {
                    0 -> Tracker.trackEvent("我的", "点击", "全部")
                    1 -> Tracker.trackEvent("我的", "点击", "使用中")
                    2 -> Tracker.trackEvent("我的", "点击", "即将过期")
                    3 -> Tracker.trackEvent("我的", "点击", "已过期")
                }
            }
        }
    }

    private fun updateTabIndex(index: Int) {
        // Skips the work when the index is unchanged, for example when the already selected tab is
        // tapped.
        if (vm.curIndex == index) return
        // Hidden indicators use INVISIBLE rather than GONE, so they keep their layout space.
        tabIcons.forEachIndexed { i, view ->
            view.visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
        // The selected tab is shown at full opacity and the others are dimmed to 0.4.
        tabs.forEachIndexed { i, tab ->
            tab.alpha = if (i == index) 1f else 0.4f
        }
        // Stored last, so the early-return check compares against the index that was actually
        // styled.
        vm.curIndex = index
    }

}
