/*
 * Holds a byte payload together with the file name it belongs to.
 */
package com.solvario.makeup.assets

data class AssetData(var data: ByteArray, var fileName: String)
