/*
 * Decides whether a feature use must be gated behind VIP by counting free uses against a stored
 * config. Once the allowance is spent, it shows either a purchase dialog or an unlock alert.
 * Callers get an instance from shared, which stores the context and builds the loading popup;
 * needUnLock then checks the user's VIP fields and the config. The unlock path opens the market,
 * waits one second and asks the server to update the user, then shows a success dialog or a
 * failure dialog whose dismissal retries. getConfig and updateUserVipStatus refresh the stored
 * config and user on their own.
 */
package com.solvario.makeup.feature.limit

import android.content.Context
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI
import com.solvario.makeup.App
import com.solvario.makeup.R
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.api.MakeupReq
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.ext.showUnlockAlert
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.ToPayEvent
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import com.solvario.makeup.util.MarketTools
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.view.PurchaseDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LimitManager {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
        loadingPopupView = XPopup.Builder(context)
            .asLoading("")
    }


    companion object {
        /**
         * Builds a new instance on every call rather than reusing one, so each holder keeps its
         * own context and loading popup.
         */
        fun shared(context: Context): LimitManager {
            val limitManager = LimitManager()
            limitManager.init(context)
            return limitManager
        }
    }


    /**
     * Returns true only when a lock dialog was shown. VIP users (positive vipDays or non-empty
     * vipExpire), a missing config or a false rating flag all return false without counting.
     * Otherwise each call below freeUse increments the stored count: with freeUse 3, counts 0, 1
     * and 2 pass and the fourth call shows the dialog. Every later call also returns true, since
     * the count no longer grows.
     */
    fun needUnLock(): Boolean {
        if ((User.current?.vipDays
                ?: 0) > 0 || User.current?.vipExpire?.isNotEmpty() == true) {
            return false
        }
        val currentConfig = CommonStorage.shared.getConfig() ?: return false
        if (!isCurrentChanelEnableRate(currentConfig)) {
            return false
        } else {
            if (CommonStorage.shared.getSearchCount() < currentConfig.freeUse) {
                CommonStorage.shared.saveSearchCount()
            } else {
                Tracker.trackEvent("首页", "显示", "VIP弹窗")
                showLockDialog(context, currentConfig)
                return true
            }
        }
        return false
    }

    private fun isCurrentChanelEnableRate(currentConfig: Config): Boolean {
        // Only the vivo flag of enableRating decides whether limits apply.
        return currentConfig.enableRating.vivo
    }

    /**
     * Set in init; until then it is null and the ?. calls on it do nothing.
     */
    internal var loadingPopupView: LoadingPopupView? = null

    /**
     * enablePurchase picks the purchase dialog, whose callback posts ToPayEvent, or the unlock
     * alert, whose action opens the market and starts unLockVip with the loading popup visible.
     */
    private fun showLockDialog(context: Context?, currentConfig: Config) {
        if (currentConfig.enablePurchase) {
            if (context != null) {
                PurchaseDialog.show(context, currentConfig){
                    EventUtil.post(ToPayEvent())
                }
            }
        } else {
            if (context != null) {
                showUnlockAlert(context, currentConfig.freeUse, currentConfig.keywords) {
                    MarketTools.startMarket(context, "com.solvario.makeup")
                    loadingPopupView?.show()
                    unLockVip(context)
                }
            }
        }
    }

    internal fun unLockVip(context: Context) {
        // Runs on the main dispatcher so popups can be touched after the request; the popup is
        // dismissed before branching, so it is hidden on both outcomes.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            val userResult = ApiLauncher.launch {
                MakeupReq.get().service.userUpdate(App.did ?: "", "10000")
            }
            loadingPopupView?.dismiss()
            if (userResult is Success) {
                userResult.data.saveToCurrent()
                showUnLockSuccessDialog(context)
            }
            // A result that is neither Success nor Failure shows no dialog.
            if (userResult is Failure) {
                showLockFailDialog(context)
            }
        }
    }

    private fun showLockFailDialog(context: Context?) {
        if (context != null) {
            val dialogView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "",
                    context.getString(R.string.my_error_faliure_upgrade_vip),
                    null
                )
            dialogView.isHideCancel = true
            // Each dismissal starts another unLockVip attempt, so repeated failures repeat this
            // dialog.
            dialogView.dismissWith {
                loadingPopupView?.show()
                unLockVip(context)
            }
            dialogView.show()
        }
    }

    private fun showUnLockSuccessDialog(context: Context?) {
        if (context != null) {
            val dialogView = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asConfirm(
                    "", context.getString(R.string.my_info_purchased_upgrade_vip), null
                )
            dialogView.isHideCancel = true
            dialogView.show()
        }
    }

    fun getConfig(callBack: () -> Unit = {}) {
        launchUI {
            val results = ApiLauncher.launchCommon {
                MakeupReq.get().service.getConfig("https://oss.example/files/makeup-android.json")
            }
            if (results is Success) {
                CommonStorage.shared.saveConfig(results.data)
            }
            // Runs whether or not the request succeeded; on failure the previously saved config
            // stays in storage.
            callBack()
        }
    }


    fun updateUserVipStatus() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            val userResult = ApiLauncher.launch {
                MakeupReq.get().service.userUpdate(App.did ?: "", "10000")
            }
            // Only a successful update touches the current user and the cached device fields;
            // failures leave both unchanged.
            if (userResult is Success) {
                userResult.data.saveToCurrent()
                // clear the stored device id
                AppCache.usedDeviceId = false
                AppCache.appDid = ""
            }
        }
    }

}
