/*
 * Groups device and contact helpers: sharing the download link through the system chooser, reading
 * the Android ID, and opening a customer-service chat through the WeChat open SDK.
 */
package com.solvario.makeup.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object AppUtil {

    /**
     * Sent to the WeChat SDK by openWeChatCustomerService, which uses the app id to create the API
     * and the corp id and service URL in the chat request.
     */
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val WX_CORP_ID = "YOUR_WX_CORP_ID"
    private const val WX_SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    private const val DOWNLOAD_URL = "https://makeup.example/download"

    /** Lets the user share the app's download link through any app that takes text. */
    fun localShare(activity: Activity) {
        // The label comes from the manifest through the package manager, so it follows the app's
        // localized name.
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(Intent.EXTRA_TEXT, "$appName $DOWNLOAD_URL")
        }
        // The chooser lists every app that accepts plain text, with "分享到" as its title.
        activity.startActivity(Intent.createChooser(send, "分享到"))
    }

    /** The device's Android ID, empty when the system has none. */
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Opens the customer service chat in WeChat. */
    fun openWeChatCustomerService(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID)
        // Without WeChat installed, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        val req = WXOpenCustomerServiceChat.Req().apply {
            corpId = WX_CORP_ID
            url = WX_SERVICE_URL
        }
        api.sendReq(req)
    }
}
