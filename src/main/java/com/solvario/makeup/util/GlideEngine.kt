/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so the picker can load photos, GIFs and
 * fixed-size bitmaps. The companion object creates one instance lazily with double-checked locking
 * and hands it out through getInstance; the private constructor keeps other code from creating
 * more.
 */
package com.solvario.makeup.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

class GlideEngine private constructor() : ImageEngine {

    /**
     * 加载图片到ImageView
     */
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())//渐变
            .into(imageView)
    }

    /**
     * 以静态图加载动图到ImageView
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap decodes only the first frame, so a GIF is shown as a still image.
        Glide.with(context)
            .asBitmap()
            .load(gifUri)
            .into(imageView)
    }

    /**
     * 加载动图到ImageView
     */
    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(gifUri)
            .transition(DrawableTransitionOptions.withCrossFade())//渐变
            .into(imageView)
    }

    /**
     * 同步获取指定尺寸的Bitmap
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit(...).get() blocks the calling thread until decoding finishes, and Glide throws if
        // it is called on the main thread.
        return Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(width, height)
            .get()
    }

    companion object {
        private var instance: GlideEngine? = null
            /**
             * The getter is renamed for the JVM so it does not clash with getInstance() below,
             * which has the same JVM signature.
             */
            @JvmName("lazyInstance") get() {
                if (field == null) {
                    synchronized(GlideEngine::class.java) {
                        if (field == null) {
                            field = GlideEngine()
                        }
                    }
                }
                return field
            }
       fun getInstance(): GlideEngine? = instance
    }
}
