package com.solvario.makeup.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.solvario.makeup.databinding.DialogToastViewBinding
import com.solvario.makeup.databinding.DialogToastViewGrayBinding

object ToastUtil {

    /** Distance of the top toast from the top of the window, in dp. */
    private const val TOP_OFFSET_DP = 64

    fun showToast(context: Context?, message: String) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, @StringRes resId: Int) {
        context ?: return
        showToast(context, context.getString(resId))
    }

    /** A toast in the app's own style near the top of the window. */
    fun showTopToast(context: Context?, message: String) {
        context ?: return
        val binding = DialogToastViewBinding.inflate(LayoutInflater.from(context))
        binding.tvToastContent.text = message
        val offset = (TOP_OFFSET_DP * context.resources.displayMetrics.density).toInt()
        show(context, binding.root, Gravity.TOP or Gravity.CENTER_HORIZONTAL, offset)
    }

    /** A toast in the gray style placed by gravity (e.g. Gravity.CENTER). */
    fun showCustomCenterToast(context: Context?, message: String, gravity: Int) {
        context ?: return
        val binding = DialogToastViewGrayBinding.inflate(LayoutInflater.from(context))
        binding.tvToastContent.text = message
        show(context, binding.root, gravity, 0)
    }

    @Suppress("DEPRECATION")
    private fun show(context: Context, view: View, gravity: Int, yOffset: Int) {
        Toast(context.applicationContext).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(gravity, 0, yOffset)
        }.show()
    }
}
