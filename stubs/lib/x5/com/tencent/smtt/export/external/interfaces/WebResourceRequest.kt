// Stand-in for Tencent X5 (com.tencent.smtt): the served SDK starts a downloader that contacts its
// maker's servers. Only the members this project calls, handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces

import android.net.Uri

/** A request the page is about to make. */
interface WebResourceRequest {
    val url: Uri?
}
