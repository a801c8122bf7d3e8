/*
 * Lists the user's cosmetic-identification records from AiViewModel and, when there are none,
 * shows a three-image banner with a dot indicator. Data flows from getAIIdentifies into
 * vm.uiState, and a single collector rewrites the total count, rebuilds the record list and hands
 * it to the adapter. Refreshes come from onResume while the page is not hidden and from an
 * AiStartIdentifyEvent. Each refresh first makes sure the collector is running. Adding a record
 * needs login, and deleting one goes through a confirm dialog, then a view-model call, then a
 * refetch.
 */
package com.solvario.makeup.feature.ai

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.builder.DialogBuilder
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.databinding.DialogAiHintBinding
import com.solvario.makeup.databinding.FragmentAiBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.gones
import com.solvario.makeup.ext.visibles
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.dialog.LoginTipDialog
import com.solvario.makeup.feature.event.AiStartIdentifyEvent
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.settings.SettingsActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.util.Tracker
import com.lxj.xpopup.util.XPopupUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiFragment : BaseVMFragment<FragmentAiBinding, AiViewModel>(), OnPageChangeListener {
    var mAiRecordAdapter: AiRecordAdapter? = null
    /**
     * Stays null until the first uiState emission, so the adapter is built with null and gets its
     * data only through setNewData.
     */
    var mAiRecordList: MutableList<AIIdentify>? = null
    private var isShowAI = true  //判断当前时刻处于显示状态还是隐藏状态

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAiBinding {
        return FragmentAiBinding.inflate(inflater, container, attachToRoot)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registration is paired with the unregister in onDestroy, not with the view, so events
        // can reach this fragment while it is hidden.
        EventBus.getDefault().register(this)
        initListener()
        setAiRecordAdapter()

        Tracker.trackEvent("化妆品鉴定", "显示")
    }

    /** The one collector of uiState, started once and kept while the page lives. */
    private var observeJob: Job? = null

    private fun initObserves() {
        // Without this guard, every resume or event would start another collector, and each
        // emission would then update the views once per collector.
        if (observeJob?.isActive == true) return
        observeJob = lifecycleScope.launch {
            vm.uiState.collect() {
                // The "%,d" format groups thousands with the default locale's separator, so in an
                // English locale 12345 becomes "12,345".
                binding.tvCount.text = String.format("%,d", it.identifys.count)
                // A fresh list on every emission means old records are replaced rather than
                // appended.
                mAiRecordList = ArrayList()
                if (it.identifys.identifys.isNotEmpty()) {
                    mAiRecordList?.addAll(it.identifys.identifys)
                    binding.aiEmptyLayout.gones()
                } else {
                    binding.aiEmptyLayout.visibles()
                    // This runs on every empty emission, so the banner adapter, its listeners and
                    // the click handler are set again each time, and the indicator resets to the
                    // first dot.
                    useBanner()
                }
                mAiRecordAdapter?.setNewData(mAiRecordList)
            }
        }
    }

    fun httpInitData() {   //获取数据
        vm.getAIIdentifies()
    }

    private fun setAiRecordAdapter() {
        binding.rvRecord.setHasFixedSize(true)
        mAiRecordAdapter = AiRecordAdapter(mAiRecordList)
        binding.rvRecord.adapter = mAiRecordAdapter
        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        // Before the detail screen opens, the product's parts are replaced by the record's part
        // names. For example, parts named A and B leave product.parts as [A, B]. This changes the
        // record object the list holds.
        mAiRecordAdapter?.onItemClickData = {
            val partNames = ArrayList<String>()
            it.parts.forEach { item ->
                partNames.add(item.partName)
            }

            it.product.parts.clear()
            it.product.parts.addAll(partNames)
            AiIdentificationCenterActivity.start(requireActivity(), it)
        }
        mAiRecordAdapter?.onRecordDel = {
            onRecordDeleteDialog(it)
        }
    }

    private fun initListener() {
        // The same login check and login prompt are repeated for ivAddSticker in useBanner.
        binding.ivAdd.click {
            Tracker.trackEvent("化妆品鉴定", "点击", "化妆品鉴定")
            if (User.isLogin()) {
                BrandListChoiseActivity.start(activity)
            } else {
                this.activity?.let { it1 ->
                    LoginTipDialog.show(it1) {
                        startActivityForResult(Intent(context, LoginActivity::class.java), -1)
                    }
                }
            }
        }
        binding.ivSetting.click {
            SettingsActivity.start(activity)
        }
    }

    private fun onRecordDeleteDialog(item: AIIdentify) {
        val binding = DialogAiHintBinding.inflate(LayoutInflater.from(context))
        // The dialog is centred, 85% of the width and 179 dp high, and can be closed with back or
        // an outside touch.
        val dialog = DialogBuilder.get(requireContext())
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(XPopupUtils.dp2px(context, 179f))
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        binding.tvContent.text = "确定删除么"
        binding.tvOk.text = "删除"
        dialog.setOnDismissListener { }
        binding.tvCancle.click {
            dialog.dismiss()
        }
        binding.tvOk.click {
            // The dialog closes first, and the delete request then runs on its own in
            // lifecycleScope.
            dialog.dismiss()
            onAiIdentifyDelete(item.id)
        }
    }

    fun onAiIdentifyDelete(id: Int) {
        lifecycleScope.launch {
            // A null result is ignored with no message. A non-null result shows a toast and
            // refetches, and the new list arrives through uiState.
            vm.onAiIdentifyDelete(id).collect {
                if (it != null) {
                    ToastUtil.showToast(context, "删除成功")
                    httpInitData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery matters here because the handler starts the view-updating collector and the
     * fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiStartIdentifyEvent(event: AiStartIdentifyEvent) {
        initObserves()
        httpInitData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);
        // onResume reads this flag, so a fragment hidden behind another tab does not refetch.
        isShowAI = !hidden;
    }

    override fun onResume() {
        super.onResume();
        if (isShowAI) {
            initObserves()
            httpInitData()
        }
    }

    override fun getViewModelClass(): Class<AiViewModel> {
        return AiViewModel::class.java
    }

    fun useBanner() {
        val list = arrayListOf(
            R.drawable.ic_ai_banner01,
            R.drawable.ic_ai_banner02,
            R.drawable.ic_ai_banner03
        )
        // Indicator numbers start at 1, while banner pages start at 0, so onPageSelected adds 1.
        // Page 0 lights dot 1.
        onSelectImg(1)
        binding.vpCover.setAdapter(object : BannerImageAdapter<Int?>(list) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                if (data != null) {
                    holder?.imageView?.setImageResource(data)
                }
            }
        }).setBannerGalleryEffect(0, 20).addBannerLifecycleObserver(this).isAutoLoop(true)
            .addOnPageChangeListener(this)
        binding.ivAddSticker.click {
            if (User.isLogin()) {
                BrandListChoiseActivity.start(activity)
            } else {
                this.activity?.let { it ->
                    LoginTipDialog.show(it) {
                        startActivityForResult(Intent(context, LoginActivity::class.java), -1)
                    }
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //轮播图滑动时触发事件
    }

    override fun onPageSelected(position: Int) {//轮播图结束后触发事件
        // For example, page index 2 becomes type 3 and lights the third dot.
        onSelectImg(position+1)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun onSelectImg(type: Int) {//选择轮播图下方的图片
        binding.ivSelect01.setImageResource(R.drawable.ic_ai_banner_off)
        binding.ivSelect02.setImageResource(R.drawable.ic_ai_banner_off)
        binding.ivSelect03.setImageResource(R.drawable.ic_ai_banner_off)
        // Every dot is first reset to off, so only one stays on. Any type other than 1 or 2 lights
        // the third dot.
        when (type) {
            1 -> {
                binding.ivSelect01.setImageResource(R.drawable.ic_ai_banner_on)
            }
            2 -> {
                binding.ivSelect02.setImageResource(R.drawable.ic_ai_banner_on)
            }
            else -> {
                binding.ivSelect03.setImageResource(R.drawable.ic_ai_banner_on)
            }
        }
    }
}
