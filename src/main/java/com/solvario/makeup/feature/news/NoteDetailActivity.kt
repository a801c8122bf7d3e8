/*
 * Shows a single note's web page in a Tencent X5 WebView, with a back button that closes the
 * screen. start passes the page address in the "url" extra, and init reads it, configures the
 * WebView and loads it. The WebViewClient cancels navigation to any link containing "user/profile"
 * and shows the progress bar when a page starts. When a page finishes, it injects the script below
 * to hide the site's own chrome, then reveals the WebView and hides the progress bar half a second
 * later.
 */
package com.solvario.makeup.feature.news

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import cn.basic.core.ktx.view.gones
import cn.basic.core.ktx.view.visibles
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.databinding.ActivityNoteDetailBinding
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class NoteDetailActivity : BaseActivity<ActivityNoteDetailBinding>() {
    companion object {
        /**
         * Launches the screen through startActivityForResult with RESULT_OK as the request code,
         * and does nothing when activity is null.
         */
        fun start(activity: Activity?, url: String) {
            activity?.startActivityForResult(
                Intent(activity, NoteDetailActivity::class.java).apply {
                    putExtra("url", url)
                }, RESULT_OK
            )
        }
    }

    override fun bindingView(): ActivityNoteDetailBinding =
        ActivityNoteDetailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // A missing extra becomes an empty string, which is still handed to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
        // Settings and both clients are attached before loadUrl, so the first load already uses
        // them.
        binding.webView.setDefaultWebSettings()
        binding.webView.loadUrl(url)
    }

    private fun WebView.setDefaultWebSettings() {
        this.settings?.apply {
            mixedContentMode = 0
        }
        this.webViewClient = object : WebViewClient() {
            // Links to user profile pages are swallowed instead of being opened
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?
            ): Boolean {
                // A null request or URL counts as not a profile link, because the comparison with
                // true fails. Returning true cancels the navigation, and anything else goes to the
                // default handling.
                val isProfileLink = webResourceRequest?.url?.toString()?.contains("user/profile") == true
                return if(isProfileLink) true else super.shouldOverrideUrlLoading(
                    webView,
                    webResourceRequest
                )
            }

            override fun onPageStarted(
                webView: WebView?,
                url: String?,
                bitmap: Bitmap?
            ) {
                super.onPageStarted(webView, url, bitmap)
                // Runs on every page start and is hidden again only by the delayed block in
                // onPageFinished.
                binding.progressBar.visibles()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on each finished page with the result ignored, so every load appends
                // another copy of the style element.
                binding.webView.evaluateJavascript("javascript:" + script, null)
                // Give the injected style time to apply before revealing the page
                binding.webView.postDelayed({
                    binding.webView.visibles()
                    gones(binding.progressBar)
                }, 500)
            }
        }
        this.webChromeClient = WebChromeClient()
        // Applied after the clients are set and alongside the earlier mixedContentMode setting. It
        // enables JavaScript and DOM storage, which the injected script relies on, fixes the text
        // scale at 100 percent and hides the zoom controls.
        this.settings?.apply {
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            textZoom = 100
            allowFileAccess = true // 允许webview对文件的操作
            loadsImagesAutomatically = true // 加载图片
        }
    }

    // Injected after load to hide the page's navigation and extra elements
    val script = """
                        var style = document.createElement('style');
                        style.innerHTML = '.sgui-header.fixed { display: none; } .cube-z-bottom-bar.button-bottom-bar.bottom-bar { display: none; } .red-block { display: none; } #navbar, .recommends, .back, .crumbs, .sub-title, .show-more-card, .more-image-desc, .all-comment, .focus-btn, .sub-total-link, .reply-action, .likes, .related-notes, .keywords, .tags, .operation-block, .publish-date, .check-more, .mention { display: none !important; }';
                        document.head.appendChild(style);
                        document.getElementsByClassName("content")[0].removeAttribute("style")
                     """
}
