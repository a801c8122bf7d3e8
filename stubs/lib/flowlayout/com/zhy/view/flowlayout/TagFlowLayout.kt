// Stand-in for FlowLayout (com.zhy.view.flowlayout), which is not served: only the members this
// project calls.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet

/** A [FlowLayout] whose children are the views of its [adapter], one per item. */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) {
                for (position in 0 until value.getCount()) {
                    addView(value.createView(this, position))
                }
            }
        }
}
