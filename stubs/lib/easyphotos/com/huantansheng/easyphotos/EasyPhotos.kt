// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served: only the members
// this project calls.
package com.huantansheng.easyphotos

import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File

/**
 * Takes one photo with the system camera, or picks one image with the system picker, and hands it
 * back as a file in the app's cache folder.
 */
class EasyPhotos private constructor(
    private val activity: FragmentActivity,
    private val camera: Boolean
) {
    private var authority = ""

    /** The FileProvider authority through which the camera app writes the photo. */
    fun setFileProviderAuthority(authority: String): EasyPhotos {
        this.authority = authority
        return this
    }

    fun start(callback: SelectCallback) {
        val fragment = PickFragment()
        fragment.camera = camera
        fragment.authority = authority
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
    }

    /** Headless fragment that runs one camera or picker request and then removes itself. */
    class PickFragment : Fragment() {
        var camera = false
        var authority = ""
        var callback: SelectCallback? = null
        private var photoFile: File? = null

        private val takePicture: ActivityResultLauncher<Uri> =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
                val file = photoFile
                finish(if (taken == true && file != null && file.length() > 0) file else null)
            }

        private val getContent: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                finish(uri?.let { copyToCache(it) })
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment restored after recreation has lost its callback, so it only asks once.
            if (savedInstanceState != null) return
            if (camera) {
                val file = File(File(requireContext().cacheDir, "camera").apply { mkdirs() },
                    "${System.currentTimeMillis()}.jpg")
                photoFile = file
                takePicture.launch(FileProvider.getUriForFile(requireContext(), authority, file))
            } else {
                getContent.launch("image/*")
            }
        }

        private fun copyToCache(uri: Uri): File? {
            val resolver = requireContext().contentResolver
            val extension = resolver.getType(uri)
                ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
            val dir = File(requireContext().cacheDir, "album").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}.$extension")
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file
        }

        private fun finish(file: File?) {
            if (file != null) {
                callback?.onResult(arrayListOf(Photo(file.absolutePath)), false)
            } else {
                callback?.onCancel()
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "EasyPhotos"

        /** The photo is taken at full size; [useWidth] (reading its size) has no effect here. */
        fun createCamera(activity: FragmentActivity, useWidth: Boolean): EasyPhotos =
            EasyPhotos(activity, camera = true)

        /**
         * The system picker shows no camera entry and needs no [imageEngine];
         * [isShowCamera] and [useWidth] have no effect here.
         */
        fun createAlbum(
            activity: FragmentActivity,
            isShowCamera: Boolean,
            useWidth: Boolean,
            imageEngine: ImageEngine
        ): EasyPhotos = EasyPhotos(activity, camera = false)
    }
}
