/*
 * One profile video: its local file, its thumbnail URL and its review status.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserVideo : Serializable {

    @SerializedName("id")
    @JvmField
    var id: Int = 0

    @SerializedName("local_url")
    @JvmField
    var localUrl: String = ""

    @SerializedName("large_thumbnail_url")
    @JvmField
    var largeThumbnailUrl: String = ""

    @SerializedName("video_status")
    @JvmField
    var videoStatus: String? = null
}
