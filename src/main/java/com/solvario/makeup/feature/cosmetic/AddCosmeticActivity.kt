/*
 * Collects a cosmetic's brand, name, photo, dates, opened-shelf-life months, reminder days and
 * alert time, and hands them to AddCosmeticVM for saving. All form state lives in the view model,
 * and the activity's pickers, chip rows and dialogs write into it and redraw from it. When the
 * activity is launched with an "item" extra, the form is first filled from that cosmetic.
 * Submitting runs validation in checked, then resolves a brand id, creating one from the typed
 * name through getBrandsIdData when needed. It then compresses a newly picked photo and calls
 * vm.submit. A success message posts a refresh event and closes the screen, while errors are only
 * shown as toasts.
 */
package com.solvario.makeup.feature.cosmetic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import cn.basic.core.ktx.dp2px
import cn.basic.core.util.StatusBarUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityAddCosmeticBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.dialog.ChooseBrandPopupDialog
import com.solvario.makeup.feature.dialog.PermissionDialog
import com.solvario.makeup.feature.dialog.ShelfLifeHelpDialog
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.RefreshCosmeticEvent
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.model.Cosmetic
import com.solvario.makeup.util.GlideEngine
import com.solvario.makeup.util.LubanUtil
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class AddCosmeticActivity: BaseVMActivity<ActivityAddCosmeticBinding, AddCosmeticVM>() {

    companion object{
        /**
         * init reads this extra back under the same "item" key with getParcelableExtra, which
         * switches the screen into edit mode; starting the activity without it gives an empty add
         * form.
         */
        fun startEdit(context: Context,cosmetic: Cosmetic){
            val intent = Intent(context,AddCosmeticActivity::class.java)
            intent.putExtra("item",cosmetic)
            context.startActivity(intent)
        }
    }

    /**
     * Built by initBrandsDialog on first use and then reused, so the brand dialog keeps the lists
     * it was created with.
     */
    private var brandsPopupView: BasePopupView? = null
    private var brandsDialog:ChooseBrandPopupDialog? = null

    val rxPermissions = RxPermissions(this)

    override fun bindingView(): ActivityAddCosmeticBinding {
       return ActivityAddCosmeticBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)
        applySinking()
        // Edit data is loaded before the month and reminder rows are drawn and before the alert
        // time text is set, so those calls show the edited cosmetic's values instead of the view
        // model defaults.
        if (intent?.extras?.containsKey("item") == true){
            vm.curCosmetic = intent.getParcelableExtra("item")
            initEditData()
        }
        // a brand name typed by hand no longer matches the selected brand
        binding.tvBrandName.doAfterTextChanged {
            if (it?.toString() != vm.curBrand?.name) {
                vm.curBrand = null
            }
        }
        initObserves()
        vm.getBrands()
        initMonthClick()
        initMonthState()
        initBeforeDaysClick()
        initBeforeDayState()
        binding.tvAlertTime.text = vm.alertDate
    }

    private fun initEditData(){
        if(vm.curCosmetic == null)return
        // This observer is registered before getBrands is called in init, so the saved brand id
        // is matched as soon as the list arrives.
        vm.brandsResult.observe(this){
            vm.curBrand = vm.brands.firstOrNull {
                it.id == vm.curCosmetic?.brandId
            }
        }

        binding.tvBrandName.setText(vm.curCosmetic?.brandName ?: "")
        binding.etCosmeticType.setText(vm.curCosmetic?.productName ?: "")

        // A cosmetic with no photo of its own shows its brand logo instead. The logo is passed
        // only to updateImage, so vm.imagePath stays empty, the image area still opens the picker,
        // and the logo is never compressed or submitted.
        vm.imagePath = vm.curCosmetic?.image ?: ""
        if(vm.imagePath.isEmpty()){
            updateImage(vm.curCosmetic?.brandLogo ?: "")
        }else{
            updateImage()
        }

        binding.etBatchCode.setText(vm.curCosmetic?.batchCode ?: "")

        vm.curCosmetic?.manufactureDate?.apply {
            binding.tvProductionDate.text = this
            vm.productionDate = this
        }

        vm.curCosmetic?.expireDate?.apply {
            binding.tvExpireDate.text = this
            vm.expireDate = this
        }

        // The elvis operator binds more loosely than ==, so this reads as isOpen ?: false, and a
        // missing flag means shelf life is not counted from opening.
        vm.byOpeningShelfLife = vm.curCosmetic?.isOpen ?: false == true
        binding.switchBtn.isChecked = vm.byOpeningShelfLife
        byOpeningShelfLifeMonth()

        if(vm.byOpeningShelfLife){
            val shelfMonthCount = vm.curCosmetic?.shelfMonthCount ?: 0
            if(shelfMonthCount != 0){
                // A stored count that is not in shelfLifeMonths keeps the default choice.
                vm.shelfLifeMonth = vm.shelfLifeMonths.indexOf(shelfMonthCount).coerceAtLeast(0)
            }

            vm.curCosmetic?.openDate?.apply {
                vm.openingDate = this
                binding.tvOpeningDate.text = this
            }
        }

        // "5" is used when the cosmetic has no stored reminder-day value.
        vm.editBeforeDays(vm.curCosmetic?.noticeBeforeDaysCount ?: "5")


        vm.curCosmetic?.noticeTime?.apply {
            binding.tvAlertTime.text = this
            vm.alertDate = this
        }
    }

    private fun initObserves() {
        // Success posts RefreshCosmeticEvent before finishing, so screens listening through
        // EventUtil can reload their lists.
        vm.successMessage.observe(this) {
            toast(it)
            EventUtil.post(RefreshCosmeticEvent())
            finish()
        }
        vm.errorMessage.observe(this) {
            toast(it)
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.rlBrand.click {
            showDialog()
        }

        binding.flChooseImg.click {
            // The picker only opens while no photo is stored; a chosen photo must be removed with
            // ivDelete first. Without both permissions, the explanation dialog runs first and then
            // requests camera and storage, and a denial ends silently.
            if(vm.imagePath.isEmpty()){
                if (hasPermissions()) {
                    chooseImage {
                        updateImage()
                    }
                }else{
                    PermissionDialog.show(this, "相机权限: 通过选择相册的照片和拍照的方式添加上传产品图片！\n存储权限:保存产品图片，方便你查看化妆品管理记录！") {
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                if (granted) {
                                    chooseImage {
                                        updateImage()
                                    }
                                }
                            }
                    }
                }
            }
        }

        // Clearing the path also hides a brand logo shown in edit mode, because updateImage is
        // called without a temporary path.
        binding.ivDelete.click {
            vm.imagePath = ""
            updateImage()
        }

        binding.tvProductionDate.click {
            initTimePicker(binding.tvProductionDate){
                vm.productionDate = it
            }
        }

        binding.tvExpireDate.click {
            initTimePicker(binding.tvExpireDate){
                vm.expireDate = it
            }
        }

        binding.tvOpeningDate.click {
            initTimePicker(binding.tvOpeningDate){
                vm.openingDate = it
            }
        }

        binding.tvOpeningShelfLifeLabel.click {
            shelfLifeHelp()
        }

        binding.tvAlertTime.click {
            // The flags follow the picker library's year, month, day, hour, minute, second order,
            // so only the hour and minute wheels show, matching the HH:mm format.
            initTimePicker(binding.tvAlertTime, booleanArrayOf(false,false,false,true,true,false),"HH:mm"){
                vm.alertDate = it
            }
        }

        // Toggling shows or hides the opening-date and month rows. An opening date already picked
        // stays in the view model, but checked only requires it while the switch is on.
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            vm.byOpeningShelfLife = isChecked
            byOpeningShelfLifeMonth()
        }


        binding.tvSubmit.click {
            clickSubmit()
        }
    }

    private fun clickSubmit() {
        // This can run twice for one tap: once from the button, and again from getBrandsIdData
        // after a new brand id arrives, each time passing through checked.
        checked {
            val brandName = binding.tvBrandName.text.toString()
            val productName = binding.etCosmeticType.text.toString()
            val batchCode = binding.etBatchCode.text.toString()

            // A null brand means nothing was picked or the text was edited after picking. The
            // typed name is wrapped with id 0, so the branch below sends it to getBrandsIdData.
            if(vm.curBrand == null){
                vm.curBrand = Brand(id = 0, name = brandName)
            }

            // A positive id is a known brand, and the form is saved now. A zero id first has the
            // brand created, which reenters this method with a positive id.
            if(vm.curBrand!!.id > 0){
                //编辑时，已上传了图片,不重复上传
                if(vm.imagePath.isEmpty()){
                    vm.submit(brandName,productName,batchCode)
                }else{
                    imageCompress(brandName,productName,batchCode)
                }
            }else {
                getBrandsIdData(brandName)
            }
        }
    }

    private fun imageCompress(name:String,cosmeticType:String,batchCode:String){
        // Only a non-null compressed file leads to a save; its path replaces vm.imagePath, so
        // submit sends the compressed file. A null result submits nothing and shows no message.
        LubanUtil.compressImage(this,vm.imagePath,onStart = {},
            onSuccess = { file->
                file?.let {
                    vm.imagePath = it.absolutePath
                    vm.submit(name, cosmeticType,batchCode)
                }
            })
    }

    /**
     * Checks run in a fixed order and stop at the first gap, showing that field's hint as the
     * toast. Product name and batch code are not required.
     */
    private fun checked(next: () -> Unit) {

        if(binding.tvBrandName.text.isNullOrEmpty()){
            toast(binding.tvBrandName.hint.toString())
            return
        }

        if(vm.productionDate.isEmpty()){
            toast(binding.tvProductionDate.hint.toString())
            return
        }

        if(vm.expireDate.isEmpty()){
            toast(binding.tvExpireDate.hint.toString())
            return
        }

        if(vm.byOpeningShelfLife){
            if (vm.openingDate.isEmpty()){
                toast(binding.tvOpeningDate.hint.toString())
                return
            }
        }
        // An unchanged stored photo path is cleared so that clickSubmit takes the no-upload
        // branch, and only a newly picked local path is compressed and sent. For example, editing
        // a cosmetic without touching its photo leaves vm.imagePath empty from here on.
        if(vm.imagePath == vm.curCosmetic?.image){
            vm.imagePath = ""
        }
        next()
    }

    /**
     * The order must line up with vm.shelfLifeMonths, because vm.shelfLifeMonth is a position in
     * this list and initEditData maps a stored month count to that same position.
     */
    private val openingMonths: ArrayList<TextView> by lazy {
        arrayListOf(
            binding.tvOpeningDateMonth3,
            binding.tvOpeningDateMonth6,
            binding.tvOpeningDateMonth12,
            binding.tvOpeningDateMonth18,
            binding.tvOpeningDateMonth24,
            binding.tvOpeningDateMonth36,
        )
    }

    /**
     * Single choice: a tap stores the tapped index and redraws every chip, so exactly the matching
     * one is selected.
     */
    private fun initMonthClick(){
        openingMonths.forEachIndexed { index, textView ->
            textView.click(500L){
                vm.shelfLifeMonth = index
                initMonthState()
            }
        }
    }

    private fun initMonthState(){
        openingMonths.forEachIndexed { index, textView ->
            textView.isSelected = index == vm.shelfLifeMonth
        }
    }

    /**
     * Positions match vm.reminderBeforeDay, which gives the day value each chip stands for.
     */
    private val beforeAlertDays: ArrayList<TextView> by lazy {
        arrayListOf(
            binding.tvpBeforeDay1,
            binding.tvpBeforeDay2,
            binding.tvpBeforeDay3,
            binding.tvpBeforeDay5,
            binding.tvpBeforeDay7,
            binding.tvpBeforeDay15
        )
    }

    /**
     * Multiple choice: each tap adds the chip's day to vm.beforeDays if it is absent and removes
     * it if it is present, so tapping twice restores the earlier state.
     */
    private fun initBeforeDaysClick(){
        beforeAlertDays.forEachIndexed { index, textView ->
            textView.click(500L){
                val day = vm.reminderBeforeDay[index]
                if(vm.beforeDays.contains(day)){
                    vm.beforeDays.remove(day)
                }else{
                    vm.beforeDays.add(day)
                }
                initBeforeDayState()
            }
        }
    }

    private fun initBeforeDayState(){
        beforeAlertDays.forEachIndexed { index, textView ->
            val day = vm.reminderBeforeDay[index]
            textView.isSelected = vm.beforeDays.contains(day)
        }
    }

    /**
     * A non-empty tempImagePath is shown without being stored, as initEditData does with the brand
     * logo; with no argument, the stored vm.imagePath decides. Either way, an empty path hides the
     * image and the delete button and shows the choose prompt.
     */
    private fun updateImage(tempImagePath:String = ""){

        val imagePath = tempImagePath.ifEmpty {
            vm.imagePath
        }

        val visible = imagePath.isNotEmpty()
        binding.ivImage.isVisible = visible
        binding.ivDelete.isVisible = visible
        binding.tvChooseImg.isVisible = !visible
        if (visible)binding.ivImage.load(imagePath,roundCorner = dp2px(10f))
    }

    private fun byOpeningShelfLifeMonth() {

        // The opening-date row and both month rows all follow the same switch state.
        binding.llOpenDate.isVisible = vm.byOpeningShelfLife

        binding.rlOpenShelfLifeMonthLabel.isVisible = vm.byOpeningShelfLife

        binding.clOpenShelfLifeMonth.isVisible = vm.byOpeningShelfLife
    }

    private fun shelfLifeHelp() {
        XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true)
            .asCustom(ShelfLifeHelpDialog(this))
            .show()
    }

    private fun initBrandsDialog(){
        // The dialog receives vm.brands and vm.hotBrands as they are at this moment.
        brandsDialog = ChooseBrandPopupDialog(this,vm.brands,vm.hotBrands)
        brandsDialog?.setOnSelectBrandListener(object :ChooseBrandPopupDialog.OnSelectBrandListener{
            override fun selectBrand(item: Brand?) {

                // A null item is recorded as the string "null", since toString is called on a
                // nullable name.
                Tracker.trackEvent("我的", "添加", "化妆品",
                    hashMapOf(Pair("brandName",item?.name.toString())))

                // The brand is set before the text. The text watcher then sees a matching name and
                // keeps curBrand.
                vm.curBrand = item

                item?.apply {
                    binding.tvBrandName.setText(name)
                }

            }
        })
        brandsPopupView = XPopup.Builder(this).borderRadius(10f).moveUpToKeyboard(false).enableDrag(true)
            .asCustom(brandsDialog!!)
    }

    private fun showDialog(){
        // Until the brand list has loaded, a tap only starts another fetch, and the user must tap
        // again. The dialog is built once, on the first tap after loading.
        if (vm.brandsResult.value != true){
            vm.getBrands()
            return
        }
        if(brandsPopupView == null){
            initBrandsDialog()
        }
        brandsPopupView?.show()
    }

    /**
     * Position 0 opens the camera and any other position opens the album. Only the first returned
     * photo's path is stored before callBack runs, and cancelling leaves vm.imagePath unchanged.
     * The authority string must match a FileProvider declared for this package.
     */
    fun chooseImage(callBack:() -> Unit){
        XPopup.Builder(this)
            .asBottomList("", arrayOf("拍照","从相册中选取")) { position, text ->
                when (position) {
                    0 -> {
                        EasyPhotos.createCamera(this, false)
                            .setFileProviderAuthority("${packageName}.fileprovider")
                            .start(object : SelectCallback() {
                                override fun onResult(
                                    photos: ArrayList<Photo>?,
                                    isOriginal: Boolean
                                ) {
                                    photos?.firstOrNull()?.path?.let {
                                        vm.imagePath = it
                                        callBack()
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                    else -> {
                        EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance()!!)
                            .setFileProviderAuthority("${packageName}.fileprovider")
                            .start(object : SelectCallback() {
                                override fun onResult(
                                    photos: ArrayList<Photo>?,
                                    isOriginal: Boolean
                                ) {
                                    photos?.firstOrNull()?.path?.let {
                                        vm.imagePath = it
                                        callBack()
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            }
            .show()
    }

    /**
     * Both camera and storage must already be granted; otherwise the image listener shows the
     * explanation dialog before requesting them.
     */
    private fun hasPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds a fresh bottom-sheet picker on each call. The default flags show only year, month and
     * day, formatted as yyyy-MM-dd. The listener formats the chosen Date through Joda-Time with
     * dateFormat and writes the text into the view handed to show at the end, which the library
     * returns as v. It passes the same string to callBack, so the label and the view model agree.
     */
    private fun initTimePicker(view: TextView,
                               type:BooleanArray = booleanArrayOf(true,true,true,false,false,false),
                               dateFormat:String = "yyyy-MM-dd",
                               callBack:(String) -> Unit
    ) {//Dialog 模式下，在底部弹出

        //时间选择器
        val pvTime: TimePickerView = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val formatted = DateTime(date).toString(dateFormat)
            (v as TextView).text = formatted

            callBack(formatted)
        })
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(type)
            .isDialog(true)
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()

        val mDialog = pvTime.dialog
        // The container is stretched to full width and anchored at the bottom. The dialog window
        // gets the slide animation and a light dim, so the picker appears as a bottom sheet.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params

        mDialog.window?.apply {

            setWindowAnimations(R.style.picker_view_slide_anim)

            setGravity(Gravity.BOTTOM)

            setDimAmount(0.3f)
        }
        pvTime.show(view)
    }

    fun getBrandsIdData(brandName:String){
        // Collection is tied to lifecycleScope and stops when the activity is destroyed. A created
        // brand becomes the current one and the form is submitted with its id.
        lifecycleScope.launch {
            vm.getBrandsIdData(brandName).collect{
                Log.i("getBrandsId_pic_cameraUri", "brandVM.picToken: ${vm.toString()}")
                // A null result, or an id that is not positive, ends here without saving and
                // without a message from this method.
                if (it != null && it.id > 0) {
                    vm.curBrand = Brand(id = it.id, name = brandName)
                    clickSubmit()
                }
            }
        }
    }

    override fun getViewModelClass(): Class<AddCosmeticVM> {
        return AddCosmeticVM::class.java
    }
}
