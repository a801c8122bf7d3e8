// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Options set through XPopup.Builder. */
class PopupInfo {
    var hasShadowBg = true
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    /** For the built-in popups: a button or item tap also dismisses. */
    var autoDismiss = true
    var moveUpToKeyboard = true
    /** Kept only: bottom popups here are not dragged. */
    var enableDrag = true
    /** Corner radius of the built-in popups' panel, in px. */
    var borderRadius = 15f
}

private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * A full-window layer holding the implementation view. show() puts it into a full-screen
 * transparent Dialog; the implementation view is built and onCreate() runs on the first show only,
 * so a popup can be shown again after dismiss(). onDestroy() runs when the host activity of a
 * shown popup is destroyed.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo = PopupInfo()

    private var popupDialog: Dialog? = null
    private var created = false
    private var showing = false
    private var afterDismiss: Runnable? = null

    protected open fun getImplLayoutId(): Int = 0

    /** Largest width of the implementation view in px; 0 means no limit. */
    protected open fun getMaxWidth(): Int = 0

    /** Runs once, after the implementation view is in place. */
    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    protected open fun onDestroy() {}

    /** Where the implementation view sits in the window. */
    internal open fun implGravity(): Int = Gravity.CENTER

    /** The implementation view; by default inflated from getImplLayoutId(). */
    internal open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    fun show(): BasePopupView {
        if (showing) return this
        showing = true
        setBackgroundColor(if (popupInfo.hasShadowBg) 0x7F000000 else Color.TRANSPARENT)
        val dialog = popupDialog ?: object : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onBackPressed() {
                if (popupInfo.dismissOnBackPressed) this@BasePopupView.dismiss()
            }
        }.also {
            it.setCancelable(false)
            it.setContentView(this, ViewGroup.LayoutParams(MATCH, MATCH))
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(MATCH, MATCH)
            popupDialog = it
        }
        @Suppress("DEPRECATION")
        dialog.window?.setSoftInputMode(
            if (popupInfo.moveUpToKeyboard) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        dialog.show()
        if (!created) {
            created = true
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    popupDialog?.dismiss()
                    showing = false
                    onDestroy()
                }
            })
            val impl = createImplView()
            val lp = impl.layoutParams as? LayoutParams ?: LayoutParams(WRAP, WRAP)
            lp.gravity = implGravity()
            addView(impl, lp)
            onCreate()
        }
        return this
    }

    /** Closes the popup: the window goes, then onDismiss() and any dismissWith block run. */
    fun dismiss() {
        if (!showing) return
        showing = false
        popupDialog?.dismiss()
        onDismiss()
        val after = afterDismiss
        afterDismiss = null
        after?.run()
    }

    /** Runs [block] after the popup closes: now if it is showing, else after its next close. */
    fun dismissWith(block: Runnable?) {
        afterDismiss = block
        dismiss()
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val max = getMaxWidth()
        var widthSpec = parentWidthMeasureSpec
        if (max > 0) {
            val lp = child.layoutParams as MarginLayoutParams
            val cap = max + lp.leftMargin + lp.rightMargin + paddingLeft + paddingRight
            val size = MeasureSpec.getSize(parentWidthMeasureSpec)
            widthSpec = when (MeasureSpec.getMode(parentWidthMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(minOf(size, cap), MeasureSpec.getMode(parentWidthMeasureSpec))
            }
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    /** Touches the implementation view leaves unhandled end here; a tap outside it may dismiss. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            val impl = if (childCount > 0) getChildAt(0) else null
            val inside = impl != null && event.x >= impl.left && event.x < impl.right &&
                event.y >= impl.top && event.y < impl.bottom
            if (!inside) dismiss()
        }
        return true
    }
}
