/*
 * Shows the membership purchase screen: a three-column grid of price plans, a summary panel for
 * the chosen plan, and the current user's membership status. Plan and user data arrive from flows
 * on VipViewModel, collected in lifecycleScope. Selecting a plan, either by tapping a grid item or
 * by preselection when the list loads, goes through setsubmitViewData. That call fills the panel
 * and sets mPriceId, which the submit button passes to vm.purchase. Payment results come back as
 * EventBus events, which refresh the user data; a ResultEvent closes the screen.
 */
package com.solvario.makeup.feature.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityVipcenterBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.event.PaymentErrorEvent
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.feature.event.ResultEvent
import com.solvario.makeup.feature.model.VipPriceBean
import com.solvario.makeup.feature.webview.WebViewActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.model.getCurrent
import com.solvario.makeup.util.Tracker
import com.gyf.immersionbar.ImmersionBar

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class VipCenterActivity : BaseVMActivity<ActivityVipcenterBinding, VipViewModel>() {
    var mPriceAdapter: BaseQuickAdapter<VipPriceBean, BaseViewHolder>? = null

    private var mVipPriceBean: VipPriceBean = VipPriceBean()

    private var mVipPriceList: MutableList<VipPriceBean> = mutableListOf()

    /**
     * Id handed to vm.purchase on submit; it starts at 0 and is overwritten each time
     * setsubmitViewData runs.
     */
    private var mPriceId: Int? = 0


    override fun bindingView(): ActivityVipcenterBinding {
        return ActivityVipcenterBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        // The guard stops a second registration if init runs again; onDestroy removes the
        // subscription.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.ivBack.click {
            finish()
        }

        binding.llUserService.click {
            WebViewActivity.Companion.start("https://privacy.vipapp.example", "隐私协议", this)
        }
        binding.llAgreement.click {
            WebViewActivity.Companion.start("https://terms.vipapp.example/terms-of-service", "用户协议", this)
        }

        binding.flSubmit.click {
            Tracker.trackEvent("订阅页面","支付", null, hashMapOf("plan_id" to "$mPriceId"))
            mPriceId?.let { priceId ->
                vm.purchase(priceId, this)
            }
        }

        // The adapter is built before the plan list is requested so that getVipList's collector
        // finds mPriceAdapter non-null and can push the loaded data into it.
        vm.register(this)
        setPriceAdapter()
        getVipList()
        getUserInfo()

        Tracker.trackEvent("订阅页面","显示")
    }

    /**
     * Plain accessors for the selection state; none of the setters update the views, so
     * setMPriceId changes what submit buys without changing the panel.
     */
    fun getMVipPriceBean(): VipPriceBean {
        return mVipPriceBean
    }

    fun setMVipPriceBean(vipPriceBean: VipPriceBean) {
        this.mVipPriceBean = vipPriceBean
    }

    fun getMVipPriceList(): MutableList<VipPriceBean> {
        return mVipPriceList
    }

    fun setMVipPriceList(list: MutableList<VipPriceBean>) {
        this.mVipPriceList = list
    }

    fun getMPriceId(): Int? {
        return mPriceId
    }

    fun setMPriceId(priceId: Int?) {
        this.mPriceId = priceId
    }

    fun getUserInfo() {
        lifecycleScope.launch {
            // Null emissions are skipped, so the status text keeps its last value until a non-null
            // user arrives.
            vm.getUserData().collect {
                if (it != null) {
                    onGetUserMessage(it)
                }
            }
        }
    }

    fun onGetUserMessage(user: User) {
        if (getCurrent(user) != null) {
            // Posting ResultEvent reaches this activity's own onPaymentResultEvent, so the screen
            // sets the text and then finishes.
            if (user.vipDays == 10000) {
                EventBus.getDefault().post(ResultEvent())
                binding.tvOpenVipStatus.text = "终身免费"
            } else {
                if (!user.vipExpire.isNullOrEmpty()) {
                    // The expiry is parsed as an ISO date-time and cut to its date part before
                    // getBirthday counts the days left to it.
                    val time = DateTime.parse(user.vipExpire).toString("yyyy-MM-dd")
                    binding.tvOpenVipStatus.text = "会员剩余天数：${getBirthday(time)}天"
                }
            }
        }
    }

    private fun getVipList() {
        lifecycleScope.launch {
            vm.getVipMoneyData().collect {
                // A fresh list replaces the old one on each emission, so the adapter receives it
                // through setNewData rather than by sharing the reference passed at construction.
                mVipPriceList = mutableListOf()
                if (it!!.size > 0) {
                    it.forEachIndexed { index, vipPriceBean ->
                        // the lifetime plan is preselected
                        if (vipPriceBean.days == 10000) {
                            it[index].isSelect = true
                            setsubmitViewData(it[index])
                        }
                    }
                    mVipPriceList.addAll(it)
                    if (mPriceAdapter != null) {
                        mPriceAdapter?.setNewData(mVipPriceList)
                    }
                }
            }
        }
    }

    /**
     * Fills the purchase panel for one plan and makes it the one submit buys. The branch follows
     * days: 30 and 365 show a per-day cost, and every other count is treated as the one-time plan
     * and reveals the button tip.
     */
    fun setsubmitViewData(mvipPriceBean: VipPriceBean) {
        binding.tvPrive.text = "${mvipPriceBean.promo}"
        binding.tvOldPrice.text = "¥${mvipPriceBean.price}"
        binding.tvOldPrice.paint.flags = 0x10
        mPriceId = mvipPriceBean.id
        binding.ivVipBtnTip.visibility = View.INVISIBLE
        if (mvipPriceBean.days == 30) {
            // Example: a promo of 198 over 365 days gives 0.5424…, which roundedNumber turns into
            // "0.5".
            binding.tvDayNum.text = "月度会员购买折后${roundedNumber(mvipPriceBean.promo!! / mvipPriceBean.days)}/天"
            binding.tvVipScroll.text = "月度会员限时特价，立减${mvipPriceBean.price!! - mvipPriceBean.promo!!}元"
        } else if (mvipPriceBean.days == 365) {
            binding.tvDayNum.text = "年会员购买折合${roundedNumber(mvipPriceBean.promo!! / mvipPriceBean.days)}/天"
            binding.tvVipScroll.text = "年度会员限时特价，立减${mvipPriceBean.price!! - mvipPriceBean.promo!!}元"
        } else {
            binding.ivVipBtnTip.visibility = View.VISIBLE
            binding.tvDayNum.text = "一次购买终身享用"
            binding.tvVipScroll.text = "永久大会员限时特价，立减${mvipPriceBean.price!! - mvipPriceBean.promo!!}元"
        }
    }

    private fun setPriceAdapter() {
        // The adapter starts out holding the same, still empty, list object as mVipPriceList.
        mPriceAdapter = object : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.vip_price_item, mVipPriceList) {
            override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
                val mLlItemBg = holder.getView<LinearLayout>(R.id.llItemBg)
                val mTvTitle = holder.getView<TextView>(R.id.tvTitle)
                val mTvPriceTip = holder.getView<TextView>(R.id.tvPriceTip)
                val mTvPriceName = holder.getView<TextView>(R.id.tvPriceName)
                val mTvDayNum = holder.getView<TextView>(R.id.tvDayNum)
                val mIvTip = holder.getView<ImageView>(R.id.ivTip)
                mTvTitle.text = item.name
                mTvPriceName.text = "${item.promo}"
                // Only the 30-day plan shows a per-day figure here; other plans show their
                // original price in this view, with paint flags set.
                if (item.days == 30) {
                    mTvDayNum.text = roundedNumber(item.promo!! / item.days) + "元/天"
                } else {
                    mTvDayNum.text = "¥${item.price}"
                    mTvDayNum.paint.flags = 0x10
                }

                // The tip icon depends on the plan id, not on days or name.
                if (item.id == 3) {
                    mIvTip.visibility = View.VISIBLE
                } else {
                    mIvTip.visibility = View.GONE
                }

                if (item.isSelect == true) {
                    mLlItemBg.setBackgroundResource(R.drawable.vip_select_icon)
                    mTvTitle.setTextColor(resources.getColor(R.color.c_ff6bae))
                    mTvPriceTip.setTextColor(resources.getColor(R.color.c_ff6bae))
                    mTvPriceName.setTextColor(resources.getColor(R.color.c_ff6bae))
                    mTvDayNum.setTextColor(resources.getColor(R.color.c_ff6bae))
                } else {
                    mLlItemBg.setBackgroundResource(R.drawable.vip_unselect_icon)
                    mTvTitle.setTextColor(resources.getColor(R.color.black))
                    mTvPriceTip.setTextColor(resources.getColor(R.color.black))
                    mTvPriceName.setTextColor(resources.getColor(R.color.black))
                    mTvDayNum.setTextColor(resources.getColor(R.color.black))
                }
            }
        }
        binding.rvVipPrice.adapter = mPriceAdapter
        binding.rvVipPrice.layoutManager = GridLayoutManager(this, 3)
        // The tracked label comes from the plan name: "月", then "年" is checked, and any other name
        // is logged as the lifetime choice.
        mPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val vipPriceBean = adapter.data[position] as VipPriceBean?
            when {
                vipPriceBean?.name?.contains("月") == true -> {
                    Tracker.trackEvent("订阅页面","选择", "月")
                }

                vipPriceBean?.name?.contains("年") == true -> {
                    Tracker.trackEvent("订阅页面","选择", "年")
                }

                else -> {
                    Tracker.trackEvent("订阅页面","选择", "终身")
                }
            }

            mVipPriceBean = vipPriceBean!!
            setsubmitViewData(vipPriceBean)
            // Selection is matched by id, so every item sharing the tapped id is marked; a full
            // redraw then repaints all backgrounds and colours.
            for (i in 0 until mPriceAdapter!!.data.size) {
                mPriceAdapter?.data?.get(i)?.isSelect = mPriceAdapter!!.data[i].id == vipPriceBean.id
            }
            mPriceAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(event: PaymentSuccessEvent) {
        Tracker.trackEvent("订阅页面", "支付", "成功", hashMapOf("result:" to (event.mLog ?: ""), "code:" to "${event.mCode}"))
        getUserInfo()
    }

    /**
     * EventBus dispatches by parameter type, so this second overload with the same name receives
     * payment errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(event: PaymentErrorEvent) {
        Tracker.trackEvent("订阅页面", "支付", "失败", hashMapOf("log->" to (event.mLog ?: ""), "code:" to "${event.mCode}"))
        // Both outcomes refetch the user, since the membership status may have changed either way.
        getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentResultEvent(event: ResultEvent) {
        finish()
    }

    override fun getViewModelClass(): Class<VipViewModel> = VipViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the days left until the given date, plus one; a date already passed gives zero or
     * less. If parsing fails, the calendar keeps the current time.
     */
    fun getBirthday(birthday: String): Int {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        try {
            cal.time = formatter.parse(birthday)
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
        val now = Date()
        val time = cal.time
        val dayMillis = 60 * 60 * 24 * 1000L
        // Integer division truncates toward zero: with the expiry at midnight 2.5 days ahead, m is
        // -2 and the result is 3.
        val m = (now.time - time.time) / dayMillis
        return (-m + 1).toInt()
    }

    fun roundedNumber(number: Double): String {
        // BigDecimal(double) takes the exact binary value before the half-up rounding to two
        // places, so the rounding works on that value.
        val roundedValue = BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        // DecimalFormat then rounds again to one place with its default half-even mode: 0.66333
        // becomes 0.66 and then "0.7", and 0.25 becomes "0.2".
        val decimalFormat = DecimalFormat("0.0")
        return decimalFormat.format(roundedValue)
    }

}
