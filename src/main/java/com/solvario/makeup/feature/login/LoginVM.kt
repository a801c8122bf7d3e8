/*
 * Runs a phone-and-code login flow by calling the API through ApiLauncher and publishing each
 * outcome as flags on one LoginUIState StateFlow. getCode asks for a verification code. login
 * posts phone, code and device id, and on success chains into getUserInfo, which records the
 * returned device id, fetches and saves the user, and then sets loginSuccess. Outcome flags stay
 * set until resetUiState clears them.
 */
package com.solvario.makeup.feature.login

import androidx.lifecycle.viewModelScope
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import com.solvario.makeup.App
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.model.saveToCurrent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginVM : BaseVM() {
    private val _uiState = MutableStateFlow(LoginUIState())
    val uiState: StateFlow<LoginUIState> = _uiState

    /**
     * A failure sets both error and sendCodeFailed; a success only sets sendCodeSuccess, so any
     * earlier error stays until a reset.
     */
    fun getCode(phone: String) {
        viewModelScope.launch {
            val results = ApiLauncher.launch { apiService.getCode(requestBody = mapOf("phone" to phone)) }
            if (results is Success) {
                _uiState.update { it.copy(sendCodeSuccess = true) }
            }
            if (results is Failure) {
                _uiState.update { it.copy(error = results.exception.message, sendCodeFailed = true) }
            }
        }
    }

    fun resetUiState() {
        _uiState.update { it.copy(isLogging = false, error = null, sendCodeSuccess = null, sendCodeFailed = null, loginSuccess = null, loginFailed = null) }
    }

    /**
     * The device id used after a successful login comes from the response, not from the did
     * argument.
     */
    fun login(did: String, phone: String, code: String) {
        viewModelScope.launch {
            val results = ApiLauncher.launch { apiService.login(requestBody = mapOf("phone" to phone, "code" to code, "device_id" to did)) }
            if (results is Success) {
                // Login success is not reported yet; loginSuccess is set only after the user
                // info has been fetched and saved.
                getUserInfo(results.data.device_id)
            }
            if (results is Failure) {
                _uiState.update { it.copy(isLogging = false, error = results.exception.message, loginFailed = true) }
            }
        }
    }

    private fun getUserInfo(deviceID: String) {
        // This is set before getUser is launched and stays set even if that request fails.
        App.did = deviceID
        viewModelScope.launch {
            val results = ApiLauncher.launch { apiService.getUser() }
            if (results is Success) {
                // Saved before loginSuccess is emitted, so observers reacting to it find the
                // stored user.
                results.data.saveToCurrent()
                _uiState.update { it.copy(isLogging = false, loginSuccess = true) }
            }
            // This uses the same fields as a failed login, so observers cannot tell which of the
            // two requests failed.
            if (results is Failure) {
                _uiState.update { it.copy(isLogging = false, error = results.exception.message, loginFailed = true) }
            }
        }
    }
}
