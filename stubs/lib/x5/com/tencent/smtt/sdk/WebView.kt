// Stand-in for Tencent X5 (com.tencent.smtt): the served SDK starts a downloader that contacts its
// maker's servers. Only the members this project calls, handed on to android.webkit.
package com.tencent.smtt.sdk

import android.content.Context
import android.util.AttributeSet

/** The system WebView under the X5 name, so layouts and bindings can name it. */
open class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.webkit.WebView(context, attrs)
