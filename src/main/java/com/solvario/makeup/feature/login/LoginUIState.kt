/*
 * Immutable login screen state; each outcome flag defaults to null, which stays distinct from true
 * and false.
 */
package com.solvario.makeup.feature.login

data class LoginUIState(
    val isLogging: Boolean = false,
    val error: String? = null,
    val sendCodeSuccess: Boolean? = null,
    val sendCodeFailed: Boolean? = null,
    val loginSuccess: Boolean? = null,
    val loginFailed: Boolean? = null
)
