// Stand-in for BackgroundLibrary (com.noober.background), which is not served: only the members
// this project calls. A plain view: the library's bl_* drawing attributes are not read.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class BLRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
