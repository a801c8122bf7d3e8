// Stand-in for Tencent X5 (com.tencent.smtt): the served SDK starts a downloader that contacts its
// maker's servers. Only the members this project calls, handed on to android.webkit.
package com.tencent.smtt.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Set-up of the X5 core. No core is fetched: pages always use the system WebView. */
object QbSdk {

    /** Told when set-up is done; the view is never the X5 core here. */
    interface PreInitCallback {
        fun onCoreInitFinished()

        fun onViewInitFinished(isX5Core: Boolean)
    }

    /** Settings for loading the X5 core, which is never loaded here. */
    fun initTbsSettings(settings: Map<String, Any>) {
    }

    fun initX5Environment(context: Context, callback: PreInitCallback?) {
        if (callback == null) return
        Handler(Looper.getMainLooper()).post {
            callback.onCoreInitFinished()
            callback.onViewInitFinished(false)
        }
    }
}
