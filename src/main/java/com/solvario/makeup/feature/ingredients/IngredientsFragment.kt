/*
 * Hosts the ingredient search entry screen. On init it registers with the default EventBus and
 * wires two taps: the settings icon opens SettingsActivity, and the search prompt opens a
 * draggable IngredientsPopupDialog whose purchase callback goes to the VipViewModel. When a
 * PaymentSuccessEvent arrives, the user is reloaded through the same view model. The EventBus
 * registration lasts until onDestroy.
 */
package com.solvario.makeup.feature.ingredients

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.databinding.FragmentIngredientsBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.dialog.IngredientsPopupDialog
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.feature.mine.VipViewModel
import com.solvario.makeup.feature.settings.SettingsActivity
import com.solvario.makeup.util.Tracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IngredientsFragment :BaseVMFragment<FragmentIngredientsBinding,VipViewModel>() {

    var mIndex = 0

    private lateinit var searchPopupView: BasePopupView
    private lateinit var searchDialog: IngredientsPopupDialog

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentIngredientsBinding { return FragmentIngredientsBinding.inflate(inflater, container,  attachToRoot) }

    override fun init(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        initListener()
        Tracker.trackEvent("成分查询", "显示")
    }
    private fun initListener() {
        binding.ivSetting.click {
            // A negative request code makes this act like a plain startActivity, so no result
            // comes back.
            startActivityForResult(Intent(context, SettingsActivity::class.java),-1)
        }
        binding.tvStartSearch.click {
            initSearchDialog()
        }
    }
    /**
     * Each tap builds a new dialog and popup and overwrites both lateinit fields. Nothing happens
     * if the fragment has no context.
     */
    private fun initSearchDialog() {
        context?.let{
            val builder = XPopup.Builder(it)
                .borderRadius(10f)
                .moveUpToKeyboard(false)
                .enableDrag(true) //是否启用拖拽
            // The dialog's callback starts a purchase through the view model with the hosting
            // activity.
            searchDialog=  IngredientsPopupDialog(it){
                //购买会员
                vm.purchase(3,activity)
            }

            searchPopupView= builder.asCustom(searchDialog)
            searchPopupView.show()

        }

    }


    override fun getViewModelClass(): Class<VipViewModel> {
       return VipViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * After a payment, the user is reloaded so the view model holds the updated account.
     */
    @Subscribe
    fun onPaymentSuccessEvent(event: PaymentSuccessEvent) {
        vm.getUser()
    }


}
