/*
 * Wraps Luban image compression in one call that forwards Luban's start, success and error
 * callbacks to Kotlin lambdas. Each lambda defaults to a no-op, so callers pass only the ones they
 * need.
 */
package com.solvario.makeup.util

import android.content.Context

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object LubanUtil {
    fun compressImage(
        context: Context,
        imagePath: String,
        onStart: () -> Unit = {},
        onSuccess: (File?) -> Unit = {},
        error: (Throwable?) -> Unit = {}
    ) {
        Luban.with(context)
            .load(imagePath)
            .ignoreBy(100)
            .setCompressListener(object: OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                    onStart()
                }

                override fun onSuccess(file: File?) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    onSuccess(file)
                }

                override fun onError(e: Throwable?) {
                    // 当压缩过程出现问题时调用
                    error(e)
                }
            })
            .launch()
    }
}
