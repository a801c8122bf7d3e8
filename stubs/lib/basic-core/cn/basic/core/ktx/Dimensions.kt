// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.ktx

import android.content.Context

/** [dp] density-independent pixels in pixels, rounded. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
