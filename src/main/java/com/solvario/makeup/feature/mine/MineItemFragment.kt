/*
 * Shows one status-filtered list of the user's cosmetics, with each row giving the image, dates,
 * shelf life in months and either an expired marker or remaining days. The parent fragment's
 * MineViewModel publishes a cosmetic scope, which this fragment copies into its own
 * MineItemViewModel before loading. A RefreshCosmeticEvent reloads the list the same way, and each
 * result replaces the adapter data. Tapping a row opens the editor when logged in, or a login tip
 * otherwise, and deleting goes through a bottom popup. init registers with EventBus and
 * onDestroyView unregisters, so the two must stay paired.
 */
package com.solvario.makeup.feature.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMFragment
import com.solvario.makeup.databinding.EmptyCosmeticBinding
import com.solvario.makeup.databinding.FragmentMineItemBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.cosmetic.AddCosmeticActivity
import com.solvario.makeup.feature.dialog.LoginTipDialog
import com.solvario.makeup.feature.event.RefreshCosmeticEvent
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.model.Cosmetic
import com.solvario.makeup.feature.model.CosmeticStatus
import com.solvario.makeup.model.User
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load
import com.lxj.xpopup.XPopup
import cn.basic.core.factory.VMFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Months

class MineItemFragment : BaseVMFragment<FragmentMineItemBinding, MineItemViewModel>() {
    private var mineViewModel: MineViewModel? = null


    /**
     * Read on every load and refresh, so changing it affects only the next getCosmetic call.
     */
    var status: CosmeticStatus = CosmeticStatus.all

    private val adapter by lazy {
        object : BaseQuickAdapter<Cosmetic, BaseViewHolder>(R.layout.item_mine_item) {
            override fun convert(helper: BaseViewHolder, item: Cosmetic) {
                // Falls back to brandLogo when image is null or empty, and to the round app icon
                // as placeholder.
                helper.getView<ImageView>(R.id.ivLogo).load(
                    if (item.image.isNullOrEmpty()) item.brandLogo else item.image,
                    R.mipmap.app_icon_round,
                    isCircle = true
                )
                helper.setText(R.id.tvBrandName, item.brandName)
                helper.setText(R.id.tvProdName, item.productName)
                helper.setText(
                    R.id.tvManufactureDate,
                    getString(R.string.manufacture_date_) + item.manufactureDate
                )
                helper.setText(
                    R.id.tvExpireDate,
                    getString(R.string.expire_date) + item.expireDate
                )
                // Joda's DateTime.parse throws IllegalArgumentException on a string it cannot
                // parse, and that would surface while binding the row.
                val shelfLifeStartTime = DateTime.parse(item.manufactureDate)
                val shelfLifeEndTime = DateTime.parse(item.expireDate)
                // Counts whole months only, so manufacture 2020-01-15 to expiry 2021-01-14 yields
                // 11.
                val shelfLifeMonths =
                    Months.monthsBetween(shelfLifeStartTime, shelfLifeEndTime).months
                helper.setText(R.id.tvShelfLife, getString(R.string.shelf_life_) + shelfLifeMonths+"个月")
                val now = DateTime.now()
                // Midnight today, so an item whose expireDate parses to today's midnight is not
                // less than today and still counts as not expired.
                val today = DateTime(now.year, now.monthOfYear, now.dayOfMonth, 0, 0, 0)
                val expired = DateTime.parse(item.expireDate) < today
                // setGone(id, true) hides the view: an expired row shows ivExpire and hides the
                // remaining-days block.
                helper.setGone(R.id.ivExpire, !expired)
                helper.setGone(R.id.llDays, expired)
                // Remaining days come from the model as given and are not recomputed from the
                // dates above.
                helper.setText(R.id.tvRemainingDays, item.remainDays.toString())

                // Runs on every bind, replacing the click handler so it always captures the
                // current item's id.
                helper.getView<View>(R.id.ivDelete).click {
                    Tracker.trackEvent("我的", "侧滑", "删除妆品")
                    showPopToDelete(item.id)
                }

                helper.itemView.click {
                    if (User.isLogin()) {
                        AddCosmeticActivity.startEdit(requireContext(), item)
                    } else {
                        // A negative request code makes startActivityForResult behave like
                        // startActivity, so no result comes back here.
                        activity?.let { LoginTipDialog.show(it) { startActivityForResult(Intent(context,LoginActivity::class.java),-1) } }
                    }
                }
            }
        }
    }

    override fun getViewModelClass() = MineItemViewModel::class.java


    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMineItemBinding {
        return FragmentMineItemBinding.inflate(inflater, container, attachToRoot)
    }


    override fun init(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The adapter shows this view whenever its data list is empty.
        val emptyView = EmptyCosmeticBinding.inflate(layoutInflater)
        adapter.setEmptyView(emptyView.root)
        emptyView.tvToAdd.click {
            if(User.isLogin()){
                startActivityForResult(Intent(context,AddCosmeticActivity::class.java),-1)
            }else{
                activity?.let { LoginTipDialog.show(it) { startActivityForResult(Intent(context,LoginActivity::class.java),-1) } }
            }

        }

        // Looked up on the parent fragment so every tab shares one MineViewModel;
        // requireParentFragment throws if this fragment is not nested.
        mineViewModel =
            VMFactory.findVM(requireParentFragment(), MineViewModel::class.java)
        // Each new scope is copied into vm.scope before loading, so getCosmetic always queries
        // with the current scope.
        mineViewModel?.cosmeticScope?.observe(this) {
            vm.scope = it
            vm.getCosmetic(status)
        }

        vm.cosmetics.observe(this) {
            // setNewData replaces the whole list rather than merging with it.
            adapter.setNewData(it)
        }
    }

    fun showPopToDelete(id: Int) {
        XPopup.Builder(requireContext())
            .asBottomList("", arrayOf("确认删除")) { position, text ->
                if (position == 0) {
                    vm.deleteCosmetic(id)
                }
            }.show()
    }

    /**
     * Delivered on the main thread, so the reload and the adapter updates it triggers stay on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: RefreshCosmeticEvent) {
        vm.getCosmetic(status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in init, and stops events from reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this)
    }
}
