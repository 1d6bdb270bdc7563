/*
 * A discount granted to the user, with its type and what it was created from.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiscountReward : Serializable {

    @SerializedName("created_from_reward")
    @JvmField
    var createdFromReward: String? = null

    @SerializedName("type")
    @JvmField
    var type: String? = null
}
