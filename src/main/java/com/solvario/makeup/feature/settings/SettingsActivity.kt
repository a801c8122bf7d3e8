/*
 * Builds a settings screen whose rows open help, feedback, policy, sharing, subscription and
 * advanced-settings screens, plus an account area that switches between a login entry and logout
 * or delete actions. init wires the fixed rows once and registers with EventBus. onResume re-reads
 * the login state each time the screen returns, and setLogout is the shared switch to the
 * logged-out layout.
 */
package com.solvario.makeup.feature.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.basic.core.util.StatusBarUtil

import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivitySettingsBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.gones
import com.solvario.makeup.feature.dialog.DeleteAccountDialog
import com.solvario.makeup.feature.dialog.LoginTipDialog
import com.solvario.makeup.feature.event.ResultEvent
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.mine.VipCenterActivity
import com.solvario.makeup.feature.webview.WebViewActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.util.AppUtil
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.view.FeedbackDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseVMActivity<ActivitySettingsBinding, SettingVM>() {

    companion object {
        /**
         * A request code of -1 means no onActivityResult callback comes back, so this acts as a
         * plain launch; a null activity does nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(activity, SettingsActivity::class.java),
            -1)
        }
    }

    override fun getViewModelClass(): Class<SettingVM> = SettingVM::class.java

    override fun bindingView(): ActivitySettingsBinding = ActivitySettingsBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)

        applySinking()

        // EventBus throws if one subscriber registers twice, so the guard keeps a repeated init
        // safe; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.ivBack.click { finish() }

        binding.searchHelpLayout.click {
            startActivityForResult(Intent(this, BatchCodeHelpActivity::class.java),-1)
        }

        binding.feedbackLayout.click {
            FeedbackDialog.show(this)
        }

        binding.privacyLayout.click {
            WebViewActivity.start("https://policy.example","隐私协议",this)
        }

        binding.shareLayout.click {
            AppUtil.localShare(this)
        }

        // A logged-out user gets a prompt first, and only its callback opens the login screen.
        binding.proLayout.click {
            Tracker.trackEvent("设置页面","点击","订阅")
            if (User.isLogin()) {
                startActivityForResult(Intent(this, VipCenterActivity::class.java),-1)
            } else {
                LoginTipDialog.show(this) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        -1)
                }
            }
        }

        binding.advLayout.click {
            startActivityForResult(Intent(this, AdvSettingActivity::class.java), -1)
        }

        binding.version.text = "v 1.8.0"

        userJudgeData()
        Tracker.trackEvent("设置页面","显示")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a login finished in LoginActivity shows here; the
        // click handlers are set again on each pass.
        if (User.isLogin()) {
            binding.tvLogin.visibility = View.GONE
            binding.tvDeleteAccount.visibility = View.VISIBLE
            binding.logout.visibility = View.VISIBLE
            binding.logout.click {
                User.logout()
                setLogout()
                ToastUtil.showTopToast(this,"退出成功")
            }
            binding.tvDeleteAccount.click {
                DeleteAccountDialog.show(this) {
                    // The first lambda runs on success and resets the account area; the second
                    // only shows the given message, leaving the logged-in layout in place.
                    vm.deleteAccount({
                        ToastUtil.showTopToast(this,"注销成功")
                        setLogout()
                    },{
                        ToastUtil.showTopToast(this,it)
                    })
                }
            }
        } else {
            setLogout()
        }
    }

    /**
     * Hides logout and delete and shows the login row; used after logout or deletion and by
     * onResume when nobody is logged in.
     */
    fun setLogout() {
        binding.logout.visibility = View.GONE
        binding.tvDeleteAccount.visibility = View.GONE
        binding.tvLogin.visibility = View.VISIBLE
        binding.tvLogin.click {
            startActivityForResult(Intent(this, LoginActivity::class.java), -1)
        }
    }

    private fun userJudgeData() {
        if (User.current != null) {
            // Only a vipDays of exactly 10000 hides the row: 30 leaves it visible, and a null user
            // skips the check.
            if (User.current!!.vipDays >0 && User.current!!.vipDays == 10000) {
                binding.proLayout.gones()
            }
        }
    }

    /**
     * Delivered on the main thread, so userJudgeData touches the view there whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(event: ResultEvent) {
        userJudgeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
