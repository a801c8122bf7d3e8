package com.solvario.makeup.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the app's API answers: `{"success": .., "message": .., "data": ..}`.
 * data is only meaningful when success is true.
 */
class BaseResponse<T>(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T
)
