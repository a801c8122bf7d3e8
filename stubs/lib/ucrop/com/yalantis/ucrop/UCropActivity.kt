// Stand-in for uCrop's UCrop and UCropActivity (com.yalantis.ucrop): the served 2.2.0 is built on
// the old support library and does not run on AndroidX. Only the members this project calls.
package com.yalantis.ucrop

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.InputStream

/**
 * Crops without a screen: centre-crops the source to the aspect ratio, scales it down to the
 * maximum size, writes it as JPEG to the destination and finishes with RESULT_OK and the output
 * URI, or with RESULT_CANCELED when the source cannot be read or the destination written.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val destination: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val written = try {
            source != null && destination != null && crop(source, destination)
        } catch (e: Exception) {
            false
        }
        if (written) {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(source: Uri, destination: Uri): Boolean {
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0f)
        val maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0)

        // Decode at the smallest power-of-two reduction that still covers the maximum size.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openInput(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val wanted = maxOf(maxWidth, maxHeight)
        var sample = 1
        if (wanted > 0) {
            while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= wanted) sample *= 2
        }
        val decoded = openInput(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return false

        val degrees = openInput(source)?.use {
            when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } ?: 0f
        val upright = if (degrees == 0f) decoded else Bitmap.createBitmap(
            decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(degrees) }, true
        )

        var cropWidth = upright.width
        var cropHeight = upright.height
        if (ratioX > 0f && ratioY > 0f) {
            val ratio = ratioX / ratioY
            if (cropWidth.toFloat() / cropHeight > ratio) {
                cropWidth = (cropHeight * ratio).toInt().coerceAtLeast(1)
            } else {
                cropHeight = (cropWidth / ratio).toInt().coerceAtLeast(1)
            }
        }
        var scale = 1f
        if (maxWidth > 0) scale = minOf(scale, maxWidth.toFloat() / cropWidth)
        if (maxHeight > 0) scale = minOf(scale, maxHeight.toFloat() / cropHeight)
        val result = Bitmap.createBitmap(
            upright,
            (upright.width - cropWidth) / 2,
            (upright.height - cropHeight) / 2,
            cropWidth,
            cropHeight,
            Matrix().apply { setScale(scale, scale) },
            true
        )

        val output = if (destination.scheme == ContentResolver.SCHEME_FILE) {
            File(destination.path!!).outputStream()
        } else {
            contentResolver.openOutputStream(destination) ?: return false
        }
        return output.use { result.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
    }

    private fun openInput(uri: Uri): InputStream? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path!!).inputStream()
        else contentResolver.openInputStream(uri)

    private companion object {
        const val QUALITY = 90
    }
}
