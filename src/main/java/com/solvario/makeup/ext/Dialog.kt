/*
 * Builds three modal popups: a batch-code lookup result, an empty-result notice, and an unlock
 * prompt. Each one inflates a view binding and wraps it in a dialog from DialogBuilder that
 * neither back nor an outside tap can cancel. It then fills the views and wires the buttons, so a
 * button is the only way to close it. Every button dismisses the dialog first and only then runs
 * tracking, the feedback dialog or the caller's callback.
 */
package com.solvario.makeup.ext

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import cn.basic.core.builder.DialogBuilder
import com.solvario.makeup.R
import com.solvario.makeup.databinding.DialogSearchResultBinding
import com.solvario.makeup.databinding.DialogSearchResultEmptyBinding
import com.solvario.makeup.databinding.LayoutLockAlertBinding
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.util.Tracker
import com.solvario.makeup.util.load
import com.solvario.makeup.view.FeedbackDialog
import org.joda.time.DateTime

fun showSearchResult(
    context: Context,
    brand: Brand,
    item: BatchCodeResult,
    addCallBack: (Dialog) -> Unit = {}
) {
    val binding = DialogSearchResultBinding.inflate(LayoutInflater.from(context))

    val mDialog = DialogBuilder.get(context)
        .setWidth(0.8f)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .build(binding.root)

    binding.ivLogo.load(brand.logo, isCircle = true)

    binding.tvName.text = brand.name
    binding.tvSerialNum.text = item.batchCode
    // DateTime.parse needs an ISO-8601 string, and a malformed manufactureDate or shelfDate throws
    // here, before any button is wired; the output keeps only year-month-day.
    binding.tvProductionDate.text = DateTime.parse(item.manufactureDate).toString("yyyy-MM-dd")
    // The month count gets a fixed unit suffix, so 36 is shown as "36 个月".
    binding.tvShelfLife.text = "${item.shelfMonthCount} 个月"
    binding.tvExpirationTime.text = DateTime.parse(item.shelfDate).toString("yyyy-MM-dd")

    binding.ivClose.click {
        Tracker.trackEvent("首页","点击","关闭")
        mDialog.dismiss()
    }

    binding.tvAdd.click {
        // The callback receives the already dismissed dialog, so it should not expect the dialog
        // to still be showing.
        mDialog.dismiss()
        addCallBack(mDialog)
    }

    binding.tvFeedback.click {
        Tracker.trackEvent("首页","点击","反馈小编")
        mDialog.dismiss()
        FeedbackDialog.show(context)
    }
}

fun showSearchResultEmpty(
    context: Context,
    tryAgain: (Dialog) -> Unit = {},
    feedBack: (Dialog) -> Unit = {}
) {
    val binding = DialogSearchResultEmptyBinding.inflate(LayoutInflater.from(context))

    val mDialog = DialogBuilder.get(context)
        .setWidth(0.8f)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .build(binding.root)

    binding.ivClose.click {
        Tracker.trackEvent("首页","点击","关闭")
        mDialog.dismiss()
    }

    binding.tvAdd.click {
        mDialog.dismiss()
        tryAgain(mDialog)
    }

    binding.tvFeedback.click{
        Tracker.trackEvent("首页","点击","反馈小编")
        mDialog.dismiss()
        FeedbackDialog.show(context)
        // The caller's hook runs after the feedback dialog has been opened.
        feedBack(mDialog)
    }
}

fun showUnlockAlert(context: Context, days : Int, keyWords: String, confirm : () -> Unit = {}) {

    val binding = LayoutLockAlertBinding.inflate(LayoutInflater.from(context))

    val mDialog = DialogBuilder.get(context)
        .setWidth(0.82f)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .build(binding.root)

    // Closing only dismisses the dialog; confirm runs only from the rating button.
    binding.ivClose.click {
        mDialog.dismiss()
    }

    // The days value fills the title resource's format placeholder, and keyWords fills the content
    // resource's placeholder.
    binding.tvTitle.text = context.getString(R.string.unlock_alert_title, days)
    binding.tvContent.text = context.getString(R.string.unlock_alert_content, keyWords)
    binding.tvToRating.click {
        mDialog.dismiss()
        confirm()
    }
}
