// Stand-in for Tencent X5 (com.tencent.smtt): the served SDK starts a downloader that contacts its
// maker's servers. Only the members this project calls, handed on to android.webkit.
package com.tencent.smtt.sdk

import android.graphics.Bitmap
import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

/**
 * A system WebView client whose callbacks take the X5 types: the system callbacks are passed on to
 * the overridable ones below.
 */
open class WebViewClient : android.webkit.WebViewClient() {

    open fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    open fun onPageFinished(view: WebView?, url: String?) {
    }

    final override fun shouldOverrideUrlLoading(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?
    ): Boolean {
        val x5Request = request?.let {
            object : WebResourceRequest {
                override val url: Uri? = it.url
            }
        }
        return shouldOverrideUrlLoading(view as? WebView, x5Request)
    }

    final override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
        onPageStarted(view as? WebView, url, favicon)
    }

    final override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        onPageFinished(view as? WebView, url)
    }
}
