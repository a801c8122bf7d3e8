/*
 * Helpers for handing users off to shopping apps and the app store. toJDApp checks through
 * checkPackage that the target app is installed, and checkPackage opens the store listing when the
 * app is missing and needToStore is set. toMarket resolves a market intent before launching it, so
 * devices without a store handler reach the noMarket callback instead.
 */
package com.solvario.pod.ecommanager.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import cn.basic.core.util.LogUtil

import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter

object EcomUtil {
    fun toJDApp(context: Context, url:String) {
        // When the app is missing, checkPackage has already sent the user to the store, and no
        // page is opened.
        if (EcomUtil.checkPackage(context, "com.jingdong.app.mall", needToStore = true)) {
            val keplerAttachParameter = KeplerAttachParameter()
            KeplerApiManager.getWebViewService().openAppWebViewPage(
                context,
                url,
                keplerAttachParameter,
                OpenAppAction { i, s ->
                    LogUtil.e(">>>>> onStatus i: $i")
                    LogUtil.e(">>>>> onStatus s: $s")
                })
        }
    }

    fun toTBApp(context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW

        intent.setClassName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome")
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Scans every installed package for an exact name match; any exception during the lookup is
     * treated as not installed.
     */
    fun checkPackage(context: Context, packageName: String, needToStore: Boolean = false): Boolean {
        context?.let {
            val packageManager = it.packageManager
            if (packageManager != null) {
                try {
                    val packageInfos = packageManager.getInstalledPackages(0)
                    for (i in packageInfos.indices) {
                        val pn = packageInfos[i].packageName
                        if (pn.equals(packageName)) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        if (needToStore) {
            EcomUtil.toMarket(context, packageName)
        }
        return false
    }

    fun toMarket(ctx: Context, packageName: String, noMarket: () -> Unit = {}) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }

        // Launches only if at least one activity can handle the market URI; otherwise noMarket
        // runs, and by default it does nothing.
        val list: List<ResolveInfo> = ctx.packageManager.queryIntentActivities(goToMarket, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.size > 0) {
            ctx.startActivity(goToMarket)
        } else {
            noMarket()
        }
    }
}
