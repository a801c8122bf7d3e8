// Stand-in for the JD Kepler SDK (com.kepler.jd), which is not served: a plain stand-in, no sign-in
// or shop service is contacted. Only the members this project calls.
package com.kepler.jd.Listener

/** Told on the main thread how set-up ended. */
interface AsyncInitListener {
    fun onSuccess()

    fun onFailure()
}
