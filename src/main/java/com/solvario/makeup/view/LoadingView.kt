/*
 * Puts a loading dialog behind the ILoading interface and builds it lazily from a layout inflated
 * once per instance. Cancel settings are kept in fields. Values set before show() apply when the
 * dialog is built, and values set later also reach a live dialog.
 */
package com.solvario.makeup.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.common.ILoading
import com.solvario.makeup.databinding.LayoutLoadingBinding

class LoadingView private constructor(
    private val context: Context
) : ILoading {
    private val loadingBinding = LayoutLoadingBinding.inflate(LayoutInflater.from(context))
    private var dialog: Dialog? = null
    private var cancelable = true
    private var canceledOnTouchOutside = true

    companion object {
        /**
         * Returns a new instance on every call; no instance is shared.
         */
        fun get(context: Context): LoadingView {
            return LoadingView(context)
        }
    }

    override fun show() {
        // The dialog is built once; calling show() again shows it again if it was cancelled.
        if (dialog == null) {
            dialog = DialogBuilder.get(context)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .setGravity(Gravity.CENTER)
                .setWidth(0f)
                .build(loadingBinding.root)
        } else {
            dialog?.show()
        }
    }

    /**
     * Clearing the reference makes the next show() build a fresh dialog with the current settings
     * instead of reshowing this one.
     */
    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    override fun isShowing(): Boolean {
        // False when no dialog has been built, or after dismiss().
        return dialog?.isShowing ?: false
    }

    override fun setMessage(message: String) {
        loadingBinding.tvLoading.text = message
    }

    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        dialog?.setCancelable(cancelable)
    }

    override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
