/*
 * The outcome of a profile verification.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets this private field from "is_approved"; it stays false whenever the JSON lacks that
 * key.
 */
class VerificationResult : Serializable {

    @SerializedName("is_approved")
    private var isApproved: Boolean = false

    fun isApproved(): Boolean {
        return isApproved
    }
}
