// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: only the members
// this project calls.
package com.bigkoo.pickerview.listener

import java.util.Date

/** Told each time the user changes the date shown, before confirming. */
fun interface OnTimeSelectChangeListener {
    fun onTimeSelectChanged(date: Date)
}
