/*
 * Shows a vertical list of products for the AI feature, fetched by the id passed in the launching
 * intent. init reads the id, wires the back button, builds the adapter and then starts collecting
 * the view model's product flow, and each emission replaces the adapter's contents.
 */
package com.solvario.makeup.feature.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityAiTypelistChoiseBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.model.Product
import kotlinx.coroutines.launch

/**
 * Ai选择产品list
 */
class AiTypeChoiseListActivity : BaseVMActivity<ActivityAiTypelistChoiseBinding, AiViewModel>() {
    internal var mTypeAdapter: AiBrandTypedapter? = null
    var mTypeList: MutableList<Product> = ArrayList()
    private var mId = 0

    override fun bindingView(): ActivityAiTypelistChoiseBinding {
        return ActivityAiTypelistChoiseBinding.inflate(layoutInflater)
    }


    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        // Only a positive extra replaces the default, so a missing extra or an id of 0 or -3
        // leaves mId at 0 for the request.
        val intExtra = intent.getIntExtra("id", 0)
        if (intExtra > 0) mId = intExtra
        binding.ivBack.click { finish() }

        // The adapter must exist before data is collected, or the safe call below would drop the
        // emitted list.
        setTypeAdapter()

        setHttpData()
    }


    //获取物品的种类
    private fun setHttpData() {

        lifecycleScope.launch {
            vm.getAiProductList(mId).collect {
                val list = ArrayList<Product>()
                // A null emission yields an empty list, which clears the shown items.
                it?.let {
                    list.addAll(it)
                }
                mTypeAdapter?.setNewData(list)
            }
        }
    }

    //设置物品种类的adapter
    private fun setTypeAdapter() {
        mTypeAdapter = AiBrandTypedapter(R.layout.ai_brand_type_listitem, this, mTypeList)
        binding.rvType.adapter = mTypeAdapter
        binding.rvType.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        fun start(activity: Activity?, id: Int) {
            activity?.apply {
                val intent = Intent(this,AiTypeChoiseListActivity::class.java)
                intent.putExtra("id", id)
                startActivityForResult(intent, -1)
            }

        }
    }

    override fun getViewModelClass(): Class<AiViewModel> {
        return AiViewModel::class.java
    }
}
