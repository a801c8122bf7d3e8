/*
 * Loads AI identification records, brand and product lists, a limit-count config file and the
 * current user, and runs the WeChat membership payment. getAIIdentifies writes its result into the
 * shared uiState, while the other loaders return cold flows that run their request only when
 * collected and emit the data on Success or null on Failure. For payment, register or purchase
 * creates and registers the IWXAPI kept in mWxPayApi, purchase then asks the server for an order,
 * and wxPayRequest turns that order into a PayReq sent through the same mWxPayApi.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import androidx.lifecycle.viewModelScope
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI
import cn.basic.core.util.LogUtil
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.Identifys
import com.solvario.makeup.feature.ai.model.JsonData
import com.solvario.makeup.feature.model.BrandHotResponse
import com.solvario.makeup.feature.model.PayOrderWxBean
import com.solvario.makeup.model.Product
import com.solvario.makeup.model.saveToCurrent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiViewModel : BaseVM() {

    /**
     * Only getAIIdentifies writes this state, and screens read it through the read-only uiState
     * view.
     */
    private val _uiState = MutableStateFlow(AiUIState())
    val uiState: StateFlow<AiUIState> = _uiState

    /**
     * Shared by register, purchase and wxPayRequest, so it must be set before a payment request
     * can reach WeChat.
     */
    var mWxPayApi: IWXAPI? = null

    /**
     * 获取AI识别记录
     */
    fun getAIIdentifies() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            val response = ApiLauncher.launch {
                apiService.getAIIdentifies()
            }
            if (response is Success) {
                // update replaces only identifys and keeps every other field of the state; it
                // stores response.data whole, while getMainAIIdentifies emits the inner data.
                _uiState.update { state ->
                    state.copy(identifys = response.data)
                }
            }
            if (response is Failure) {
                response.exception
            }
        }
    }

    /**
     * 获取AI 识别记录
     */
    suspend fun getMainAIIdentifies(): Flow<Identifys?> {
        // Each collection of this cold flow sends a new request, and a Failure reaches the
        // collector as null rather than as an exception.
        return flow {
            val response = ApiLauncher.launchCommon {
                apiService.getAIIdentifies()
            }
            if (response is Success) {
                emit(response.data.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    /**
     * 查看品牌列表
     */
    suspend fun getAIIdentifiesBrand(): Flow<BrandHotResponse?> {
        return flow {
            val response = ApiLauncher.launchCommon {
                apiService.getAIIdentifiesBrand()
            }
            if (response is Success) {
                emit(response.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    /**
     * 查看商品列表
     */
    suspend fun getAiProductList(id: Int): Flow<List<Product>?> {
        return flow {
            val response = ApiLauncher.launchCommon {
                apiService.getAiProductList(id)
            }
            if (response is Success) {
                emit(response.data.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    /**
     * 删除识别历史记录
     */
    suspend fun onAiIdentifyDelete(id: Int): Flow<AIIdentify?> {
        return flow {
            val response = ApiLauncher.launchCommon {
                apiService.aiIdentifyDelete(id = id)
            }
            if (response is Success) {
                emit(response.data.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    /**
     * 识别历史记录
     */
    suspend fun getAiIdentify(id: Int): Flow<AIIdentify?> {
        return flow {
            val response = ApiLauncher.launchCommon {
                // The id is appended to a full request address, so id 42 makes the path end in
                // /identify/42.
                apiService.getAiIdentify("https://api.example/api/v1/identify/$id")
            }
            if (response is Success) {
                emit(response.data.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    /**
     * 获取AI识别的限制次数配置文件
     */
    suspend fun getAiLimitCounts(): Flow<JsonData?> {
        return flow {
            val response = ApiLauncher.launchCommon {
                // The config file is fetched from a fixed address instead of a service-relative
                // path.
                apiService.getLimitCountJson("https://storage.example/files/config.json")
            }
            if (response is Success) {
                emit(response.data)
            }
            if (response is Failure) {
                emit(null)
            }
        }
    }

    //region =====================================================开通/续费会员========================================================
    /**
     * wx参数（注册）
     */
    fun register(context: Activity?) {
        // A null activity leaves mWxPayApi as it was.
        context?.let {
            mWxPayApi = WXAPIFactory.createWXAPI(it, "YOUR_WX_APP_ID")
            mWxPayApi?.registerApp("YOUR_WX_APP_ID")
        }
    }

    /**
     * 购买套餐
     */
    fun purchase(payId: Int, context: Activity?) {
        // The API is created here only when register has not already done so; the order request
        // below runs either way.
        if (mWxPayApi == null && context != null) {
            mWxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            mWxPayApi?.registerApp("YOUR_WX_APP_ID")
        }
        createWxPayProOrder(payId)
    }

    /**
     * 微信支付 创建预编辑
     */
    private fun createWxPayProOrder(payId: Int) {
        launchUI {
            val response = ApiLauncher.launchCommon {
                // The plan id is sent as a string, so payId 3 goes out as "3".
                apiService.onBuyMember(plan_id = payId.toString())
            }
            if (response is Success) {
                // The order returned by the server carries the signed fields that wxPayRequest
                // copies into the payment request.
                wxPayRequest(response.data.data)
            }
            if (response is Failure) {
                // On failure the error is only logged and no payment request is sent.
                LogUtil.i("createWxPayProOrder", response.exception.message)
            }
        }
    }

    /**
     * 微信拉起支付
     */
    fun wxPayRequest(bean: PayOrderWxBean?) {
        // A null bean produces a PayReq whose fields are all null, because every field is read
        // through a safe call.
        launchUI(viewModelScope) {
            val request = PayReq()
            request.appId = bean?.appid
            request.partnerId = bean?.partnerId
            request.prepayId = bean?.prepayId
            // The order's packageX field fills PayReq.packageValue.
            request.packageValue = bean?.packageX
            request.nonceStr = bean?.nonceStr
            request.timeStamp = bean?.timeStamp
            request.sign = bean?.sign
            // If mWxPayApi was never created, the safe call skips sending and nothing else
            // happens.
            mWxPayApi?.sendReq(request)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUser() {
        launchUI(viewModelScope) {
            val response = ApiLauncher.launch {
                apiService.getUser()
            }
            if (response is Success) {
                // The fetched user is stored as the current user through saveToCurrent.
                response.data.saveToCurrent()
            }
            if (response is Failure) {
                response.exception
            }
        }
    }
}
