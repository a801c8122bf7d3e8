package com.solvario.makeup.ext

import android.os.SystemClock
import android.view.View
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Click listener; with an interval (ms), clicks closer together than that are ignored. Does
 * nothing on a null view (findViewById results).
 */
fun View?.click(interval: Long = 0L, action: () -> Unit) {
    this ?: return
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick < 0 || now - lastClick >= interval) {
            lastClick = now
            action()
        }
    }
}

/**
 * Click listener that ignores repeated clicks within interval ms, e.g. a double tap opening a
 * screen twice.
 */
fun View?.clickInterval(interval: Long = 1000L, action: () -> Unit) = click(interval, action)

fun View.gones() {
    visibility = View.GONE
}

fun View.visibles() {
    visibility = View.VISIBLE
}

fun visibles(vararg views: View) {
    views.forEach { it.visibles() }
}

/**
 * Percent-encodes this text for use as one URL path segment (spaces become %20).
 */
fun String.htmlValueEncode(): String = URLEncoder.encode(this, "UTF-8").replace("+", "%20")

/**
 * Lower-case hex MD5 of the UTF-8 bytes.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
