/*
 * One search-history entry that pairs a brand with its optional batch-code result, and can be
 * passed as a Parcelable.
 */
package com.solvario.makeup.cache

import android.os.Parcelable
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.Brand
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryData(val brand: Brand, val result: BatchCodeResult?) : Parcelable
