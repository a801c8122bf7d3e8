/*
 * Base reply envelope: a success flag (default false) and an optional message.
 */
package com.solvario.pod.ecommanager.api

open class PodResp(
        var success:Boolean = false,
        var message:String? = null
)
