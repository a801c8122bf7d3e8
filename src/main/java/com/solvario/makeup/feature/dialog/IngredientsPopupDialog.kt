/*
 * A bottom popup lets the user type a keyword, sends one search request that returns both products
 * and ingredients, and shows the results in two lists switched by two tabs. onCreate binds the
 * views, opens the keyboard and wires the tabs, the text tracking and the search key, then builds
 * both adapters over mProductList and mIntergList. getSearchResultData fills those lists on the
 * main thread and then calls onSearchData with mPosition, so the selected tab is redrawn against
 * the new data. Opening a product goes through a free-use counter and a VIP check, while
 * ingredients open directly; dismissing the popup cancels searches that are still running.
 */
package com.solvario.makeup.feature.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.basic.core.api.Success

import com.solvario.makeup.R
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.api.MakeupReq
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.ingredients.IngredientDetailActivity
import com.solvario.makeup.feature.ingredients.IntgrSearchAdapter
import com.solvario.makeup.feature.ingredients.ProductSearchAdapter
import com.solvario.makeup.model.Product
import com.solvario.makeup.model.User
import com.solvario.makeup.model.ingredientsData
import com.solvario.makeup.util.KeyboardktUtils
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.view.IngredientVipDialog
import com.solvario.pod.ecommanager.ktx.gones
import com.solvario.pod.ecommanager.ktx.visibles
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * confirm is invoked only from the VIP dialog's callback, which is shown when a non-VIP user taps
 * a product after the free uses are spent.
 */
class IngredientsPopupDialog(context: Context, private val confirm: () -> Unit) : BottomPopupView(context) {
    private var mProductLayout: LinearLayout? = null
    private var mTvProduct: TextView? = null
    private var mIvProduct: ImageView? = null
    private var mLlIntergNo: LinearLayout? = null
    private var mIntergLayout: LinearLayout? = null
    private var mTvInterg: TextView? = null
    private var mIvInterg: ImageView? = null
    private var mEtBrands: EditText? = null
    private var llProductView: LinearLayout? = null
    private var llProduct_no: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    /**
     * Selected tab: 1 is products and 2 is ingredients. It starts on products and only
     * onSearchData changes it.
     */
    private var mPosition = 1
    private var mSearchIngreResult: RecyclerView? = null
    private var mSearchProductResult: RecyclerView? = null
    /**
     * getSearchResultData replaces this list with a new one and passes it through setNewData,
     * rather than refilling the list given to the adapter in setProductAdapter.
     */
    private var mProductList: MutableList<Product> = ArrayList()
    /**
     * Never reassigned: it is cleared and refilled in place, and the adapter is told through
     * notifyDataSetChanged, so this instance must stay the one given to IntgrSearchAdapter.
     */
    private var mIntergList: MutableList<ingredientsData> = ArrayList()
    private var mSearchProductAdapter: ProductSearchAdapter? = null
    private var mSearchIntergAdapter: IntgrSearchAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popow_ingredients_search
    }

    override fun onCreate() {
        super.onCreate()
        mProductLayout = findViewById(R.id.llProduct)
        mTvProduct = findViewById(R.id.tvProduct)
        mIvProduct = findViewById(R.id.ivProduct)
        mLlIntergNo = findViewById(R.id.llIntergNo)
        mIntergLayout = findViewById(R.id.llInterg)
        mTvInterg = findViewById(R.id.tvInterg)
        mIvInterg = findViewById(R.id.ivInterg)
        mEtBrands = findViewById(R.id.etBrands)
        llProductView = findViewById(R.id.llProductView)
        llProduct_no = findViewById(R.id.llProduct_no)
        progressBar = findViewById(R.id.progressBar)
        mSearchProductResult = findViewById(R.id.rvSearchProductResult)
        mSearchIngreResult = findViewById(R.id.rvSearchIngreResult)

        // The field is made focusable before showKeyboard so it can take input; onDismiss turns
        // focusability off again.
        mEtBrands!!.isFocusable = true
        mEtBrands!!.isFocusableInTouchMode = true
        KeyboardktUtils.showKeyboard(mEtBrands!!)

        onClickView()

        mEtBrands?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs after every edit, so each keystroke logs one event carrying the full current
            // text.
            override fun afterTextChanged(p0: Editable?) {
                Tracker.trackEvent("成分查询", "输入", "产品/成分", hashMapOf("name" to mEtBrands?.text.toString()))
            }
        })

        // Only the IME search action is consumed. Any other action returns false and keeps its
        // default handling, and an empty keyword still sends a request.
        mEtBrands?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                Tracker.trackEvent("成分查询", "搜索", "开始", hashMapOf("keyWord" to v.text.toString()))
                KeyboardktUtils.hideKeyboard(mEtBrands!!)
                getSearchResultData(v.text.toString())
                return@setOnEditorActionListener true
            }

            false
        }
        setProductAdapter()
        setIntergAdapter()
    }

    /**
     * With a SupervisorJob, one failed search does not cancel the scope, and cancelChildren in
     * onDismiss stops running searches while the scope stays usable.
     */
    private val searchJob: CompletableJob = SupervisorJob()
    /**
     * Main.immediate lets the result branch below touch views directly.
     */
    private val searchScope = CoroutineScope(searchJob + Dispatchers.Main.immediate)

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so when searches
     * overlap, the last one to finish sets the lists.
     */
    fun getSearchResultData(keyword: String) {
        progressBar?.visibles()
        searchScope.launch {
            val result =
                ApiLauncher.launch {
                    MakeupReq.get().service.onSearchIngredient(
                        keyWord = keyword
                    )
                }
            // The progress bar is hidden before the branch, so it clears on success and on failure
            // alike.
            progressBar?.gones()
            when (result) {
                is Success -> {
                    llProductView?.visibility = VISIBLE
                    llProduct_no?.visibility = GONE
                    // Null or empty products clear the product adapter by passing null.
                    if(result.data.products.isNullOrEmpty() || result.data.products!!.size <= 0) {
                        Tracker.trackEvent("成分查询", "搜索", "无结果-产品")
                        mSearchProductAdapter?.setNewData(null)
                    }else {
                        Tracker.trackEvent("成分查询", "搜索", "有结果-产品")
                        // When the ingredients tab is selected, the product list stays hidden
                        // until the user switches tabs.
                        if (mPosition == 1) {
                            mSearchProductResult?.visibility = VISIBLE
                        }
                        mProductList = ArrayList()
                        mProductList.addAll(result.data.products!!)
                        mSearchProductAdapter?.setNewData(mProductList)
                    }

                    // Null or empty ingredients empty the list in place, and onSearchData below
                    // then shows mLlIntergNo if the ingredients tab is selected.
                    if(result.data.ingredients.isNullOrEmpty() || result.data.ingredients!!.size <= 0) {
                        Tracker.trackEvent("成分查询", "搜索", "无结果-成分")
                        mSearchIngreResult?.visibility = GONE
                        mIntergList.clear()
                        mSearchIntergAdapter?.notifyDataSetChanged()
                    }else {
                        Tracker.trackEvent("成分查询", "搜索", "有结果-成分")
                        mIntergList.clear()
                        mIntergList.addAll(result.data.ingredients!!)
                        mSearchIntergAdapter?.notifyDataSetChanged()
                    }
                    // Reapplies the selected tab. For example, with mPosition 2 and zero
                    // ingredients, the empty ingredient list is shown together with the
                    // no-ingredient view.
                    onSearchData(mPosition)
                }
                else -> {
                    // Any result other than Success hides the whole result area and shows the
                    // no-result layout.
                    llProductView?.visibility = GONE
                    llProduct_no?.visibility = VISIBLE
                }
            }
        }
    }

    private fun setProductAdapter() {
        mSearchProductAdapter = ProductSearchAdapter(R.layout.popow_ingredients_search_product, mProductList)
        mSearchProductResult?.adapter = mSearchProductAdapter
        mSearchProductResult?.layoutManager = LinearLayoutManager(context)
        mSearchProductAdapter?.setOnItemClickListener{ adapter, view, position ->
            val item: Product = adapter.data[position] as Product
            // Free-use gate: with freeUse 3 and a stored count of 2, the count is saved and the
            // detail opens; at a count of 3, the VIP check decides. Without a config, freeUse is
            // 0, so every tap goes to the VIP check. While under the limit, VIP users also use up
            // the count.
            if (CommonStorage.shared.getSearchCount() < (CommonStorage.shared.getConfig()?.freeUse ?: 0)) {
                CommonStorage.shared.saveSearchCount()
                IngredientDetailActivity.start(context as Activity, item.id)
            } else {
                // A non-VIP user past the limit gets the VIP dialog instead of the detail screen.
                if (!User.isVIP()) {
                    IngredientVipDialog.show(context) {
                        confirm()
                    }
                } else {
                    IngredientDetailActivity.start(context as Activity, item.id)

                }
            }
        }

    }
    private fun setIntergAdapter() {
        mSearchIntergAdapter = IntgrSearchAdapter(R.layout.popow_ingredients_search_intergr, mIntergList)
        mSearchIngreResult?.adapter = mSearchIntergAdapter
        mSearchIngreResult?.layoutManager = LinearLayoutManager(context)
        mSearchIntergAdapter?.setOnItemClickListener{ adapter, view, position ->
            val item: ingredientsData = adapter.data[position] as ingredientsData
            // Ingredient items skip the free-use gate and VIP check, and open the detail with the
            // extra true flag.
            IngredientDetailActivity.start(context as Activity, item.id, true)
        }
    }


    private fun onClickView() {
        // tvCancel is looked up here instead of being kept in a field, since it is only needed for
        // this listener.
        findViewById<View>(R.id.tvCancel).click {
            dismiss()
        }
        mProductLayout?.click {
            onSearchData(1)
        }
        mIntergLayout?.click {
            onSearchData(2)
        }
    }
    /**
     * Both tabs are reset to grey with their indicators and lists hidden, then the requested tab
     * is highlighted. Values other than 1 or 2 leave everything hidden and mPosition unchanged.
     */
    private fun onSearchData(position: Int) {
        mTvProduct?.setTextColor(resources.getColor(R.color.black_45))
        mTvInterg?.setTextColor(resources.getColor(R.color.black_45))

        mIvProduct?.visibility = GONE
        mIvInterg?.visibility = GONE

        mSearchProductResult?.visibility = GONE
        mSearchIngreResult?.visibility = GONE
        mLlIntergNo?.visibility = GONE

        if (position == 1) {
            mPosition = 1
            mTvProduct?.setTextColor(resources.getColor(R.color.black))
            mIvProduct?.visibility = VISIBLE

            mSearchProductResult?.visibility = VISIBLE
        }
        if (position == 2) {
            mPosition = 2
            mTvInterg?.setTextColor(resources.getColor(R.color.black))
            mIvInterg?.visibility = VISIBLE

            mSearchIngreResult?.visibility = VISIBLE
            // The no-ingredient view exists only on the ingredients tab, and it depends on
            // mIntergList as last filled by a search.
            if (mIntergList.size <= 0) {
                mLlIntergNo?.visibility = VISIBLE
            }
        }
    }

    override fun onDismiss() {
        // A search still running is dropped with the popup.
        searchJob.cancelChildren()
        // Undoes the focusability set in onCreate before the popup's own dismissal runs.
        mEtBrands?.isFocusable = false
        super.onDismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
