/*
 * Parses the server's UTC time stamps, such as "2026-12-24T10:00:00".
 */
package com.mingle.twine.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TwineDateTimeUtil {

    private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Null when the text can't be read.
     */
    fun parseUtcDate(text: String): Date? {
        val format = SimpleDateFormat(UTC_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(text)
        } catch (ex: ParseException) {
            null
        }
    }
}
