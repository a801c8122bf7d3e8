/*
 * Shows a web page in a full-screen WebView, with the address and heading passed in as the "url"
 * and "title" intent extras by either start overload. init reads the extras, configures the
 * WebView and then loads the address. Links the page follows are loaded inside the same WebView.
 * Back moves through the WebView's history before it closes the screen, and onDestroy tears the
 * WebView down before the superclass runs.
 */
package com.solvario.makeup.feature.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import cn.basic.core.util.StatusBarUtil

import com.solvario.makeup.AppLifecycle
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.databinding.ActivityWebviewBinding
import com.solvario.makeup.ext.click

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        fun start(
            url: String,
            title: String,
            activity: Activity? = null,
            requestCode: Int = -1
        ) {
            // If no activity is passed, the one from AppLifecycle.latestActivity() is used; if
            // that is also null, the method returns without starting anything.
            val contextActivity = activity ?: AppLifecycle.latestActivity() ?: return
            Intent(contextActivity, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                // With the default request code -1 no result is delivered back to the caller.
                contextActivity.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Launching through the fragment sends any result to the fragment's onActivityResult
         * rather than to its host activity.
         */
        fun start(url: String, title: String, fragment: Fragment, requestCode: Int = -1) {
            Intent(fragment.context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                fragment.startActivityForResult(this, requestCode)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        // A missing url extra becomes an empty string, which is still passed to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title")
        // This must run before loadUrl so the settings and clients are in place for the first
        // page.
        initWebView()
        binding.webView.loadUrl(url)
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
    }

    /**
     * Enables JavaScript and DOM storage and lets scripts open windows. It turns off zoom and
     * scroll bars. The long-click listener returns true, which consumes the event so the WebView's
     * own long-press handling does not run.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() = binding.webView.run {
        this.settings.javaScriptEnabled = true
        this.settings.setSupportZoom(false)
        this.settings.builtInZoomControls = false
        this.settings.displayZoomControls = false
        this.settings.javaScriptCanOpenWindowsAutomatically = true
        this.settings.domStorageEnabled = true

        this.webChromeClient = WebChromeClient()

        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false

        this.requestFocus()
        this.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request URL is loaded as an empty string. The page is loaded here, so the
                // WebView is told not to load it again.
                if (view != null) {
                    view.loadUrl(request?.url?.toString() ?: "")
                }
                return true
            }

            override fun onPageFinished(view: WebView, urlValue: String) {
                super.onPageFinished(view, urlValue)
            }

            override fun onPageStarted(view: WebView, urlValue: String, favicon: Bitmap?) {
                super.onPageStarted(view, urlValue, favicon)
            }
        }
    }

    /**
     * Back first walks the WebView history. For example, after following two links, two back
     * presses return to the first page and a third closes the activity.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * removeAllViews and clearHistory are called before destroy because the WebView must not be
     * used after it is destroyed, and all of this happens before super.onDestroy.
     */
    override fun onDestroy() {
        binding.webView.apply {
            removeAllViews()
            clearHistory()
            destroy()
        }
        super.onDestroy()
    }

    /**
     * Supplies the layout binding that provides webView and ivBack.
     */
    override fun bindingView(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }
}
