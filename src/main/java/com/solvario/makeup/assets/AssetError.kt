package com.solvario.makeup.assets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Asset-related error
 *
 */
@Parcelize
data class AssetError(
    override var message: String? = ""
) : Exception(), Parcelable
