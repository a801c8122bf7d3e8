// Stand-in for the JD Kepler SDK (com.kepler.jd), which is not served: a plain stand-in, no sign-in
// or shop service is contacted. Only the members this project calls.
package com.kepler.jd.login

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.sdk.bean.KeplerAttachParameter

object KeplerApiManager {
    // The status the shop SDK reports when its app is not installed.
    private const val STATUS_NO_APP = 3

    private val main = Handler(Looper.getMainLooper())

    /** Nothing is contacted: set-up always succeeds. */
    fun asyncInitSdk(
        application: Application?,
        appKey: String,
        keySecret: String,
        androidId: String,
        oaid: () -> String,
        listener: AsyncInitListener
    ) {
        main.post { listener.onSuccess() }
    }

    fun getWebViewService(): WebViewService = WebViewService

    /** Opens shop pages in the shop app, which this stand-in never reaches. */
    object WebViewService {
        /** Always reports that the shop app is not installed, with the page's [url]. */
        fun openAppWebViewPage(
            context: Context,
            url: String,
            parameter: KeplerAttachParameter,
            action: OpenAppAction
        ) {
            main.post { action.onStatus(STATUS_NO_APP, url) }
        }
    }
}
