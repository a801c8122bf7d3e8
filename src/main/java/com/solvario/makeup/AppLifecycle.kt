/*
 * Keeps a list of the activities that are alive, with the most recently created or resumed one
 * last. App registers it at start, so latestActivity can hand out the current activity without one
 * being passed around.
 */
package com.solvario.makeup

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the living activities, most recently resumed last.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** The activity resumed (or created) most recently and not yet destroyed. */
    fun latestActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Removing first moves an activity that is already listed to the end, instead of listing
        // it twice.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
