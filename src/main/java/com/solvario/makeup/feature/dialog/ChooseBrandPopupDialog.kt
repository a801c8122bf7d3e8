/*
 * A bottom popup for picking a brand, either from an indexed list headed by hot brands or by
 * typing a search over the same brand list. onCreate wires everything: the indexed layout, the
 * search-result list, scroll listeners that hide the keyboard, and a text watcher. Each edit
 * cancels any pending search and filters on the IO dispatcher, then swaps which list is visible on
 * the main thread. Every selection path reports to the registered OnSelectBrandListener and then
 * dismisses. Detaching clears the search, and onDestroy undoes the EventBus registration made in
 * onCreate.
 */
package com.solvario.makeup.feature.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.event.PaymentSuccessEvent
import com.solvario.makeup.feature.home.BrandAdapter
import com.solvario.makeup.feature.home.HotBrandHeaderAdapter
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.indexablerv.IndexableLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * brands feeds both the indexed list and the search filter, while hotBrands is read only once in
 * onCreate to build the header.
 */
class ChooseBrandPopupDialog(
    context: Context,
    private var brands: ArrayList<Brand> = arrayListOf(),
    private var hotBrands: ArrayList<Brand> = arrayListOf()
) : BottomPopupView(context) {

    private var editSearch: EditText? = null
    private var listener: OnSelectBrandListener? = null

    /**
     * Replaces the list that later searches filter as well as the indexed one. The argument must
     * be an ArrayList at runtime, or the cast throws ClassCastException.
     */
    fun setBrands(brands: List<Brand>) {
        this.brands = brands as ArrayList<Brand>
        brandAdapter.setDatas(brands)
    }

    fun setOnSelectBrandListener(listener: OnSelectBrandListener) {
        this.listener = listener
    }

    /**
     * As a SupervisorJob, a failing search child does not cancel it, so later searches can still
     * launch in the scope.
     */
    private val chooseBrandPopupDialogJob = SupervisorJob()
    /**
     * Main.immediate starts a launched search at once when already on the main thread, and the
     * result handling after withContext resumes on main.
     */
    private val chooseBrandScope = CoroutineScope(chooseBrandPopupDialogJob + Dispatchers.Main.immediate)

    private val brandAdapter: BrandAdapter by lazy {
        BrandAdapter(context)
    }

    private val searchResultAdapter: BaseQuickAdapter<Brand, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.item_brand) {
            override fun convert(helper: BaseViewHolder, item: Brand) {
                helper.getView<ImageView>(R.id.ivBrandLogo).load(item.logo, isCircle = true)
                helper.setText(R.id.tvBrandName, item.name)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        indexableLayout = findViewById(R.id.indexableLayout)
        indexableLayout?.layoutManager = LinearLayoutManager(context)
        indexableLayout?.adapter = brandAdapter
        // entity may be null; the event then tracks an empty name and the id string "null",
        // because the template renders a null id that way.
        brandAdapter.setOnItemContentClickListener { _, _, _, entity: Brand? ->
            listener?.selectBrand(entity)
            Tracker.trackEvent("品牌页面", "选择", "某个品牌", hashMapOf("brandName" to (entity?.name ?: ""), "brandId" to "${entity?.id}"))
            dismiss()
        }

        // An empty constructor list leaves the index unset until setBrands supplies data.
        if (brands.isNotEmpty()) {
            brandAdapter.setDatas(brands)
        }
        // The hot brands head the list; picking one selects it like a listed brand.
        if (hotBrands.isNotEmpty()) {
            indexableLayout?.addHeaderAdapter(HotBrandHeaderAdapter(hotBrands) { brand ->
                listener?.selectBrand(brand)
                dismiss()
            })
        }

        rvSearchResult = findViewById(R.id.rvSearchResult)
        // position indexes the filtered results held by this adapter, not brands.
        searchResultAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Brand?
            listener?.selectBrand(item)
            Tracker.trackEvent("品牌页面", "选择-某个品牌", map = hashMapOf("brandName" to (item?.name ?: ""), "brandId" to "${item?.id}"))
            dismiss()
        }

        rvSearchResult?.adapter = searchResultAdapter
        // Any scroll movement of the indexed list, however small, hides the soft keyboard.
        indexableLayout?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                KeyboardUtils.hideSoftInput(this@ChooseBrandPopupDialog)
            }
        })

        initAd()

        rvSearchResult?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hide the keyboard once the result list starts settling
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    KeyboardUtils.hideSoftInput(this@ChooseBrandPopupDialog)
                }
            }
        })

        editSearch = findViewById(R.id.etBrands)
        findViewById<View>(R.id.tvCancel).click {
            Tracker.trackEvent("品牌页面", "点击", "取消")
            dismiss()
        }
        editSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes the text "null" through Kotlin's nullable toString, and
                // it then counts as a query.
                val searchName = s.toString()
                val hasQuery = searchName.isNotEmpty()
                // A non-empty query swaps to the result list only after filtering finishes; an
                // empty query restores the indexed list at once. Either cancels an earlier search.
                chooseBrandPopupDialogJob.cancelChildren()
                if (hasQuery) {
                    Tracker.trackEvent("品牌页面", "搜索")
                    // If a later keystroke cancels this coroutine while it is filtering,
                    // setNewData and the visibility swap never run.
                    chooseBrandScope.launch {
                        searchResultAdapter.setNewData(searchBrands(searchName).toMutableList())
                        rvSearchResult?.visibility = View.VISIBLE
                        indexableLayout?.visibility = View.GONE
                    }
                } else {
                    searchResultAdapter.setNewData(null)
                    rvSearchResult?.visibility = View.GONE
                    indexableLayout?.visibility = View.VISIBLE
                }

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

    }

    /**
     * This is a case-sensitive substring match: "Ab" matches "Abc", but "ab" does not. Empty
     * queries never reach this function.
     */
    private suspend fun searchBrands(searchName: String) =
        withContext(Dispatchers.IO) {
            brands.filter { it.name.contains(searchName) }
        }

    /**
     * Clearing focus before the parent's dismissal keeps the search field from holding focus while
     * the popup closes.
     */
    override fun onDismiss() {
        editSearch?.clearFocus()
        super.onDismiss()
    }

    private var indexableLayout: IndexableLayout? = null
    private var rvSearchResult: RecyclerView? = null

    /**
     * setText("") fires afterTextChanged with empty text, which cancels pending searches and makes
     * indexableLayout visible again.
     */
    private fun resetSearchResult() {
        searchResultAdapter.setNewData(null)
        rvSearchResult?.visibility = View.GONE
        editSearch?.setText("")
    }

    /**
     * The brand may be null, because the item click handlers pass along whatever item they
     * received.
     */
    interface OnSelectBrandListener {
        fun selectBrand(brand: Brand?)
    }

    /**
     * Detaching resets the search, so the next showing starts with an empty field and the full
     * list.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetSearchResult()
    }

    /**
     * Unregisters before the parent tears down, matching the registration in onCreate.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initAd() {
    }

    /**
     * This layout must provide indexableLayout, rvSearchResult, etBrands and tvCancel. onCreate
     * calls click on tvCancel without a null check.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_brand
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(paymentSuccessEvent: PaymentSuccessEvent) {
    }

}
