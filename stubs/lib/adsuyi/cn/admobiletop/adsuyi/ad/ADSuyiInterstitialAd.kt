// Stand-in for the AdSuyi ad SDK (cn.admobiletop.adsuyi), which is not served: a plain stand-in,
// no ad service. Only the members this project calls.
package cn.admobiletop.adsuyi.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener

/** An interstitial ad slot. No ad is served: every load fails through the listener. */
class ADSuyiInterstitialAd private constructor(activity: Activity?, private val fragment: Fragment?) {
    private val ownActivity = activity
    private var listener: ADSuyiInterstitialAdListener? = null

    constructor(activity: Activity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    /** The activity the ad shows in: the given one, or the fragment's while it is attached. */
    val activity: Activity?
        get() = ownActivity ?: fragment?.activity

    fun setListener(listener: ADSuyiInterstitialAdListener) {
        this.listener = listener
    }

    fun loadAd(posId: String) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailed(ADSuyiError(NO_AD, "No ad service in this build (position $posId)"))
        }
    }

    private companion object {
        const val NO_AD = -1
    }
}
