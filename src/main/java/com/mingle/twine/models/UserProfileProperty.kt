/*
 * One choice of a profile property, such as a gender, named by its key.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserProfileProperty : Serializable {

    @SerializedName("key")
    @JvmField
    var key: String? = null
}
