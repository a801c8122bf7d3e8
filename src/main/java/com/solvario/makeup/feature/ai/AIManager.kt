/*
 * Runs an AI check over several product parts: it builds one component per part from an
 * AIIdentify, loads and uploads their images, then submits one remote job per component and passes
 * each result and the final outcome to a delegate. initCheck must run first, because it sets the
 * identify and components that every other method reads. startCheck creates the server record when
 * needed, uploads the images, then calls doIdentify. The status moves from new_ to uploadedImage,
 * uploadedInited and done through updateIdentify calls. Job callbacks write results back into the
 * shared components list.
 */
package com.solvario.makeup.feature.ai

import cn.basic.core.api.ApiClient
import com.solvario.makeup.api.ApiService
import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.assets.AssetsManager
import com.solvario.makeup.assets.Job
import com.solvario.makeup.assets.JobStatus
import com.solvario.makeup.assets.ResponseData
import com.solvario.makeup.assets.createJobs
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.AIIdentifyStatus
import com.solvario.makeup.feature.ai.model.PartResult
import com.solvario.makeup.feature.ai.model.ProductComponent
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * The class runs on MainScope, so cancelJob() cancels this whole scope. After that, later launch
 * calls on this instance no longer run.
 */
class AIManager:CoroutineScope by MainScope() {

    val apiService: ApiService by lazy { ApiClient.create(ApiService::class.java) }

    /**
     * lateinit, so calling startCheck, uploadImages or doIdentify before initCheck throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identify:AIIdentify
    var delegate:AIManagerDelegate? = null
    /**
     * Replaced in initCheck; doIdentify matches job results to these entries by name.
     */
    var components = arrayListOf<ProductComponent>()     //每个类型的检测
    var assetsManager: AssetsManager = AssetsManager()   //作业流manager
    /**
     * Read only when jobs reach uploadedInit, so cancellation is deferred until the jobs exist.
     */
    var isNeedCancelJob = false     //是否需要取消任务

    fun initCheck(delegate:AIManagerDelegate,identify:AIIdentify,loadSample:Boolean = false){
        this.delegate = delegate
        this.identify = identify
        this.components = identify.createProductComponents()

        //加载图片
        if (identify.id != 0 || loadSample){
           // map is used only for its side effects; each finished loadImage sends the whole list
           // to the delegate, which can therefore be notified several times.
           this.components.map {
               it.loadImage(loadSample) {
                   delegate.aiIdentifyDidLoadImages(this.components)
               }
           }
        }

        if (identify.identifyStatus == AIIdentifyStatus.done){
            if (this.components.isNotEmpty()){
                // Copies stored results by index, so parts must follow the component order and
                // hold no more entries than components.
                identify.parts.mapIndexed { index,part ->
                    components[index].partResult.result = part.partStatus
                    components[index].partResult.score = part.partScore
                }
            }
        }
        // An existing record that is not done resumes its jobs here without uploading again.
        if (identify.id != 0 && identify.identifyStatus != AIIdentifyStatus.done)
            doIdentify()
    }

    //准备开始识别
    fun startCheck(publics:Boolean){
        // An id of 0 means no server record exists yet, so doStartCheck waits for createIdentify's
        // callback.
        if (identify.id == 0){
            createIdentify(publics) {
               doStartCheck()
            }
            return
        }
        doStartCheck()
    }

    private fun doStartCheck(){
        if (identify.identifyStatus == AIIdentifyStatus.done){
            delegate?.aiIdentifyDidCompleted(identify,components,null)
            return
        }


        uploadImages {
            // On an upload error the delegate gets an empty list plus the error, and doIdentify is
            // skipped.
            if (it != null){
                delegate?.aiIdentifyDidCompleted(identify,arrayListOf(),it)
                return@uploadImages
            }
            doIdentify()
        }
    }

    //是否可以开始识别
    fun isAbleCheck() : Boolean{
        // Also returns true when components is empty.
        components.forEach {
            if (it.image == null)
                return false
        }
        return true
    }

    //上传所有照片文件
    fun uploadImages(completed:((AssetError?) -> Unit)){

        // Any status other than new_ returns without calling completed.
        if (identify.identifyStatus != AIIdentifyStatus.new_)
            return

        val images = components.map {it.image }
        // Lines up index by index with images, with null where a component has no image.
        val fileNames = components.map { if (it.image != null){ it.uploadFileName } else null }

        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO){
                assetsManager.uploadImages("identify-${identify.id}",images,fileNames,80,null)
            }
            // second holds the upload error; when it is set the status is left unchanged.
            if (result.second != null){
                completed(result.second)
                return@launch
            }
            updateIdentify(AIIdentifyStatus.uploadedImage) {
                completed(null)
            }
        }
    }

    //开始识别
    fun doIdentify(){

        launch(Dispatchers.Main) {
            val jobs = withContext(Dispatchers.IO){
                val jobs = arrayListOf<Job>()
                components.forEach {
                    val parameters = mapOf("images" to arrayOf(it.uploadFileUrl),"model_path" to it.modelName)
                    // The job id joins the identify id and the component name, e.g. identify 12
                    // with part "lip" gives "12-lip"; referenceKey carries the name back to the
                    // result callback.
                    val job = Job(
                        "${identify.id}-${it.name}",
                        "cosmeticidentify",
                        parameters,
                        identify.identifyStatus == AIIdentifyStatus.uploadedImage, referenceKey = it.name
                    )
                    jobs.add(job)
                }
                jobs
            }

            assetsManager.createJobs(jobs,
                { job, error ->
                    if (error != null)
                        // A failed job is dropped without updating its component.
                        return@createJobs

                    var component = ProductComponent()
                    val gson = Gson()
                    val obj = job.result?.data?.get("response")
                    // The untyped response is turned back into JSON and parsed as ResponseData; a
                    // missing score becomes 0.0 and a missing label becomes 0.
                    val responseData = gson.fromJson<ResponseData>(gson.toJson(obj),ResponseData::class.java)
                    var score = responseData.data?.score ?: 0.0
                    val result = responseData.data?.label ?: 0
                    // If no name matches, component stays a fresh ProductComponent, and its
                    // default values are passed to createPart.
                    components.forEachIndexed { index, productComponent ->
                        if (productComponent.name == job.referenceKey) {
                            components[index].partResult = PartResult(score, result)
                            component = components[index]
                        }
                    }
                        this@AIManager.createPart(component.partResult.score, component.name, component.partResult.result ){
                            delegate?.aiIdentifyDidProgress(components)


                        }
                },
                { status, jobs, error ->
                    when(status){
                        // The deferred cancellation request is acted on after this status update.
                        JobStatus.uploadedInit -> {
                            updateIdentify(AIIdentifyStatus.uploadedInited){
                                //need cancel
                                if (isNeedCancelJob){
                                    cancelJob()
                                }
                            }
                        }
                        // done is saved before completion is reported, so a later initCheck fills
                        // results from the stored parts.
                        JobStatus.completed -> {
                            updateIdentify(AIIdentifyStatus.done){
                                delegate?.aiIdentifyDidCompleted(identify,components,null)
                            }
                        }
                        // The error path reports the outcome without changing the status.
                        JobStatus.error -> {
                            delegate?.aiIdentifyDidCompleted(identify,components,error)
                        }else ->{
                            //nothing 
                        }
                    }
                })
        }
    }


    fun addLimitAICount(count:Int){
        AppCache.identifyCount = AppCache.identifyCount+1
        // Records the time only when the count equals count exactly; with count 3, the third call
        // sets lastTime and later calls do not.
        if (AppCache.identifyCount == count){
            //设置最后识别的时间
            AppCache.lastTime = DateTime().millis
        }
    }

    fun limitAICount(time:Long):Boolean{
        try{
            val timeTo = DateTime(time)
            val timeFrom = DateTime()
            // daysBetween counts whole 24-hour periods, so a time 23 hours ago gives 0 and false;
            // 25 hours ago, or a future time a day away, gives true.
            val day = Days.daysBetween(timeTo,timeFrom).days
            return day != 0
        }catch (e:Exception){}
        return false
    }
    fun cancelJob(){
        // After this, launch calls on this instance no longer run, and then the asset jobs are
        // cancelled.
        cancel()
        assetsManager.cancel()
    }

}
