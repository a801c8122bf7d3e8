package com.solvario.makeup.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardktUtils {

    /** Focuses view and opens the soft keyboard for it once it is laid out. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        view.post {
            inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
