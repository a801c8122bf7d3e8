// Stand-in for MXImagePicker (com.mx.imgpicker), which is not served: only the members this
// project calls.
package com.mx.imgpicker.builder

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Builds the intent that opens the system image picker; [getPickerResult] turns its answer into
 * local file paths, copying picked content into the app's cache folder.
 */
class MXPickerBuilder {
    private var maxSize = 1

    fun setMaxSize(size: Int): MXPickerBuilder {
        maxSize = size
        return this
    }

    /** The system picker has no camera entry of its own, so this has no effect. */
    fun setCameraEnable(enable: Boolean): MXPickerBuilder = this

    fun createIntent(context: Context): Intent {
        appContext = context.applicationContext
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1)
    }

    companion object {
        // The application context, kept from createIntent for copying the picked content.
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /** Local paths of the picked images; empty when nothing was picked. */
        fun getPickerResult(data: Intent?): List<String> {
            val uris = mutableListOf<Uri>()
            val clip = data?.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
            } else {
                data?.data?.let { uris.add(it) }
            }
            return uris.mapNotNull { toPath(it) }
        }

        private fun toPath(uri: Uri): String? {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            val context = appContext ?: return null
            val dir = File(context.cacheDir, "picker").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}_${uri.lastPathSegment.hashCode()}.jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file.absolutePath
        }
    }
}
