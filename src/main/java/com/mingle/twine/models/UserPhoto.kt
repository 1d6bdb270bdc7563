/*
 * One profile photo: its local file, its URLs by size and its review status.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserPhoto : Serializable {

    @SerializedName("id")
    @JvmField
    var id: Int = 0

    @SerializedName("local_url")
    @JvmField
    var localUrl: String = ""

    @SerializedName("small_profile_url")
    @JvmField
    var smallProfileUrl: String = ""

    @SerializedName("medium_profile_url")
    @JvmField
    var mediumProfileUrl: String = ""

    @SerializedName("large_profile_url")
    @JvmField
    var largeProfileUrl: String = ""

    @SerializedName("photo_status")
    @JvmField
    var photoStatus: String? = null
}
