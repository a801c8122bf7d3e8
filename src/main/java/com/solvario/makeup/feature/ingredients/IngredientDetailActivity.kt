/*
 * Shows the ingredients of one product, or of a single ingredient, in a list, and opens a detail
 * popup for any tapped row. init reads the id and mode from the launch intent and builds the
 * adapter. It then either observes the view model's ingredient LiveData and asks it to load that
 * id, or collects the product flow and fills the header and list. The adapter field must exist
 * before data arrives, because every update goes through it with a safe call and is otherwise
 * skipped. Both dialogs are rebuilt from fresh bindings on each open and kept in fields so their
 * cancel buttons can reach them.
 */
package com.solvario.makeup.feature.ingredients

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityIngredientDetailBinding
import com.solvario.makeup.databinding.LayoutIngredientdetailIngredBinding
import com.solvario.makeup.databinding.LayoutIngredientdetailPopowBinding
import com.solvario.makeup.feature.mine.VipViewModel
import com.solvario.makeup.model.ProductDetailData
import com.solvario.makeup.model.ingredientsData
import com.solvario.makeup.util.load
import com.solvario.pod.ecommanager.ktx.click
import com.solvario.pod.ecommanager.ktx.gones
import com.solvario.pod.ecommanager.ktx.visibles
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class IngredientDetailActivity : BaseVMActivity<ActivityIngredientDetailBinding, VipViewModel>() {

    private var mId: Int = 0
    private var mIngredList: MutableList<ingredientsData> = arrayListOf()
    private var mIngredientDetailAdapter: IngredientDetailAdapter? = null
    private var mLayerDialog : Dialog?= null
    private var mReadDialog : Dialog?= null
    companion object {
        /**
         * A null activity launches nothing. The negative request code makes this act like a plain
         * start, so no result is delivered back to the caller.
         */
        fun start(activity: Activity?, id: Int, isIngredient: Boolean = false) {
            activity?.apply {
                val intent = Intent(activity, IngredientDetailActivity::class.java).putExtra("id",id)
                    .putExtra("isIngredient", isIngredient)
                startActivityForResult(intent, -1)
            }
        }
    }
    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    override fun bindingView(): ActivityIngredientDetailBinding {
        return ActivityIngredientDetailBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        // A missing extra yields id 0, which is still passed on to the load calls.
        mId = intent.getIntExtra("id", 0)
        setAdapter()
        if (intent.getBooleanExtra("isIngredient", false)) {
            // An ingredient id: that ingredient is shown as the one row (with its tags) and in the
            // ingredient popup.
            vm.getIngredientListData().observe(this) {
                mIngredientDetailAdapter?.setNewData(arrayListOf(it))
                initLayerDialog(it)
            }
            vm.getIngredientData(mId)
        } else {
            getHttpData()
        }
        binding.apply {
            ivBack.click {
                finish()
            }
            tvRead.click {
                readIngredientDialog()
            }
            ivRead.click {
                readIngredientDialog()
            }
        }
    }

    private fun getHttpData() {
        binding.progressBar.visibles()
        lifecycleScope.launch {
            // Each emission hides the spinner and redraws the screen. Collection stops when the
            // activity's lifecycle scope is cancelled.
            vm.getProductData(mId).collect {
                binding.progressBar.gones()
                setProductDetail(it)
            }
        }
    }

    /**
     * A null product still reaches the views: the image and name receive null. A null or empty
     * ingredient list leaves the adapter's current rows in place, which starts as the empty
     * mIngredList.
     */
    private fun setProductDetail(data: ProductDetailData?) {
        binding.ivProduct.load(data?.image_url)
        binding.tvProdName.text = data?.name
        val list = data?.ingredients
        if (list != null) {
            if (list.size >0){
                mIngredientDetailAdapter?.setNewData(list)
            }
        }
    }

    private fun setAdapter() {
        mIngredientDetailAdapter =
            IngredientDetailAdapter(
                R.layout.activity_ingredient_detail_item,
                mIngredList
            )
        binding.rvDetail.adapter = mIngredientDetailAdapter
        binding.rvDetail.layoutManager = LinearLayoutManager(this)
        // Rows are cast to ingredientsData, so the adapter must hold only that type.
        mIngredientDetailAdapter?.setOnItemClickListener { adapter, _, position ->
            initLayerDialog(adapter.data[position] as ingredientsData)
        }

    }

    private fun readIngredientDialog() {

        val bind = LayoutIngredientdetailIngredBinding.inflate(
            LayoutInflater.from(this)
        )

        // Each tap inflates a new layout and replaces the reference in mReadDialog, which the
        // cancel button then uses.
        mReadDialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setWidth(0.85f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)

        bind.tvCancle.click {
            mReadDialog?.dismiss()
        }
    }


    private fun initLayerDialog(ingredient: ingredientsData) {

        val bind = LayoutIngredientdetailPopowBinding.inflate(
            LayoutInflater.from(this)
        )

        mLayerDialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setWidth(0.85f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)


        bind.tvTitleName.text = ingredient.name
        // A null or empty description shows a fixed placeholder text instead.
        if (ingredient.description.isNullOrEmpty()) {
            bind.tvContent.text = "暂无"
        }else{
            bind.tvContent.text = ingredient.description
        }
        if (!ingredient.safe_level.isNullOrEmpty()) {
            bind.llSave.visibility = View.VISIBLE
            bind.ivTipNum.text = ingredient.safe_level
            // badge colour follows the safety level: 1-2 green, 3-6 yellow, 7-10 red
            if (ingredient.safe_level!!.contains("1")||ingredient.safe_level!!.contains("2")) {
                bind.llSave.setBackgroundResource(R.drawable.ingred_round_bg_green)
            }
            if (ingredient.safe_level!!.contains("3")||ingredient.safe_level!!.contains("4")||ingredient.safe_level!!.contains("5")||ingredient.safe_level!!.contains("6")){
                bind.llSave.setBackgroundResource(R.drawable.ingred_round_bg_yellow)
            }
            if (ingredient.safe_level!!.contains("7")||ingredient.safe_level!!.contains("8")||ingredient.safe_level!!.contains("9")||ingredient.safe_level!!.contains("10")){
                bind.llSave.setBackgroundResource(R.drawable.ingred_round_bg_red)
            }
        }else{
            // Without a level, the badge is hidden entirely.
            bind.llSave.visibility = View.GONE
        }

        // Dismisses whichever dialog mLayerDialog holds at tap time, which is the one built most
        // recently.
        bind.tvCancle.click {
            mLayerDialog?.dismiss()
        }

    }

}
