// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: only the members
// this project calls.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar
import java.util.Date

/**
 * A dialog with a cancel and a confirm button over a spinner [DatePicker] (when the type asks for
 * year, month or day) and hour and minute pickers (when it asks for hour or minute), starting at
 * now. Confirming passes the chosen date and the view given to [show] to the select listener.
 */
class TimePickerView internal constructor(
    context: Context,
    type: BooleanArray,
    private val selectListener: OnTimeSelectListener,
    private val changeListener: OnTimeSelectChangeListener?,
    private val cancelListener: View.OnClickListener?
) {
    val dialog: Dialog = Dialog(context)

    /** The picker's panel, a child of a FrameLayout that fills the dialog. */
    val dialogContainerLayout: ViewGroup = LinearLayout(context)

    private var datePicker: DatePicker? = null
    private var hourPicker: NumberPicker? = null
    private var minutePicker: NumberPicker? = null
    private var shownFor: View? = null

    init {
        val now = Calendar.getInstance()
        val buttons = LinearLayout(context).apply {
            addView(button(context, "取消") {
                cancelListener?.onClick(it)
                dialog.dismiss()
            })
            addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
            addView(button(context, "确定") {
                selectListener.onTimeSelect(selectedDate(), shownFor)
                dialog.dismiss()
            })
        }
        val pickers = LinearLayout(context).apply { gravity = Gravity.CENTER }
        if (type[0] || type[1] || type[2]) {
            datePicker = DatePicker(context, null, 0, android.R.style.Widget_DatePicker).also {
                it.setOnDateChangedListener { _, _, _, _ -> changed() }
                pickers.addView(it)
            }
        }
        if (type[3] || type[4]) {
            hourPicker = number(context, 23, now.get(Calendar.HOUR_OF_DAY)).also { pickers.addView(it) }
            pickers.addView(TextView(context).apply { text = ":" })
            minutePicker = number(context, 59, now.get(Calendar.MINUTE)).also { pickers.addView(it) }
        }
        (dialogContainerLayout as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(buttons)
            addView(pickers)
        }
        val root = FrameLayout(context)
        root.addView(
            dialogContainerLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the picker; [v] is handed back to the select listener on confirm. */
    fun show(v: View) {
        shownFor = v
        dialog.show()
    }

    private fun selectedDate(): Date {
        val calendar = Calendar.getInstance()
        datePicker?.let { calendar.set(it.year, it.month, it.dayOfMonth) }
        hourPicker?.let { calendar.set(Calendar.HOUR_OF_DAY, it.value) }
        minutePicker?.let {
            calendar.set(Calendar.MINUTE, it.value)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        return calendar.time
    }

    private fun changed() {
        changeListener?.onTimeSelectChanged(selectedDate())
    }

    private fun number(context: Context, max: Int, value: Int) = NumberPicker(context).apply {
        minValue = 0
        maxValue = max
        this.value = value
        setFormatter { String.format("%02d", it) }
        setOnValueChangedListener { _, _, _ -> changed() }
    }

    private fun button(context: Context, label: String, onClick: (View) -> Unit) = TextView(context).apply {
        text = label
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener(onClick)
    }
}
