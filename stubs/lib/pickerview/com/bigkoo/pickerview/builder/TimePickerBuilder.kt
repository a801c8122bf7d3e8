// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: only the members
// this project calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

class TimePickerBuilder(private val context: Context, private val selectListener: OnTimeSelectListener) {
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var changeListener: OnTimeSelectChangeListener? = null
    private var cancelListener: View.OnClickListener? = null

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener): TimePickerBuilder {
        changeListener = listener
        return this
    }

    /** Which of year, month, day, hour, minute, second to pick (seconds are not offered here). */
    fun setType(type: BooleanArray): TimePickerBuilder {
        this.type = type
        return this
    }

    /** The stand-in always shows its picker in a dialog. */
    fun isDialog(isDialog: Boolean): TimePickerBuilder = this

    fun addOnCancelClickListener(listener: View.OnClickListener): TimePickerBuilder {
        cancelListener = listener
        return this
    }

    /** Looks of the real library's wheels; the android pickers used here keep their own. */
    fun setItemVisibleCount(count: Int): TimePickerBuilder = this

    /** Looks of the real library's wheels; the android pickers used here keep their own. */
    fun setLineSpacingMultiplier(multiplier: Float): TimePickerBuilder = this

    /** Looks of the real library's wheels; the android pickers used here keep their own. */
    fun isAlphaGradient(isAlphaGradient: Boolean): TimePickerBuilder = this

    fun build(): TimePickerView = TimePickerView(context, type, selectListener, changeListener, cancelListener)
}
