/*
 * Parcelable holder for storage credentials: key id, secret, bucket name and security token, all
 * nullable.
 */
package com.solvario.makeup.assets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OSSAuthInfo(
    var AccessKeyId: String? = "",
    var AccessKeySecret: String? = "",
    var BucketName: String? = "",
    var SecurityToken: String? = ""
) : Parcelable
