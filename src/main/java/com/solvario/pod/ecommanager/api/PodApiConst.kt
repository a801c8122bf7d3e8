/*
 * Holds the base URL that the relative PodService paths resolve against.
 */
package com.solvario.pod.ecommanager.api

object PodApiConst {

    @Suppress("MemberVisibilityCanBePrivate")
    const val BaseUrl = "https://api.salelinks.example/api/"

}
