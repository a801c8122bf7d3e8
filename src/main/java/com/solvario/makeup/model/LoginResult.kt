package com.solvario.makeup.model

/**
 * Answer to a login: the device id the account is bound to.
 */
data class LoginResult(
    val device_id: String = ""
)
