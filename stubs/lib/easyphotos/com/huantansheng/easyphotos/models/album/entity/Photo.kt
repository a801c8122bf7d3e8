// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served: only the members
// this project calls.
package com.huantansheng.easyphotos.models.album.entity

/** One chosen image, as a local file. */
class Photo(val path: String)
