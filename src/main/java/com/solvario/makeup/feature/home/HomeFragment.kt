/*
 * Runs the home screen, where a user picks a brand, types a batch code, looks it up and can add
 * the result to their cosmetics. Brand choice and typing both go through checkSearchBtn, which
 * posts searchEnable, and its observer styles the search button. A search checks login, the input
 * and LimitManager, may show an interstitial ad, then calls vm.checkBatchCode and shows a loading
 * popup that the searchResult observer closes. Saved history fills the list, and init registers
 * with EventBus while onDestroy unregisters.
 */
package com.solvario.makeup.feature.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.factory.VMFactory
import cn.basic.core.ktx.view.checkEditTextInput
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.ad.SuyiAdUtil
import com.solvario.makeup.ad.SuyiInterstitialAd
import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.cache.HistoryData
import com.solvario.makeup.cache.SearchHistoryCache
import com.solvario.makeup.databinding.DialogSearchContactusBinding
import com.solvario.makeup.databinding.FragmentHomeBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.showSearchResult
import com.solvario.makeup.ext.showSearchResultEmpty
import com.solvario.makeup.feature.cosmetic.AddCosmeticVM
import com.solvario.makeup.feature.dialog.ChooseBrandPopupDialog
import com.solvario.makeup.feature.dialog.LoginTipDialog
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.feature.event.RefreshCosmeticEvent
import com.solvario.makeup.feature.event.ToPayEvent
import com.solvario.makeup.feature.limit.LimitManager
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.main.vm.MainVm
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.settings.SettingsActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.util.load
import com.solvario.makeup.util.Tracker
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class HomeFragment : BaseVMFragment<FragmentHomeBinding,HomeViewModel>() {
    /**
     * Built on first use. Each row shows a history entry's brand name, logo and batch code, and
     * has delete and open actions.
     */
    private val historyAdapter by lazy {
        object : BaseQuickAdapter<HistoryData, BaseViewHolder>(R.layout.item_home_history) {
            override fun convert(holder: BaseViewHolder, item: HistoryData) {
                holder.setText(R.id.tvTitle, item.brand.name)
                holder.getView<ImageView>(R.id.ivLogo)
                    .load(item.brand.logo, isCenterCrop = true)
                holder.setText(
                    R.id.tvSerialNum,
                    "${getString(R.string.batch_code_)}${item.result?.batchCode}"
                )
                holder.getView<View>(R.id.ivDel).click {
                    // The entry leaves the persistent cache first, then the adapter's list, so the
                    // cache and the screen stay in step.
                    SearchHistoryCache.delete(item)
                    data.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                    // After the last row goes, refreshHistory makes its observer run
                    // updateHistory, which hides the label and the list.
                    if (data.size <= 0) {
                        vm.refreshHistory.postValue(true)
                    }
                }
                holder.getView<View>(R.id.llRoot).click {
                    Tracker.trackEvent(title = "首页", key = "点击", value = "查询历史")
                    showHistoryResult(item)
                }
            }
        }
    }
    override fun bindingView( inflater: LayoutInflater,container: ViewGroup?,attachToRoot: Boolean
    ): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, attachToRoot)

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun init(savedInstanceState: Bundle?) {
        // The isRegistered guard keeps a second init from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        vm.register(requireActivity())
        binding.homeRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
        }
        updateHistory()
        initObserve()
        initListener()
        checkSearchBtn()
        initAd()
        Tracker.trackEvent(title = "首页", key = "显示")
        // The toggle icon is set from the stored flag, so it matches what the ivTj click handler
        // last saved.
        if (AppCache.isRecommend) {
            binding.ivTj.setImageResource(com.solvario.makeup.R.drawable.ic_tj_on)
        } else {
            binding.ivTj.setImageResource(com.solvario.makeup.R.drawable.ic_tj_off)
        }
    }

    override fun onStart() {
        super.onStart()
        // The user is refreshed on each start, but only while logged in.
        if (User.isLogin())
            vm.getUser()
    }


    private fun initObserve() {
        // Any change to brandsResult calls showDialog, which finishes a brand tap that first had
        // to load the brands.
        vm.brandsResult.observe(this, Observer {
            showDialog()
        })
        vm.refreshHistory.observe(this, Observer {
            updateHistory()
        })

        // The loading popup is dismissed before either outcome. A null result counts as no match
        // and opens the empty dialog.
        vm.searchResult.observe(this, Observer { result ->
            loadingPopupView.dismiss()

            result?.let {
                Tracker.trackEvent("首页", "搜索", "有结果")
                // The result dialog needs a current brand. Without one, only the popup is
                // dismissed.
                vm.curBrand?.let { brand ->
                    showSearchResult(requireContext(), brand, result) {
                        Tracker.trackEvent("首页", "点击", "添加到我美妆", hashMapOf("brand" to result.batchCode))
                        addCosmetic(result)
                    }
                }
            } ?: run {
                Tracker.trackEvent("首页", "搜索", "无结果")
                showSearchResultEmpty(requireContext())
            }
        })
        vm.searchEnable.observe(this, Observer {
            // One boolean drives the enabled and selected state of the button, its text and its
            // icon, so the styling always matches whether the button is enabled.
            binding.llSerarchBtn.isEnabled = it
            binding.llSerarchBtn.isSelected = it
            binding.tvSearch.isSelected = it
            binding.ivSearch.isSelected = it
        })
        // After a successful add, RefreshCosmeticEvent is posted and the host activity's MainVm
        // switches to index 3. If there is no activity or no MainVm, an exception is thrown.
        cosmeticVM.successMessage.observe(this, Observer {
            EventUtil.post(RefreshCosmeticEvent())
            activity
                ?.let { VMFactory.findVM(it, MainVm::class.java) }
                ?.let {
                    it.changedCurIndex.postValue(3)
                } ?: throw Exception("Invalid Activity")
        })
        cosmeticVM.errorMessage.observe(this, Observer { toast(it) })
    }

    fun addCosmetic(result: BatchCodeResult) {
        cosmeticVM.curBrand = vm.curBrand
        // Joda parses an ISO timestamp and keeps only year-month-day. A value that is not ISO
        // throws IllegalArgumentException.
        cosmeticVM.productionDate = DateTime.parse(result.manufactureDate).toString("yyyy-MM-dd")
        cosmeticVM.expireDate = DateTime.parse(result.shelfDate).toString("yyyy-MM-dd")
        // The submit goes out only when a brand with a name is selected. Otherwise the fields are
        // set but nothing is sent.
        vm.curBrand?.name?.let { cosmeticVM.submit(it, "", result.batchCode) }
    }

    /**
     * Looked up through VMFactory for this fragment on first use.
     */
    private val cosmeticVM by lazy { VMFactory.findVM(this, AddCosmeticVM::class.java) }

    private fun initListener() {
        binding.ivSetting.click {
            Tracker.trackEvent(title = "首页", key = "点击", value = "设置")
            startActivityForResult(Intent(context, SettingsActivity::class.java), -1)
        }
        binding.llSerarchBtn.click {
            // A logged-out user gets the login tip, whose action opens LoginActivity, and no
            // search is attempted.
            if (User.isLogin().not()) {
                //提示去登录
                context?.let { ctx ->
                    LoginTipDialog.show(ctx) {
                        startActivityForResult(
                            Intent(
                                ctx,
                                LoginActivity::class.java
                            ), -1
                        )
                    }
                }
                return@click
            }
            //搜索功能
            toSearch()
        }
        binding.tvBrand.click {
            Tracker.trackEvent(title = "首页", key = "点击", value = "选择品牌")
            showDialog()
        }
        binding.etSerialNum.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button state is checked again on every keystroke.
                checkSearchBtn()
            }

        })
        binding.etSerialNum.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // A second watcher logs the whole current input after each change.
                Tracker.trackEvent(title = "首页", key = "输入", value = "批号", hashMapOf(Pair("num:",binding.etSerialNum.text.toString())))

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.llContactUs.click {
            Tracker.trackEvent(title = "首页", key = "点击", value = "打个小报告")
            showContactUs()
        }

        //是否推荐搜索化妆品
        binding.ivTj.click {
            // The stored flag and the icon flip together, so init shows the same state next time.
            if (AppCache.isRecommend) {
                AppCache.isRecommend = false
                binding.ivTj.setImageResource(com.solvario.makeup.R.drawable.ic_tj_off)
            } else {
                AppCache.isRecommend = true
                binding.ivTj.setImageResource(com.solvario.makeup.R.drawable.ic_tj_on)
            }
        }
    }

    /**
     * 打个小报告
     */
    private fun showContactUs() {
        // This local binding shadows the fragment's binding, so the views below belong to the
        // dialog layout.
        val binding = DialogSearchContactusBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = DialogBuilder.get(requireContext())
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        dialog.setOnDismissListener {  }
        binding.ivSend.click {
            Tracker.trackEvent(title = "首页", key = "点击", value = "立即报告")
        }
        binding.ivCancel.click {
            Tracker.trackEvent(title = "首页", key = "点击", value = "关闭")
            dialog.dismiss()
        }
    }

    private val loadingPopupView by lazy {
        // It cannot be dismissed by touch or by the back key, so the searchResult observer is what
        // closes it.
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("")
    }

    // Runs the next step at once when interstitial ads are off, else once the ad closes or fails.
    private fun initInterstitialAd(next: () -> Unit = {}) {
        if (!SuyiAdUtil.isOpenAD()) {
            next()
        } else {
            SuyiInterstitialAd(this).apply {
                // The ad is shown only once it reports ready after loadAd.
                onReady = { showAd() }
                onClosed = { next() }
                onError = { next() }
                loadAd()
            }
        }

    }

    private fun updateHistory() {
        // The label and the list are shown exactly when the cache has entries. Data is replaced
        // only when entries exist, so an emptied cache just hides the list.
        val lst = SearchHistoryCache.list()
        binding.clSearchLabel.isVisible = lst.isNotEmpty()
        binding.homeRecyclerView.isGone = lst.isEmpty()
        if (lst.isNotEmpty()) historyAdapter.setNewData(lst)
    }

    private fun toSearch() {
        // A null from checkEditTextInput ends the search here.
        val code = binding.etSerialNum.checkEditTextInput(::toast) ?: return
        val bname = vm.curBrand?.name ?: ""
        Tracker.trackEvent("首页", "点击", "查询", hashMapOf("brand" to bname, "code" to code))
        // The tracking event is already logged, even when needUnLock stops the search at this
        // point.
        if (LimitManager.shared(requireContext()).needUnLock()) return
        // initInterstitialAd calls this block at once when ads are off, else after the
        // interstitial ad.
        initInterstitialAd {
            // The lookup starts before the popup shows, and its answer comes back through the
            // searchResult observer.
            vm.checkBatchCode(code)
            loadingPopupView.show()
        }

    }

    private fun checkSearchBtn() {
        // This is true only with both a brand and a non-empty code. For example, a brand with an
        // empty field gives false.
        vm.searchEnable.postValue(vm.curBrand != null && binding.etSerialNum.text.isNotEmpty())
    }

    fun showHistoryResult(item: HistoryData) {
        // Only entries with a stored result open a dialog. On confirm, the entry's brand becomes
        // current before addCosmetic, because addCosmetic reads vm.curBrand.
        item.result?.let { result ->
            showSearchResult(requireContext(), item.brand, result) {
                Tracker.trackEvent(
                    "首页",
                    "点击",
                    "查询结果",
                    hashMapOf("resultJson:" to Gson().toJson(result))
                )
                vm.curBrand = item.brand
                binding.tvBrand.text = item.brand.name
                checkSearchBtn()
                addCosmetic(result)
            }
        }
    }

    /**
     * Stays null until the first successful showDialog builds it, and is reused after that.
     */
    private var brandsPopupView: BasePopupView? = null

    /**
     * Assigned only inside initBrandsDialog when a context is present.
     */
    private lateinit var brandsDialog: ChooseBrandPopupDialog


    private fun initBrandsDialog() {

        context?.let { ctx ->
            brandsDialog =
                ChooseBrandPopupDialog(ctx, vm.brands, vm.hotBrands)
            brandsDialog.setOnSelectBrandListener(object :
                ChooseBrandPopupDialog.OnSelectBrandListener {
                override fun selectBrand(brand: Brand?) {
                    // A null brand clears the selection but leaves the label and the button state
                    // as they were.
                    vm.curBrand = brand
                    brand?.let {
                        binding.tvBrand.text = it.name
                        checkSearchBtn()
                    }
                }
            })
            brandsPopupView = XPopup
                .Builder(ctx)
                .borderRadius(10f)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(brandsDialog)
        }
    }

    private fun showDialog() {

        // Without loaded brands, a tap only requests them. The brandsResult observer calls
        // showDialog again after the load.
        if (vm.brandsResult.value != true) {
            vm.getBrands(true)
            return
        }
        if (brandsPopupView == null) {
            initBrandsDialog()
        }
        brandsPopupView!!.show()
    }

    override fun onDestroy() {
        // Matches the registration in init and happens before the fragment is torn down.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onPaymentSuccessEvent(event: PaymentSuccessEvent) {
        // After a payment, the user is fetched again and the ad area is hidden.
        vm.getUser()
        binding.homeAdRoot.isVisible = false
    }

    private fun initAd() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toPayEvent(event: ToPayEvent) {
        // Runs on the main thread and needs the host activity to start the purchase.
        vm.purchase(requireActivity())
    }

}
