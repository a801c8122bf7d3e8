/*
 * Shows one product's identification slots in a four-column grid, lets the user photograph each
 * part, runs an AI identify through AIManager, and then displays the score and status. The launch
 * extras decide the path in init. A positive id fetches an existing identify and redraws on each
 * emission through setProductStatueResultData, while a non-positive id builds empty slots from the
 * product's part names and prepares a new check. Photos come back as an AiTakingPicEvent, which
 * replaces the slot list and feeds bitmaps to AIManager's components by index. Submitting checks
 * VIP state and the daily limit before onCreateIdentify starts the check, and
 * aiIdentifyDidCompleted merges the results into the slots and fetches again.
 */
package com.solvario.makeup.feature.ai

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.ktx.dp2px
import cn.basic.core.ktx.view.gones
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.App
import com.solvario.makeup.R
import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.databinding.ActivityAiIndentificationCenterBinding
import com.solvario.makeup.databinding.DialogAiErrorBinding
import com.solvario.makeup.databinding.DialogAiHintBinding
import com.solvario.makeup.databinding.DialogAiIdentificationBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.ext.md5
import com.solvario.makeup.ext.visibles
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.AIIdentifyStatus
import com.solvario.makeup.feature.ai.model.Part
import com.solvario.makeup.feature.ai.model.PartData
import com.solvario.makeup.feature.ai.model.ProductComponent
import com.solvario.makeup.feature.dialog.PermissionDialog
import com.solvario.makeup.feature.event.AiIdentifCompletEvent
import com.solvario.makeup.feature.event.AiIdentifResultEvent
import com.solvario.makeup.feature.event.AiStartIdentifyEvent
import com.solvario.makeup.feature.event.AiTakingPicEvent
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.model.Product
import com.solvario.makeup.model.User
import com.solvario.makeup.util.ToastUtil
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load
import com.solvario.makeup.view.IngredientVipDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The aiIdentify* overrides are the AIManagerDelegate callbacks. initCheck hands this activity to
 * aIManager together with the identify, and EventBus registration in init is paired with the
 * unregister in onDestroy.
 */
class AiIdentificationCenterActivity :BaseVMActivity<ActivityAiIndentificationCenterBinding, AiViewModel>(), AIManagerDelegate {

    override fun bindingView() = ActivityAiIndentificationCenterBinding.inflate(layoutInflater)
    var mProduct:Product? = null
    /**
     * A positive value means an existing identify to fetch. It is overwritten with the identify's
     * id in init and after each completed check, so later fetches target that record.
     */
    var mId:Int = 0
    var mIndentAdapter:AiIdentificationCenterAdapter? = null
    private var componentsList: MutableList<ProductComponent>? = null
    private var mAIIdentify:AIIdentify? = null
    /**
     * Slot list behind the grid. It is mostly reassigned rather than mutated, so each reassignment
     * is followed by setNewData to hand the new list to the adapter.
     */
    private var mIndentList = mutableListOf<PartData>()
    /**
     * Collects the slots that have a photo. Submit only checks whether it is empty, so slots added
     * again by later events do not change its behaviour.
     */
    private var mIndentChoiseList = mutableListOf<PartData>()
    /**
     * While true, grid item taps are ignored. It is set for existing identifies and whenever a
     * check starts, and is never reset here.
     */
    private var isLoading = false
    private val rxPermissions = RxPermissions(this)
    var aIManager = AIManager()
    /**
     * Counts aiIdentifyDidLoadImages calls since the last completed check; setIndentUIData resets
     * it to 0.
     */
    private var loadNumber = 0
    private var mDefaultImgListSize = 0
    /**
     * Defaults to 1 and is replaced only by a positive server count. It is passed to
     * addLimitAICount each time a check is started.
     */
    var mAiLimitCount = 1
    override fun getViewModelClass(): Class<AiViewModel> {
        return AiViewModel::class.java
    }

    companion object {

        /**
         * A negative request code means no result is delivered back, so this acts like
         * startActivity. With id > 0, init fetches that identify without an aiIdentify extra, so
         * mAIIdentify stays null.
         */
        fun start(activity: Activity?, product: Product, id:Int) {
            activity?.let {
                val intent = Intent(it, AiIdentificationCenterActivity::class.java).apply {
                    putExtra("data", product)
                    putExtra("id", id)
                }
                activity.startActivityForResult(intent, -1)
            }
        }

        /**
         * Takes the product and id from the identify. With the default type 0, init prepares the
         * check again if the identify is not done.
         */
        fun start(activity: Activity?, aIIdentify: AIIdentify?) {
            activity?.let {
                val intent = Intent(it, AiIdentificationCenterActivity::class.java).apply {
                    putExtra("data", aIIdentify?.product)
                    putExtra("aiIdentify", aIIdentify)
                    putExtra("id", aIIdentify?.id)
                }
                activity.startActivityForResult(intent, -1)
            }
        }

        /**
         * Puts no product extra. With a non-zero type, init takes mProduct from the identify
         * instead.
         */
        fun start(activity: Activity?,components: ArrayList<ProductComponent>, aIIdentify: AIIdentify,type:Int) {
            activity?.let {
                val intent = Intent(it, AiIdentificationCenterActivity::class.java).apply {
                    putExtra("components", components)
                    putExtra("id", aIIdentify.id)
                    putExtra("aiIdentify", aIIdentify)
                    putExtra("type", type)
                }
                activity.startActivityForResult(intent, -1)
            }
        }
    }

    /**
     * Extras are read before branching on mId. For an existing identify, setAdapter(1) only
     * attaches the still-empty list, and the fetch fills it. For a new one, slots are built from
     * the product's part names and a check is prepared from the main identify list.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)
        EventBus.getDefault().register(this)
        applySinking()
        mProduct = intent.getParcelableExtra("data")
        mId = intent.getIntExtra("id",0)
        val type = intent.getIntExtra("type",0)
        mAIIdentify = intent.getParcelableExtra("aiIdentify")
        componentsList = intent.getParcelableArrayListExtra("components")
        if(mId>0){
            isLoading = true
            setAdapter(1)
            if(type ==0){
                // Because mAIIdentify?.apply does nothing on null, the check is prepared only when
                // an aiIdentify extra with a non-zero id and a status other than done was passed.
                // mId then follows that identify's id.
                if(mAIIdentify ==null || mAIIdentify?.id != 0){
                    if(mAIIdentify?.identifyStatus != AIIdentifyStatus.done){
                        mAIIdentify?.apply {
                            mId = id
                            initCheck(this)
                        }
                    }
                }
                getIndentifivatonListData()
            }else{
                mProduct = mAIIdentify?.product
                getIndentifivatonListData()
            }
        }else{
            getAiProductLists()
            setProductData()
            setAdapter()
        }
        // Cleared here and set in onDestroy. setIndentUIData reads it to tell whether a result
        // arrives after this screen has closed.
        App.isBreakIndentify = false
        onClickView()
        getAiLimitCount()
        Tracker.trackEvent("鉴定中心", "显示")
    }

    override fun onResume() {
        super.onResume()
        // The VIP badge is refreshed on every resume, so a change to User.isVIP made while the
        // screen was away shows on return.
        if(!User.isVIP()){
            visibles(binding.ivVip)
        }else{
            gones(binding.ivVip)
        }
    }

    /**
     * A null, zero or negative count keeps the previous mAiLimitCount.
     */
    private fun getAiLimitCount() {
        lifecycleScope.launch {
            getVM().getAiLimitCounts().collect { it ->
                it?.apply {
                    identidy_count?.apply {
                        if(this >0){
                            mAiLimitCount = this
                        }
                    }
                }

                Log.v("AiIdentify","mLimitCount=${it?.identidy_count}")
            }
        }
    }

    /**
     * Each emission redraws the header, status and slots, so repeated emissions keep the screen in
     * step with the stored identify.
     */
    private fun getIndentifivatonListData() {
        lifecycleScope.launch {
            getVM().getAiIdentify(mId).collect { it ->
                setProductStatueResultData(it)
            }
        }
    }

    /**
     * Picks the slot source by status and part counts. For the uploaded statuses, fetched parts
     * are used unless the intent's identify has more parts; with no fetched parts, product names
     * become pending slots (type 1). For other statuses, fetched parts are used when they cover at
     * least the product's names, fewer uses product names with statuses read by index (type 2),
     * and none gives status 0 (type 3). Example: 4 product names, 2 fetched parts, not uploaded,
     * gives type 2. mProduct must be set on these fallbacks.
     */
    fun setProductStatueResultData(data: AIIdentify?) {
        data?.apply {
            binding.ivItem.load(this.productImage)
            binding.tvName.text = this.productName
            binding.tvDes.text = this.brandName
            val mAIIdentifyNativ = mAIIdentify
            // When the fetch has no parts but an identify came with the intent, that identify's
            // status is shown instead.
            if(this.parts.size <=0 && mAIIdentifyNativ != null){
                setProductStatue(mAIIdentifyNativ)
            }else{
                 setProductStatue(this)
            }
              mIndentList.clear()
            if(this.identify_status == AIIdentifyStatus.uploadedImage.value || this.identify_status == AIIdentifyStatus.uploadedInited.value){
                if(this.parts.isNotEmpty()){
                    mIndentList = if(mAIIdentifyNativ!= null){
                        if(this.parts.size <mAIIdentifyNativ.parts.size){
                            getPartData(mAIIdentifyNativ.parts,this.id)
                        }else{
                            getPartData(this.parts,this.id)
                        }
                    }else{
                        getPartData(this.parts,this.id)
                    }
                }else{
                    mIndentList = getPartData(mProduct!!.parts,mProduct!!.categoryName,this.id,1)
                }
            }else{
               if(this.parts.isNotEmpty()){
                   if(this.parts.isNotEmpty() &&this.parts.size >=mProduct!!.parts.size){
                       mIndentList = getPartData(this.parts,this.id)
                   }else if(this.parts.isNotEmpty() && this.parts.size <mProduct!!.parts.size){
                       mIndentList = getPartData(mProduct!!.parts,mProduct!!.categoryName,this.id,2)
                   }
               } else{
                   mIndentList = getPartData(mProduct!!.parts,mProduct!!.categoryName,this.id,3)
               }
            }
            mIndentAdapter?.setNewData(mIndentList)
        }
    }

    /**
     * Builds slots from bare part names. Type 1 gives status -1 and isUpdate true, type 3 gives
     * status 0, and any other type reads mAIIdentify.parts[index]. The score is always read by
     * index; a slot past the end of mAIIdentify's parts gets status 0 and score 0.0.
     */
    private fun getPartData(
        parts: ArrayList<String>,
        categoryName: String?,
        id: Int,
        type:Int
    ): MutableList<PartData> {
        val list = mutableListOf<PartData>()
        parts.forEachIndexed { index, s ->
            val url = "https://oss.cosmetics-vendor.example/makeup/templates/" + "${categoryName}/${s}.png"
            val assetUrl = "https://oss.cosmetics-vendor.example/assetsmanager/" + "${"com.solvario.makeup".md5()}/identify-${id}" + "/${s}.jpg"
            // type 1: -1, type 3: 0, otherwise the status of the matching part of the current identify
            val status = if(type == 1) -1 else if(type ==3) 0
            else mAIIdentify?.run { this.parts.getOrNull(index)?.part_Status } ?: 0
            val partScore = mAIIdentify?.run { this.parts.getOrNull(index)?.partScore } ?: 0.0
            // id is the position, which is how these slots line up with mAIIdentify's parts and
            // with AIManager components.
            list.add(PartData(
                id = index,
                partName = s,
                partImg = assetUrl ,
                partHintImg = url,
                part_Status = status,
                partScore = partScore,
                isUpdate = type == 1,
            ))
        }
        return list
    }

    /**
     * Copies each fetched Part's id, status and score. Only the image URLs are derived, using
     * mProduct's category for the hint, and isUpdate is false for every slot.
     */
    private fun getPartData(
        parts: MutableList<Part>,
        id: Int
    ): MutableList<PartData> {
        val list = mutableListOf<PartData>()
        parts.forEach { part ->
            val url = "https://oss.cosmetics-vendor.example/makeup/templates/" + "${mProduct?.categoryName}/${part.partName}.png"
            val assetUrl = "https://oss.cosmetics-vendor.example/assetsmanager/" + "${"com.solvario.makeup".md5()}/identify-${id}" + "/${part.partName}.jpg"
            list.add(PartData(
                partName = part.partName,
                part_Status = part.part_Status,
                partScore = part.partScore,
                id = part.id,
                partImg = assetUrl,
                partHintImg = url,
                isUpdate = false,
            ))
        }
        return list
    }

    /**
     * Runs only for a new identify (mId <= 0). On each emission, a listed identify whose id equals
     * mId is checked; otherwise data gets mProduct and is checked. data is created once, so a
     * match from an earlier emission is reused, with mProduct assigned, when a later emission has
     * none.
     */
    private fun getAiProductLists() {
        lifecycleScope.launch {
            var data:AIIdentify? = AIIdentify()
            getVM().getMainAIIdentifies().collect { it ->
                    if(it?.identifys?.isNotEmpty() == true){
                        it.identifys?.let{
                            val element = it.find { it.id == mId }
                            element?.apply {
                                data = this
                                initCheck(data!!)
                            }?:data?.run{
                                product = mProduct!!
                                initCheck(data!!)
                            }
                        }
                    }else{
                        data?.run{
                            product = mProduct!!
                            initCheck(data!!)
                        }
                    }
            }
        }
    }

    /**
     * Passes this activity and the identify to aIManager.initCheck. init and getAiProductLists
     * prepare checks this way.
     */
    fun initCheck(identify: AIIdentify) {
        aIManager.initCheck(this,identify)
    }

    /**
     * True when any slot still lacks a photo path. The loop never stops early, and an empty list
     * gives false, but submit checks mIndentChoiseList first.
     */
    private fun  judgmentImg():Boolean {
        var result = false
        mIndentList.forEachIndexed { index, it ->
            if(it.partImg.isNullOrEmpty()){
                result = true
            }
        }
        return result
    }

    /**
     * publics is false from the VIP submit path and true from the free option in the non-VIP
     * dialog. Slots are marked in progress, isLoading blocks taps and flSubmit is hidden before
     * startCheck, so a second check cannot be submitted from the button.
     */
    fun onCreateIdentify(publics:Boolean){
          lifecycleScope.launch {
              mIndentAdapter!!.data.forEach {
                  it.isProgress = true
              }
              mIndentAdapter?.notifyDataSetChanged()
              if(AppCache.showidentifyLoading){
                  visibles(binding.llIdentWait)
              }
              isLoading = true
              gones(binding.flSubmit)
              binding.tvIdentName.text = "正在鉴定中"
              aIManager.startCheck(publics)
          }
    }

    /**
     * Returns null when the file is missing or unreadable, or when it does not decode as an image.
     * That slot's component then gets no selected image.
     */
    fun getBitmap(path:String?): Bitmap? {
        var bit:Bitmap? = null
        try {
            val fis = BufferedInputStream(FileInputStream(path))
            bit = BitmapFactory.decodeStream(fis)
            fis.close()
        } catch (e:FileNotFoundException){
            e.printStackTrace()
        }catch (e:IOException){
            e.printStackTrace()
        }
        return  bit
    }

    private fun setProductData() {
        if(mProduct!=null){
            binding.ivItem.load(mProduct?.image_url)
            binding.tvName.text = mProduct?.name
            binding.tvDes.text = mProduct?.brandName
        }
    }

    private fun onClickView() {
        binding.ivBack.click{
            finish()
        }

        // Order matters: a missing photo leads to the hint dialog, and on to the camera, before
        // any VIP or limit check. VIP users go straight to the limit gate and a private check,
        // while others get the choice dialog. When limitAICount refuses, identifyCount is reset to
        // 0 and a toast says today's checks are used up.
        binding.flSubmit.click{
            Tracker.trackEvent("鉴定中心", "鉴定","开始")
            if(mIndentChoiseList.isEmpty()){
                onShowHintDialog()
                return@click
            }
            if(judgmentImg()){
                onShowHintDialog()
                return@click
            }
            if(!User.isVIP()){
                getVM().register(this)
                onShowIdentificationData()
            }else{
                if(aIManager.limitAICount(AppCache.lastTime)){
                    aIManager.addLimitAICount(mAiLimitCount)
                    onCreateIdentify(false)
                }else{
                    AppCache.identifyCount = 0
                    ToastUtil.showCustomCenterToast(this,"今天鉴定次数已用完！",Gravity.CENTER)
                }
            }
        }
        binding.tvSubmit.click{
            finish()
        }
        // Turns the cached flag off, so onCreateIdentify and setProductStatue also keep the wait
        // panel hidden afterwards.
        binding.tvHiddenWait.click {
            AppCache.showidentifyLoading = false
            gones(binding.llIdentWait)
        }
    }

    /**
     * Called from IngredientVipDialog's callback; it starts purchase type 3 through the view
     * model.
     */
    fun confirm() {
        getVM().purchase(3,this)
    }

    /**
     * Same limit gate as the VIP submit path, but the free option starts a public check. The buy
     * option opens IngredientVipDialog, whose callback calls confirm.
     */
    private fun onShowIdentificationData() {
        val dialogBind = DialogAiIdentificationBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(this.dp2px(410f))
            .setGravity(Gravity.CENTER)
            .build(dialogBind.root)

        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
        })

        dialogBind.ivDel.click{
            dialog.dismiss()
        }
        dialogBind.tvFree.click{
            dialog.dismiss()
            if(aIManager.limitAICount(AppCache.lastTime)){
                aIManager.addLimitAICount(mAiLimitCount)
                onCreateIdentify(true)
            }else{
                AppCache.identifyCount = 0
                ToastUtil.showCustomCenterToast(this@AiIdentificationCenterActivity,"今天鉴定次数已用完！",Gravity.CENTER)
            }
        }
        dialogBind.tvVipBuy.click{
            dialog.dismiss()
            IngredientVipDialog.show(this@AiIdentificationCenterActivity) {
                confirm()
            }
        }
    }

    /**
     * OK opens the camera for the first slot, so the adapter must hold at least one item.
     */
    private fun onShowHintDialog() {
        val dialogBind = DialogAiHintBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(this.dp2px(179f))
            .setGravity(Gravity.CENTER)
            .build(dialogBind.root)

        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        dialogBind.tvCancle.click{dialog.dismiss()}
        dialogBind.tvOk.click{
            dialog.dismiss()
            val firtname = mIndentAdapter!!.getItem(0).partName
            gotoCamare(firtname)
        }
    }
    /**
     * Type 0 rebuilds the slots from mProduct's part names with a hint image but no photo, so
     * submit stays blocked until photos arrive. Any other type attaches the current mIndentList
     * unchanged.
     */
    private fun setAdapter(type:Int = 0) {
        if(type == 0){
            mIndentList = mutableListOf()
            mProduct?.apply{
                this.parts.forEachIndexed { index, s ->
                    val url = "https://oss.cosmetics-vendor.example/makeup/templates/" + "${this.categoryName}/${s}.png"
                    val partData = PartData(
                        id = index,
                        partName = s,
                        partHintImg = url
                    )
                    mIndentList.add(partData)
                }
            }
        }
        mIndentAdapter = AiIdentificationCenterAdapter(mIndentList)
        binding.rvIndent.adapter = mIndentAdapter
        binding.rvIndent.layoutManager = GridLayoutManager(this, 4);
        mIndentAdapter?.setOnItemClickListener { adapter, view, position ->
            if(isLoading)return@setOnItemClickListener
            val item = adapter.getItem(position) as PartData
           gotoCamare(item.partName)
        }
    }

    /**
     * The cast relies on mutableListOf producing an ArrayList, and mProduct is needed for its
     * model name. Without permissions, an explanation dialog leads to one combined request. Once
     * both permissions are granted the method calls itself and now passes hasPermissions; a denial
     * does nothing.
     */
    fun gotoCamare(partName:String){
        if (hasPermissions()) {
            AiTakingPicActivity.start(
                this@AiIdentificationCenterActivity,
                partName,
                mIndentList as ArrayList<PartData>,
                mProduct!!.modelName
            )
        } else {
            PermissionDialog.show(
                this,
                "相机权限: 通过选择相册的照片和拍照的方式添加上传鉴别图片！\n" +
                        "存储权限:保存鉴别图片和鉴定结果，方便你查看历史记录！"
            ) {
                rxPermissions.requestEachCombined(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribe {
                        if (it.granted) {
                            gotoCamare(partName)
                        }
                    }
            }
        }
    }

    /**
     * Camera and external storage write must both be granted; if either is missing, gotoCamare
     * takes the request path.
     */
    private fun hasPermissions(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
                ==
                PackageManager.PERMISSION_GRANTED
                && (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                ==
                PackageManager.PERMISSION_GRANTED))
    }

    /**
     * The event's list replaces mIndentList. Each slot with a photo path is decoded and set on
     * aIManager.components at the same index, so components must have an entry at each of those
     * indices or the lookup throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiTakingPicEvent(event: AiTakingPicEvent){
        mIndentList = event.firstObject as MutableList<PartData>
        mIndentAdapter?.setNewData(mIndentList)
        mIndentList.forEachIndexed{ index, it ->
            if (!it.partImg.isNullOrEmpty()){
                mIndentChoiseList.add(it)
                val bitmap = getBitmap(it.partImg)
                if(bitmap!=null){
                    aIManager.components[index].setSelectedImage(bitmap)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(event: PaymentSuccessEvent){
        refreshUser()
    }

    /**
     * Reloads the user through the view model after a payment event.
     */
    fun refreshUser() {
         lifecycleScope.launch {
             getVM().getUser()
         }
    }

    /**
     * Marks the identify as broken off, so setIndentUIData forwards a late result, and sets
     * isNeedCancelJob on aIManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.isBreakIndentify = true
        aIManager.isNeedCancelJob = true
        EventBus.getDefault().unregister(this)
    }

    /**
     * Records the component count and counts this call in loadNumber.
     */
    override fun aiIdentifyDidLoadImages(
        components: List<ProductComponent>
    ) {
        mDefaultImgListSize = components.size
        loadNumber = loadNumber +1
    }

    override fun aiIdentifyDidProgress(
        components: List<ProductComponent>
    ) {
    }

    /**
     * An error whose message is null returns without a dialog or tracking. Any error skips
     * updating the slots.
     */
    override fun aiIdentifyDidCompleted(identify: AIIdentify, components: List<ProductComponent>, error: AssetError?) {
        if(error!=null){
            error?.message?.let {
                showIdentifyError(it)
                Tracker.trackEvent("鉴定中心", "鉴定结束","失败", hashMapOf("errorMsg:" to it))
            }
            return
        }
        Tracker.trackEvent("鉴定中心", "鉴定结束","成功")

        setIndentUIData(identify,components)
    }

    /**
     * If the screen closed mid-check and this identify id was not already forwarded, the result is
     * posted once, with the id remembered in App.mIidentifyId. Each component then clears progress
     * on every slot and copies its score and label onto the slot with the same name. Example:
     * components A and B with slots A, B and C give A and B scores and statuses, while C only
     * stops showing progress. With no components, nothing is cleared. The identify is then fetched
     * again by id.
     */
    private fun setIndentUIData(identify: AIIdentify, components: List<ProductComponent>) {
        loadNumber = 0
        if(App.isBreakIndentify && App.mIidentifyId!=identify.id && components.isNotEmpty()){
            App.mIidentifyId = identify.id
            EventUtil.post(AiIdentifResultEvent(components,identify))
        }
        EventUtil.post(AiStartIdentifyEvent())
        components.forEach{ component ->
            mIndentList.forEachIndexed { index, it ->
                it.isProgress = false
                if(component.name == it.partName){
                    it.partScore = component.partResult.score
                    it.part_Status = component.partResult.label
                }
            }
        }
        mIndentAdapter?.setNewData(mIndentList)
        identify?.apply {
            mId = this.id
            getIndentifivatonListData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIdentifyCompletedEvent(event: AiIdentifCompletEvent){
    }

    /**
     * Hides the title, wait panel and submit on every call, then shows only what the status needs;
     * flSubmit is never shown again here. A done identify with status 0 or a non-positive score
     * shows the failure text, as status 3 does.
     */
    private fun setProductStatue(identify: AIIdentify) {
        gones(binding.tvIdentName,binding.llIdentWait,binding.flSubmit)
        if(identify.status ==0){
            gones(binding.rv)
        }else{
            visibles(binding.rv)
        }
        identify?.run{
            if(this.parts.size>0){
                if(this.identify_status == AIIdentifyStatus.done.value){
                    visibles(binding.llIdentView,binding.tvSubmit)
                    if(identify.status ==0 || identify.score <=0.0){
                        visibles(binding.rv)
                        binding.rtvPercent.text = "失败"
                        binding.rtvPercent.setTextColor(resources.getColor(R.color.c_fbb226))
                        binding.rtvPercentDes.text = "无法识别"
                    }
                }else{
                    visibles(binding.tvIdentName)
                    if(AppCache.showidentifyLoading){
                        visibles(binding.llIdentWait)
                    }
                    binding.tvIdentName.text = "正在鉴定中"
                }
            }
        }
           // Statuses 1 and 2 show the score as a truncated percent in different colours, for
           // example 0.876 × 100 = 87.6 gives "87%".
           if(identify.status ==1){
               binding.rtvPercent.text = "${(identify.score.times(100)).toInt().toString()}%"
               binding.rtvPercent.setTextColor(resources.getColor(R.color.c_99f153))
           }else if(identify.status ==2){
               binding.rtvPercent.text = "${(identify.score.times(100)).toInt().toString()}%"
               binding.rtvPercent.setTextColor(resources.getColor(R.color.c_d92c21))
           }else if(identify.status ==3){
               binding.rtvPercent.text = "失败"
               binding.rtvPercent.setTextColor(resources.getColor(R.color.c_fbb226))
               binding.rtvPercentDes.text = "无法识别"
           }
    }

    /**
     * Cancel both dismisses the dialog and finishes the screen, so an error ends the session.
     */
    private fun showIdentifyError(msg:String) {
        val dialogBind = DialogAiErrorBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85f)
            .setHeight(this.dp2px(179f))
            .setGravity(Gravity.CENTER)
            .build(dialogBind.root)

        dialogBind.tvContent.text = msg
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        dialogBind.tvCancle.click{dialog.dismiss(); finish()}

    }

}
