/*
 * Gson fills three counters from snake_case JSON keys, and each counter starts at zero.
 */
package com.solvario.makeup.model.news

import com.google.gson.annotations.SerializedName

data class HomeCount(
        @SerializedName("user_count")var userCount: Int = 0,
        @SerializedName("check_count")var checkCount: Int = 0,
        @SerializedName("record_count")var recordCount: Int = 0
)
