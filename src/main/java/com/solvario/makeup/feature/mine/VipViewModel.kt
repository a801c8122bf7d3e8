/*
 * Runs the membership purchase through WeChat Pay and loads user, price, product and ingredient
 * data. A purchase runs from purchase to createWxPayProOrder, which asks the server for an order
 * for the plan id, then to wxPayRequest, which copies that order into a PayReq for the WeChat
 * client. mWxPayApi is shared state that register or purchase must set from a non-null Activity
 * first. The Flow-returning loaders each emit one value, or null on failure, while
 * getIngredientData instead posts into LiveData read through getIngredientListData.
 */
package com.solvario.makeup.feature.mine

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI
import cn.basic.core.util.LogUtil
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.api.MakeupReq
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.feature.model.PayOrderWxBean
import com.solvario.makeup.feature.model.VipPriceBean
import com.solvario.makeup.model.ProductDetailData
import com.solvario.makeup.model.User
import com.solvario.makeup.model.ingredientsData
import com.solvario.makeup.model.saveToCurrent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VipViewModel : BaseVM() {
    /**
     * Stays null until an Activity is passed in; while null, wxPayRequest's safe call sends
     * nothing.
     */
    var mWxPayApi: IWXAPI? = null
    fun register(context: Activity?) {
        if (context != null) {
            mWxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            mWxPayApi?.registerApp("YOUR_WX_APP_ID")
        }
    }

    /**
     * 拉起微信支付
     */
    fun purchase(payId: Int, context: Activity?) {
        // Reuses a handle already made by register; with a null context and no handle, the order
        // is still created but never sent.
        if (mWxPayApi == null && context != null) {
            mWxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            mWxPayApi?.registerApp("YOUR_WX_APP_ID")
        }

        createWxPayProOrder(payId)
    }

    /**
     *  创建微信订单
     */
    private fun createWxPayProOrder(payId: Int) {
        launchUI {
            // launchCommon's success value wraps a response whose inner data field holds the
            // order.
            val result = ApiLauncher.launchCommon {
                apiService.onBuyMember(plan_id = payId.toString())
            }
            when (result) {
                is Success -> {
                    val orderResp: PayOrderWxBean = result.data.data
                    // Payment starts only on success; a failure is just logged.
                    wxPayRequest(orderResp)

                }
                is Failure -> {
                    LogUtil.i("createWxPayProOrder", result.exception.message)
                }
            }
        }
    }

    fun wxPayRequest(bean: PayOrderWxBean?) {
        launchUI(viewModelScope) {
            val req = PayReq()
            // Each field is copied from the server order; a null bean leaves every field null.
            req.appId = bean?.appid //开放平台appid
            req.partnerId = bean?.partnerId //商户号
            req.prepayId = bean?.prepayId //预付单号
            req.packageValue = bean?.packageX
            req.nonceStr = bean?.nonceStr //随机字符串
            req.timeStamp = bean?.timeStamp //时间戳
            req.sign = bean?.sign //签名
            mWxPayApi?.sendReq(req)

        }
    }

    fun getUser() {
        launchUI(viewModelScope) {
            val result = ApiLauncher.launch {
                apiService.getUser()
            }
            when (result) {
                is Success -> {
                    // Stores the fetched user as the current one; failure changes nothing.
                    result.data.saveToCurrent()
                }
                is Failure -> {
                    result.exception
                }
            }

        }
    }

    /**
     * 获取会员价格列表
     */
    suspend fun getVipMoneyData(): Flow<ArrayList<VipPriceBean>?> {
        // The request runs only when the flow is collected, and again on each collection.
        return flow {
            val result = ApiLauncher.launchCommon {
                apiService.onGetVIPMoney()
            }
            when (result) {
                is Success -> {
                    emit(result.data.data)
                }
                is Failure -> {
                    // Null tells the collector the request failed.
                    emit(null)
                }
            }
        }

    }

    /**
     * 用户信息
     */
    suspend fun getUserData(): Flow<User?> {
        return flow {
            val result = ApiLauncher.launchCommon {
                apiService.getUser()
            }
            when (result) {
                is Success -> {
                    emit(result.data.data)
                }
                is Failure -> {
                    emit(null)
                }
            }
        }

    }

    /**
     * Written only by getIngredientData, and handed out as mutable to callers.
     */
    private val ingredientListData = MutableLiveData<ingredientsData>()
    fun getIngredientListData(): MutableLiveData<ingredientsData> {
        return ingredientListData
    }

    suspend fun getProductData(mId: Int): Flow<ProductDetailData?> {
        return flow {

            val req = ApiLauncher.launch {
                apiService.onGetIngredientProducts(
                    "https://service.example/ingredients/products/${mId}"
                )
            }
            when (req) {
                is Success -> {
                    // Emits req.data as is, since launch here returns the model directly rather
                    // than a wrapper.
                    emit(req.data)
                }
                is Failure -> {
                    emit(null)
                }
            }
        }

    }

    fun getIngredientData(mId: Int) {
        viewModelScope.launch {
            val req = ApiLauncher.launch {
                MakeupReq.get().service.onGetIngredient(
                    "https://service.example/ingredients/${mId}"
                )
            }
            when (req) {
                is Success -> {
                    // Only success updates the LiveData, so a failure leaves the last value in
                    // place.
                    ingredientListData.postValue(req.data)
                }
            }
        }
    }
}
