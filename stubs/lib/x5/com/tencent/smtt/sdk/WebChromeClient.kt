// Stand-in for Tencent X5 (com.tencent.smtt): the served SDK starts a downloader that contacts its
// maker's servers. Only the members this project calls, handed on to android.webkit.
package com.tencent.smtt.sdk

/** The system chrome client under the X5 name. */
open class WebChromeClient : android.webkit.WebChromeClient()
