/*
 * Loads brand lists, checks a batch code against the selected brand, refreshes the current user
 * and starts a WeChat Pay purchase, and reports the outcomes to the UI through LiveData values and
 * flags. getBrands fills the two public lists in place and only then posts to brandsResult, so
 * observers should read brands and hotBrands after that signal. checkBatchCode needs curBrand to
 * be set first; it sends its result to searchResult and the history cache, then fires
 * refreshHistory. purchase registers the WeChat API if register was not called, asks the server
 * for an order, and copies the returned fields into a PayReq sent through that API.
 */
package com.solvario.makeup.feature.home

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI
import cn.basic.core.util.LogUtil

import com.solvario.makeup.App
import com.solvario.makeup.AppLifecycle
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.cache.HistoryData
import com.solvario.makeup.cache.SearchHistoryCache
import com.solvario.makeup.feature.limit.LimitManager
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.model.PayOrderWxBean
import com.solvario.makeup.feature.model.toBrands
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.async

class HomeViewModel : BaseVM() {
    /**
     * Set by register or lazily by purchase; while it is null, wxPayRequest sends nothing.
     */
    var mWxPayApi: IWXAPI? = null

    val brands = ArrayList<Brand>()
    val hotBrands = ArrayList<Brand>()
    var curBrand: Brand? = null

    val brandsResult = MutableLiveData<Boolean>()
    val searchEnable = MutableLiveData<Boolean>()
    val searchResult = MutableLiveData<BatchCodeResult>()
    val refreshHistory = MutableLiveData<Boolean>()

    fun getBrands(showLoading: Boolean) {
        launchUI(viewModelScope) {
            // Both requests start before either is awaited, so they run at the same time.
            val brandsAsync = async {
                ApiLauncher.launch { apiService.getBrands() }
            }
            val hotBrandsAsync = async {
                ApiLauncher.launch { apiService.getTopBrands() }
            }

            // The lists are cleared before awaiting, so observers may see them empty until
            // brandsResult posts; a failed request leaves its list empty.
            brands.clear()
            hotBrands.clear()
            val brandsResult = brandsAsync.await()
            val hotBrandsResult = hotBrandsAsync.await()
            if (brandsResult is Success)
                brands.addAll(brandsResult.data.toBrands())
            if (hotBrandsResult is Success)
                hotBrands.addAll(hotBrandsResult.data.brands)

            // Posts true even when both requests fail, so the flag means the load finished, not
            // that it succeeded.
            this@HomeViewModel.brandsResult.postValue(true)
        }
    }

    fun checkBatchCode(code: String) {
        launchUI(viewModelScope) {
            val result = ApiLauncher.launch {
                // With no brand selected the id sent is 0, and the result is not added to the
                // history.
                apiService.checkBatchCode(curBrand?.id ?: 0, code)
            }
            if (result is Success) {
                val data = result.data
                searchResult.postValue(data)
                curBrand?.let { SearchHistoryCache.cache(HistoryData(it, data)) }
            }
            if (result is Failure) {
                result.exception
                // A failure posts null, so observers of searchResult must handle null.
                searchResult.postValue(null)
            }

            // Fires after both success and failure.
            refreshHistory.postValue(true)
        }
    }

    fun getUser() {
        launchUI(viewModelScope) {
            val response = ApiLauncher.launch {
                apiService.getUser()
            }

            if (response is Success) {
                val data = response.data
                data.saveToCurrent()

                // App.did is set only while AppCache.appDid is nonempty, and appDid is then
                // cleared, so this runs once per stored value; a logged-out user gets an empty id.
                if (AppCache.appDid.isNotEmpty()) {
                    App.did = if (User.isLogin()) User.current?.deviceId ?: "" else ""
                    AppCache.appDid = ""
                }

                if (User.isVIP() && AppCache.usedDeviceId) {
                    // AppLifecycle.latestActivity() must return an activity for this cast to
                    // succeed.
                    LimitManager.shared(AppLifecycle.latestActivity() as Context)
                        .updateUserVipStatus()
                }
            }

            if (response is Failure) {
                response.exception
            }
        }
    }

    fun register(context: Activity?) {
        if (context == null)
            return

        mWxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        mWxPayApi?.registerApp("YOUR_WX_APP_ID")
    }

    fun purchase(context: Activity?) {
        // If the context is null and register was never called, the order is still created but the
        // request is never sent.
        if (mWxPayApi == null && context != null) {
            mWxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            mWxPayApi?.registerApp("YOUR_WX_APP_ID")
        }

        createWxPayProOrder()
    }

    private fun createWxPayProOrder() {
        launchUI {
            val response = ApiLauncher.launchCommon {
                apiService.onBuyMember(plan_id = "3")
            }

            if (response is Success)
                wxPayRequest(response.data.data)

            if (response is Failure)
                LogUtil.i("createWxPayProOrder", response.exception.message)
        }
    }

    /**
     * Each server field is copied into PayReq one to one; packageX fills packageValue.
     */
    private fun wxPayRequest(bean: PayOrderWxBean) {
        launchUI(viewModelScope) {
            val req = PayReq()
            req.appId = bean.appid
            req.partnerId = bean.partnerId
            req.prepayId = bean.prepayId
            req.packageValue = bean.packageX
            req.nonceStr = bean.nonceStr
            req.timeStamp = bean.timeStamp
            req.sign = bean.sign
            mWxPayApi?.sendReq(req)
        }
    }
}
