/*
 * The main screen holds five tab fragments in one content container and shows one at a time by
 * index. A tab click or a new value from the view model's changedCurIndex goes through checkedTab,
 * which shows the fragment, highlights the tab view and stores the index in vm.curIndex. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. While registered, an
 * AI identification result event opens a dialog that leads to the identification center. onCreate
 * also sets up the QbSdk web engine.
 */
package com.solvario.makeup.feature.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.basic.core.builder.DialogBuilder
import cn.basic.core.util.StatusBarUtil

import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.databinding.ActivityMainBinding
import com.solvario.makeup.databinding.DialogAiHintBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.ai.AiFragment
import com.solvario.makeup.feature.ai.AiIdentificationCenterActivity
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.ProductComponent
import com.solvario.makeup.feature.event.AiIdentifResultEvent
import com.solvario.makeup.feature.home.HomeFragment
import com.solvario.makeup.feature.ingredients.IngredientsFragment
import com.solvario.makeup.feature.main.vm.MainVm
import com.solvario.makeup.feature.mine.MineFragment
import com.solvario.makeup.feature.news.NewsFragment
import com.solvario.makeup.util.FragmentUtil
import com.solvario.makeup.util.SpUtil
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.smtt.sdk.QbSdk

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseVMActivity<ActivityMainBinding, MainVm>() {
    /**
     * Lazy so that supportFragmentManager is read only once the activity exists.
     */
    private val fragmentUtil by lazy { FragmentUtil(supportFragmentManager) }

    /**
     * checkInitTime both checks and requests this whole set together.
     */
    private val perms = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    override fun getViewModelClass() = MainVm::class.java


    override fun bindingView() = ActivityMainBinding.inflate(layoutInflater)
    /**
     * The order must match fragments and the indices 0 to 4 used in initListener.
     */
    val tabViews by lazy {
        arrayListOf<FrameLayout>(binding.flTabHome, binding.flTabIngredients, binding.flTabAi, binding.flTabMine, binding.flTabNote)
    }
    /**
     * Each fragment is built once on first access and reused on later switches. Its position must
     * match tabViews and the click indices.
     */
    private val fragments by lazy {
        arrayListOf(
            HomeFragment(),
            IngredientsFragment(),
            AiFragment(), MineFragment(), NewsFragment()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SpUtil.get()?.getBoolean("hasBeenShownPersonInfoDialog", false)
        EventBus.getDefault().register(this)

        val map = HashMap<String, Any>()
        // These settings go to initTbsSettings before initX5Environment runs.
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        QbSdk.initX5Environment(this, null)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        // Shows the tab stored in vm.curIndex, so the screen opens on the last selected tab.
        checkedTab(vm.curIndex)
        // Lets other code switch tabs by posting an index instead of calling checkedTab directly.
        vm.changedCurIndex.observe(this) { checkedTab(it) }
    }

    override fun initListener() {
        binding.flTabHome.click { checkedTab(0) }
        binding.flTabIngredients.click { checkedTab(1) }
        binding.flTabAi.click { checkedTab(2) }
        binding.flTabMine.click { checkedTab(3) }
        binding.flTabNote.click { checkedTab(4) }
    }

    /**
     * An index outside 0..4 throws at fragments[index] before any tab state or vm.curIndex
     * changes.
     */
    private fun checkedTab(index: Int) {
        showFragment(index)
        tabView(index)
        vm.curIndex = index
    }

    private fun showFragment(index: Int) {
        fragmentUtil.showFragment(fragments[index], R.id.flContent)
    }

    private fun tabView(index: Int) {
        // Only one tab is selected at a time. For index 2, only flTabAi is selected and the other
        // four are cleared.
        tabViews.forEachIndexed { i, v -> v.isSelected = i == index }
    }

    /**
     * Sends the user to the launcher instead of calling super, so this activity is not finished.
     */
    override fun onBackPressed() {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(homeIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN delivery runs the handler on the UI thread, which the dialog needs. The event must
     * carry an ArrayList<ProductComponent> first and an AIIdentify second, or the casts throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiIndentifyResultEvent(event: AiIdentifResultEvent) {
        showAiResultDialog(
            event.firstObject as ArrayList<ProductComponent>,
            event.secondObject as AIIdentify
        )

    }

    private fun showAiResultDialog(
        components: ArrayList<ProductComponent>,
        identity: AIIdentify
    ) {
        val binding = DialogAiHintBinding.inflate(LayoutInflater.from(this))
        // The width 0.85f is passed as a fraction. The height is 179 dp converted to pixels.
        val dialog: Dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(XPopupUtils.dp2px(this, 179F))
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        binding.tvContent.text = "鉴定记录有一条数据"
        binding.tvOk.text = "立即查看"
        dialog.setOnDismissListener {
        }
        binding.tvCancle.click {
            dialog.dismiss()
        }
        // Closes the dialog, then opens the identification center with the event's components and
        // identity.
        binding.tvOk.click {

            dialog.dismiss()
            AiIdentificationCenterActivity.start(this, components, identity, 1)
        }
    }


    /**
     * Returns at once when every permission in perms is granted. Otherwise the first call only
     * stores a timestamp. A later call asks for the permissions once more than 3 hours (10,800,000
     * ms) have passed since that timestamp, and it resets the timestamp. For example, a call 4
     * hours later gives diff 14,400,000, which is over the limit, so the permissions are requested
     * with code 100.
     */
    private fun checkInitTime() {
        if (EasyPermissions.hasPermissions(this, *perms)) {
            return
        }
        val initTime = AppCache.initTime
        if (initTime == 0L) {
            // 首次初始化，只记录时间戳
            AppCache.initTime = System.currentTimeMillis()
        } else {
            val diff = System.currentTimeMillis() - initTime
            // 第一次初始化时间 到 第二次初始化时间 >3小时
            if (diff > 3 * 3600 * 1000) {
                AppCache.initTime = System.currentTimeMillis()
                EasyPermissions.requestPermissions(
                    this,
                    "",
                    100,
                    *perms
                )
            }
        }
    }

    private fun setUpEncourage() {}


}
