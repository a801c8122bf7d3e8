package com.solvario.pod.ecommanager.ktx

import android.view.View

/** Click listener; does nothing on a null view (findViewById results). */
fun View?.click(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

fun View.gones() {
    visibility = View.GONE
}

fun View.visibles() {
    visibility = View.VISIBLE
}
