// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.ktx.view

import android.view.View
import android.widget.EditText

/** Hides every given view (View.GONE). */
fun gones(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun View.visibles() {
    visibility = View.VISIBLE
}

/**
 * The trimmed input, or null when it is blank; then [onError] gets the field's hint (what it
 * asks for) as the message.
 */
fun EditText.checkEditTextInput(onError: (String) -> Unit): String? {
    val input = text.toString().trim()
    if (input.isEmpty()) {
        onError(hint?.toString() ?: "")
        return null
    }
    return input
}
