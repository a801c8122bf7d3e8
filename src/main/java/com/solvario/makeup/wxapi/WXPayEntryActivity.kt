/*
 * Receives WeChat's payment result: onCreate and onNewIntent pass the incoming intent to the
 * IWXAPI instance, which calls back onResp. For pay responses the error code picks one of three
 * paths: 0 posts PaymentSuccessEvent, then a confirm dialog finishes the screen and posts
 * ResultEvent; -2 shows a cancel toast and finishes; any other code posts PaymentErrorEvent, shows
 * a failure toast and finishes.
 */
package com.solvario.makeup.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.solvario.makeup.R
import com.solvario.makeup.feature.event.PaymentErrorEvent
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.feature.event.ResultEvent
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付结果回调页面
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler{
    /**
     * Set in onCreate and reused by onNewIntent, so later intents reach this same handler.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wx_pay_result)
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Dispatches the launching intent; the outcome arrives through onResp on this activity.
        api?.handleIntent(intent, this);
    }

    /**
     * 接收微信端发送的intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one instead of the launching
        // intent.
        setIntent(intent);
        api?.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {}


    /**
     * 当app向微信发送请求后，微信向app端返回结果，app端回调执行的方法
     */
    override fun onResp(resp: BaseResp) {
        Log.d("onResp,","" + " errCode = " + resp.errStr);
        Log.d("onResp","" + " errCode = " + resp.errCode);
        // Responses of other command types are ignored, and the screen stays open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Example: errCode 0 waits for the dialog button before finishing, -2 finishes at
            // once, and -1 falls to else.
            when(resp.errCode){
                0 -> {
                    /**
                     * 处理支付成功的逻辑
                     */
                    EventBus.getDefault().post(
                        PaymentSuccessEvent(
                            resp.errStr ?: "", resp.errCode.toString()
                        )
                    )
                    // 支付成功弹窗
                    XPopup.Builder(this).asConfirm("提示","支付成功","","确定",{
                        // 关闭当前窗口
                        finish()
                        // 发送结果信息
                        EventBus.getDefault().post(ResultEvent())
                    },{},true).show()
                }
                -2 -> {
                    // 支付取消的逻辑
                    Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show()
                    finish()
                }
                else -> {
                    /**
                     * 支付其他错误的逻辑
                     */
                    EventBus.getDefault().post(
                        PaymentErrorEvent(
                            resp.errStr ?: "", resp.errCode.toString()
                        )
                    )
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}
