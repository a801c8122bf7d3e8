package com.solvario.makeup.model

import com.solvario.makeup.App
import com.solvario.makeup.cache.CommonStorage
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the server returns it; the current one is kept in CommonStorage.
 */
data class User(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("vip_days")
    val vipDays: Int = 0,
    @SerializedName("vip_expire")
    val vipExpire: String? = null
) {

    companion object {
        /** The stored user, or null when nobody is logged in. */
        val current: User?
            get() = CommonStorage.shared.getUser()

        fun isLogin(): Boolean = current != null

        /** VIP means remaining VIP days or an expiry date from the server. */
        fun isVIP(): Boolean {
            val user = current ?: return false
            return user.vipDays > 0 || !user.vipExpire.isNullOrEmpty()
        }

        /** Forgets the stored user and the device id used for user requests. */
        fun logout() {
            CommonStorage.shared.logout()
            App.did = null
        }
    }
}

/**
 * Makes this user the current one.
 */
fun User.saveToCurrent() {
    CommonStorage.shared.saveUser(this)
}

/**
 * The current user, as stored; null when nobody is logged in.
 */
fun getCurrent(user: User): User? = User.current
