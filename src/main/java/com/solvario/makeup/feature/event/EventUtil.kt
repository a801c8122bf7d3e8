/*
 * Sends any object to the default EventBus, where subscribers receive it.
 */
package com.solvario.makeup.feature.event

import org.greenrobot.eventbus.EventBus

object EventUtil {

    fun post(any: Any) {
        EventBus.getDefault().post(any)
    }
}
