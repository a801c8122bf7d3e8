package com.solvario.pod.ecommanager.ui

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object PodToast {

    /** A short toast in the middle of the screen. */
    fun toastCenter(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
