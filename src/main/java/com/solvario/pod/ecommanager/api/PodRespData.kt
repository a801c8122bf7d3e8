/*
 * Adds a nullable typed payload to the envelope, so callers must handle null data.
 */
package com.solvario.pod.ecommanager.api

class PodRespData<out T> (
        val data:T?
) : PodResp()
