// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: only the members
// this project calls.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Gets the confirmed date and the view the picker was shown for. */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
