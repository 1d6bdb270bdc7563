/*
 * The user's channel settings: credit rules by group, who may start a direct chat, channel options
 * and warning popups.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChannelSettings : Serializable {

    @SerializedName("credit_rules")
    @JvmField
    var creditRules: CreditRules? = null

    @SerializedName("direct_chat_type")
    @JvmField
    var directChatType: String? = null

    @SerializedName("option_enabled")
    private var isOptionEnabled: Boolean = false

    @SerializedName("option_permitted")
    private var isOptionPermitted: Boolean = false

    @SerializedName("option_allowed")
    private var isOptionAllowed: Boolean = false

    @SerializedName("option_set")
    private var isOptionSet: Boolean = false

    @SerializedName("warning_popup_settings")
    @JvmField
    var warningPopupSettings: ArrayList<Any>? = null

    fun isOptionEnabled(): Boolean {
        return isOptionEnabled
    }

    fun isOptionPermitted(): Boolean {
        return isOptionPermitted
    }

    fun isOptionAllowed(): Boolean {
        return isOptionAllowed
    }

    fun isOptionSet(): Boolean {
        return isOptionSet
    }

    /**
     * One rule for female users and one for all others.
     */
    class CreditRules : Serializable {

        @SerializedName("female")
        @JvmField
        var female: CreditRule? = null

        @SerializedName("others")
        @JvmField
        var others: CreditRule? = null
    }

    /**
     * Rewards are offered while credits are below limit; a null reward is not offered.
     */
    class CreditRule : Serializable {

        @SerializedName("limit")
        @JvmField
        var limit: Int = 0

        @SerializedName("reward_ad")
        @JvmField
        var rewardAd: Int? = null

        @SerializedName("reward_pollfish")
        @JvmField
        var rewardPollfish: Int? = null
    }
}
