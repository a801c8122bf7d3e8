package com.solvario.makeup.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.solvario.makeup.App
import java.io.File

object FileUtil {

    /** The app's own folder for picture work files. */
    val YCHAT_DIR: String
        get() = File(App.mContext.cacheDir, "ychat").path

    /**
     * The file path behind uri: file uris, media documents and media content uris. Null when the
     * uri names no local file.
     */
    fun getPathAbove19(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Media documents are "type:id", e.g. "image:42".
            val docId = DocumentsContract.getDocumentId(uri).split(":")
            val contentUri = when (docId.firstOrNull()) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> return null
            }
            val id = docId.getOrNull(1)?.toLongOrNull() ?: return null
            return queryDataColumn(context, ContentUris.withAppendedId(contentUri, id))
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            return queryDataColumn(context, uri)
        }
        return null
    }

    /** Deletes the files directly inside the folder at path (or the file at path). */
    fun deleteFiles(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            file.listFiles()?.filter { it.isFile }?.forEach { it.delete() }
        } else {
            file.delete()
        }
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri): String? {
        val column = MediaStore.MediaColumns.DATA
        return context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
        }
    }
}
