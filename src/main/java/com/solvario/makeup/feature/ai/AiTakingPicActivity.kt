/*
 * Runs a guided capture flow in which the user supplies one image for each part in a list passed
 * through the launching intent, either by shooting with the back camera or by picking from the
 * gallery and cropping. Each list item carries a chosen flag and an image path, and mPartData
 * holds the current item. Each stored image writes its path into the matching item, refreshes the
 * bottom adapter, swaps the shutter panel for the next panel and reopens the camera. Gallery picks
 * leave with request code 33, are forwarded to the crop screen with code 34, and land in the list
 * when that result returns. When the next action passes the last part, a dialog confirms and posts
 * the whole list as an event before the activity closes.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.ktx.dp2px
import cn.basic.core.ktx.view.gones
import cn.basic.core.util.LogUtil
import cn.basic.core.util.StatusBarUtil
import com.bumptech.glide.Glide
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityAiTakePicBinding
import com.solvario.makeup.databinding.DialogAiImgAddResultBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.clickInterval
import com.solvario.makeup.ext.visibles
import com.solvario.makeup.feature.ai.model.PartData
import com.solvario.makeup.feature.event.AiTakingPicEvent
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.util.FileUtil
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.util.load
import com.solvario.makeup.view.camera.CameraPreview
import com.solvario.makeup.view.camera.OverCameraView
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The AutoFocusCallback implementation only logs its arguments.
 */
class AiTakingPicActivity : BaseVMActivity<ActivityAiTakePicBinding, AiViewModel>(),
    Camera.AutoFocusCallback {

    //当前部位
    private var mPartData: PartData? = null
    //部位列表
    var mCameraList = arrayListOf<PartData>()
    //部位名称
    private var mPartName = ""
    /**
     * Rebuilt on every onInitViewData call and stacked above the camera preview inside flView.
     */
    private lateinit var mOverCameraView: OverCameraView
    /**
     * Null between onStop and the next onInitViewData; switchFlash dereferences it with !! inside
     * a try, so a null camera ends in the toast branch.
     */
    private var mCamera: Camera? = null
    //闪光灯控制
    private var isFlashing = false
    private var isFoucing = false
    // 用于记录拍照情况
    private var isTakePhoto = false
    //照片数据
    private lateinit var imageData: ByteArray
    /**
     * Built from mCameraList in setCameraPicAdapter; every change to the list here is followed by
     * notifyDataSetChanged so the tiles redraw.
     */
    private var mCameraPicAdapter: AiCameraPicAdapter? = null
    //模板名称
    private var mModelName = ""

    override fun bindingView(): ActivityAiTakePicBinding {
        return ActivityAiTakePicBinding.inflate(layoutInflater)
    }

    /**
     * The list extra is required and its !! throws if it is absent, while a missing name or model
     * name becomes the text null through toString.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, false)
        applySinking()
        mPartName = intent.getStringExtra("name").toString()
        mModelName = intent.getStringExtra("modelname").toString()
        mCameraList = intent.getParcelableArrayListExtra<PartData>("data")!!
        if (mCameraList.isNotEmpty()) {
            // Every chosen flag is cleared and set again only on items whose name equals
            // mPartName; if several items share that name the last one becomes mPartData, and if
            // none match, mPartData stays null and the title and sample are left unset.
            mCameraList.withIndex().forEach {
                it.value.isChoise = false
                if (it.value.partName == mPartName) {
                    mCameraList[it.index].isChoise = true
                    mPartData = mCameraList[it.index]
                    binding.tvImgTitle.text = mCameraList[it.index].partName
                    //判断底部选中
                    if (!mCameraList[it.index].partImg.isNullOrEmpty()) {
                        binding.flNext.visibles()
                        gones(binding.flCamera)
                    }
                    // The sample path is built from the model name and the part name, so model A
                    // and part lips give a path ending in A/lips.jpg.
                    val mPath =
                        "https://oss.sample-cdn.example/makeup/samplegraph/${mModelName}/${mPartName}.jpg"
                    binding.ivSample.load(mPath)
                }
            }
        }
        // Click handlers and the adapter are set up before the camera is opened.
        onClickView()
        setCameraPicAdapter()
        onInitViewData()
    }


    private fun onInitViewData() {
        // 选择指定摄像头创建Camera对象，这里打开后置摄像头
        mCamera?.release()
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
        val mCameraPreview = CameraPreview(this, mCamera)
        mOverCameraView = OverCameraView(this)
        // Clearing flView first makes the new preview and overlay replace the old ones; the
        // overlay is added second and sits on top.
        binding.flView.removeAllViews()
        binding.flView.addView(mCameraPreview)
        binding.flView.addView(mOverCameraView)
        // switchFlash toggles the flag, so it is flipped back first: true becomes false, then
        // switchFlash sets it to true again and applies torch mode to the new camera.
        if (isFlashing) {
            isFlashing = !isFlashing
            switchFlash()
        }
    }

    /**
     * Runs whenever the screen is hidden, including while the picker or crop screen is open;
     * onRestart rebuilds the camera and views.
     */
    override fun onStop() {
        super.onStop()
        mCamera?.release()
        mCamera = null
        binding.flView.removeAllViews()

    }

    override fun onRestart() {
        super.onRestart()
        onInitViewData()
    }

    private fun setCameraPicAdapter() {
        mCameraPicAdapter =
            AiCameraPicAdapter(R.layout.ai_taking_pic_item, mCameraList)
        binding.rvPic.adapter = mCameraPicAdapter
        binding.rvPic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        //底部列表点击事件
        mCameraPicAdapter?.setOnItemClickListener { adapter, _, position ->
            val mData = adapter.getItem(position) as PartData
            mPartData = mData
            binding.tvImgTitle.text = mData.partName
            val mPath = "https://oss.sample-cdn.example/makeup/samplegraph/${mModelName}/${mData.partName}.jpg"
            binding.ivSample.load(mPath)
            mCameraPicAdapter!!.data.withIndex().forEach {
                mCameraPicAdapter!!.data[it.index].isChoise = it.value.id == mData.id
            }
            mCameraPicAdapter?.notifyDataSetChanged()
            if (!mData.partImg.isNullOrEmpty()) {
                binding.flNext.visibles()
                gones(binding.flCamera)
            } else {
                binding.flCamera.visibles()
                gones(binding.flNext)
            }
        }
    }

    private fun onClickView() {
        //返回
        binding.ivBack.click { finish() }
        //闪光灯
        binding.ivFlash.click { switchFlash() }
        //确认按钮
        binding.llNext.click {
            for (item in mCameraList.withIndex()) {
                if (item.value.partName == mPartData?.partName) {
                    // With three parts and the third current, index 2 plus 1 equals size 3, so the
                    // dialog branch runs.
                    if ((item.index + 1) >= mCameraList.size) {
                        if (isFlashing) switchFlash()
                        onShowDialog()
                        break
                    } else {
                        // For parts A, B and C with B filled and A current: the first pass moves
                        // to B, B has an image so the loop goes on, the next pass matches B by
                        // name and moves to C, which loads its sample and stops; if the skip
                        // reaches a filled last part, the dialog opens.
                        mCameraList[item.index].isChoise = false
                        mCameraList[item.index + 1].isChoise = true
                        mPartData = mCameraList[item.index + 1]
                        binding.tvImgTitle.text = mCameraList[item.index + 1].partName
                        if (!mCameraList[item.index + 1].partImg.isNullOrEmpty()) {
                            binding.flNext.visibles()
                            gones(binding.flCamera)
                        } else {
                            gones(binding.flNext)
                            binding.flCamera.visibles()
                        }
                        binding.rvPic.scrollToPosition(item.index + 1)
                        mCameraPicAdapter?.notifyDataSetChanged()
                        // 下一部位已有图片时继续向后查找
                        if (mPartData?.partImg.isNullOrEmpty()) {
                            val mPath =
                                "https://oss.sample-cdn.example/makeup/samplegraph/${mModelName}/${mPartData?.partName}.jpg"
                            binding.ivSample.load(mPath)
                            break
                        }
                    }
                }
            }

        }
        //重置按钮
        binding.llReset.click {
            // Only the first part whose name matches the current one loses its image path, and the
            // shutter panel returns; nothing here deletes the stored file.
            for (item in mCameraList.withIndex()) {
                if (item.value.partName == mPartData?.partName) {
                    mCameraList[item.index].partImg = ""
                    gones(binding.flNext)
                    binding.flCamera.visibles()
                    break
                }
            }
            mCameraPicAdapter?.notifyDataSetChanged()
        }
        //拍照按钮
        binding.ivCamera.clickInterval {
            takePhoto()
        }
        //相册选图，请求码33
        binding.ivChoise.click {
            onChoisePickerData(33)
        }
    }


    /**
     * Cancelling or touching outside only dismisses; confirming also posts the full list,
     * including parts still without images.
     */
    private fun onShowDialog() {
        val mBinding = DialogAiImgAddResultBinding.inflate(LayoutInflater.from(this))
        val mDialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(this.dp2px(184f))
            .setGravity(Gravity.CENTER)
            .build(mBinding.root)

        mDialog.setOnDismissListener {

        }

        mBinding.tvCancle.click {
            mDialog.dismiss()
        }

        mBinding.tvOk.click {
            mDialog.dismiss()
            EventUtil.post(AiTakingPicEvent(mCameraList))
            // finish runs 100 ms after the post, and the coroutine is cancelled if the lifecycle
            // is destroyed before then.
            lifecycleScope.launch {
                delay(100)
                finish()
            }

        }

    }


    private fun onChoisePickerData(requestCode: Int) {
        MXImagePicker.setDebug(false)
        // Paths that exist as local files load as files, paths starting with http load as URLs,
        // and anything else is parsed as a content URI.
        MXImagePicker.registerImageLoader { item, imageView ->
            if (File(item.path).exists())
                Glide.with(imageView).load(File(item.path))
                    .placeholder(R.drawable.ic_search_result_empty_logo)
                    .into(imageView)
            else if (item.path.startsWith("http"))
                Glide.with(imageView).load(item.path)
                    .placeholder(R.drawable.ic_search_result_empty_logo)
                    .into(imageView)
            else
                Glide.with(imageView).load(Uri.parse(item.path))
                    .placeholder(R.drawable.ic_search_result_empty_logo)
                    .into(imageView)

        }

        //注册集成图库Activity回调
        MXImagePicker.registerActivityCallback { activity: AppCompatActivity ->
            ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                .statusBarColorInt(activity.resources.getColor(R.color.white))
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init()
        }

        // The picker allows one image and offers its own camera option.
        val imageIntent = MXPickerBuilder()
            //选择图片最大值
            .setMaxSize(1)
            //是否开启拍照功能
            .setCameraEnable(true)
            .createIntent(this)
        // The result comes back to onActivityResult under the given code, 33 in this screen.
        startActivityForResult(imageIntent, requestCode)

    }


    private fun switchFlash() {
        // The flag and icon change before the camera update, so if setting the parameters throws,
        // the toast shows while the flag and icon stay switched.
        isFlashing = !isFlashing
        binding.ivFlash.setImageResource(if (isFlashing) R.drawable.ic_ai_camera_flash_on else R.drawable.ic_ai_camera_flash_off)
        try {
            with(mCamera!!.parameters) {
                // Torch mode keeps the light on continuously rather than firing only for the shot.
                flashMode = if (isFlashing) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                mCamera!!.parameters = this
            }
        } catch (e: Exception) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show()
        }
    }

    //拍照 data存储照片二进制数据
    private fun takePhoto() {
        isTakePhoto = true
        // Only the JPEG slot of takePicture gets a callback, so data holds JPEG bytes; the preview
        // stops after a shot, and savePhoto restarts it through onInitViewData.
        mCamera?.takePicture(null, null, null, { data, _ ->
            //保存拍照文件
            imageData = data
            savePhoto()
        })
    }

    //保存拍照文件
    private fun savePhoto() {
        // The name stops at seconds, so two shots in the same second share one name.
        val mPhotoName = "${DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA))}.jpg"
        // The photo goes to the app's private files directory, and mkdirs only covers the case
        // where it is absent.
        val mPath: String = applicationContext.filesDir.absolutePath
        val parent = File(mPath)
        if (!parent.exists()){
            parent.mkdirs()
        }
        val path = "${mPath}/${mPhotoName}"
        val file = File(path)
        val fos: FileOutputStream
        // If the stream cannot be opened, the method returns without updating the list or
        // reopening the camera.
        try {
            fos = FileOutputStream(file)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            fos.write(imageData)
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        } finally {
            // This block runs whether or not the write succeeded and rebuilds the preview; a failed
            // write deleted the file, so its path is not recorded.
            try {
                fos.close()
                if (path.isNotEmpty()){
                    for (item in mCameraList.withIndex()) {
                        // Matching is by id and also requires the file to exist after the write.
                        if (item.value.id == mPartData?.id && file.exists()){
                            mCameraList[item.index].partImg = path
                            binding.flNext.visibles()
                            gones(binding.flCamera)
                            break
                        }
                    }
                    mCameraPicAdapter?.notifyDataSetChanged()
                    onInitViewData()
                }
            } catch (e: IOException) {
                // RESULT_FIRST_USER is set only when closing or updating the list throws an IOException.
                setResult(RESULT_FIRST_USER)
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the picker and the crop screen are ignored before
        // routing by request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            //相册选图
            33 -> {
                val result = MXPickerBuilder.getPickerResult(data)
                // Only the first picked path is cropped; an empty result does nothing.
                if (result.isNotEmpty()) {
                    cutWithUCrop(result[0])
                }
            }
            //裁切结果
            34 -> {
                // The crop output URI is resolved to a file path, and the !! calls throw if either
                // the output or the path is missing.
                val result = UCrop.getOutput(data!!)!!
                val path = FileUtil.getPathAbove19(this, result)!!
                if (path.isNotEmpty()){
                    for (item in mCameraList.withIndex()) {
                        // Same update as in savePhoto, but matched by id alone with no check that
                        // the file exists.
                        if (item.value.id == mPartData?.id){
                            mCameraList[item.index].partImg = path
                            binding.flNext.visibles()
                            gones(binding.flCamera)
                            break
                        }
                    }
                    mCameraPicAdapter?.notifyDataSetChanged()
                    onInitViewData()
                }
            }
        }
    }


    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean = true) {
        // With fromCover true, the only mode used here, the frame is screen width by dp2px(435f);
        // with false it is screen width by screen height, and the same values also cap the output
        // size.
        val height = if (fromCover) {
            this.dp2px(435f).toFloat()
        } else {
            this.resources.displayMetrics.heightPixels.toFloat()
        }
        val width = if (fromCover) {
            this.resources.displayMetrics.widthPixels.toFloat()
        } else {
            this.resources.displayMetrics.widthPixels.toFloat()
        }
        // Ensures FileUtil.YCHAT_DIR and the cache directory exist; File.mkdir creates only the
        // last path segment, and its result is just logged.
        var file = File(FileUtil.YCHAT_DIR)
        if (!file.exists()) {
            val res: Boolean = file.mkdir()
            LogUtil.i("res: $res")
        }
        file = File("${cacheDir.absolutePath}/")
        if (!file.exists()) {
            val res: Boolean = file.mkdir()
            LogUtil.i("res: $res")
        }
        // Only the full-screen mode empties the cache directory before cropping.
        if (!fromCover) {
            FileUtil.deleteFiles("${cacheDir.absolutePath}/")
        }
        //裁切后图片地址
        val outPutFilePath = "${cacheDir.absolutePath}/" + System.currentTimeMillis() + ".jpg"
        // A missing source file shows a toast and skips the crop.
        if (! File(sourceFilePath).exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // The frame is locked to the width:height ratio, the bottom controls are hidden, and the
        // result returns to onActivityResult with code 34.
        UCrop.of(Uri.fromFile(File(sourceFilePath)),
            Uri.fromFile(File(outPutFilePath)))
            .withOptions(options)
            .withAspectRatio(width, height)
            .withMaxResultSize(width.toInt(), height.toInt())
            .start(this, 34)
    }

    override fun onAutoFocus(p0: Boolean, p1: Camera?) {
        Log.v("ddddd","p0 =$p0   p1=$p1")
    }

    override fun getViewModelClass(): Class<AiViewModel> = AiViewModel::class.java

    companion object {
        fun start(activity: Activity?, partName: String, mPart: ArrayList<PartData>,modelName: String) {
            activity?.let {
                val intent = Intent(it, AiTakingPicActivity::class.java)
                intent.putExtra("data", mPart as Serializable)
                intent.putExtra("name", partName)
                intent.putExtra("modelname", modelName)
                // A negative request code means, by the platform's rule, that no result is
                // delivered back to the launching activity.
                it.startActivityForResult(intent, -1)
            }
        }
    }
}
