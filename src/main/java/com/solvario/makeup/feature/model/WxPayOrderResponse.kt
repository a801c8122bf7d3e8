package com.solvario.makeup.feature.model

import com.google.gson.annotations.SerializedName

/**
 * 微信支付下单返回
 *
 */
data class WxPayOrderResponse(
    @SerializedName("pay_request")
    val payRequest: WxPayOrderBean? = WxPayOrderBean(),
    @SerializedName("success")
    val success: Boolean? = false
)
