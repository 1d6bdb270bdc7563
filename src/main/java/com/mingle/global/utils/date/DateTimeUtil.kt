/*
 * Date parsing with a given pattern in the device's time zone, and the current calendar year.
 */
package com.mingle.global.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtil {

    /**
     * Null for a null text or one that the pattern can't read.
     */
    fun parseDate(text: String?, pattern: String): Date? {
        if (text == null) {
            return null
        }
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (ex: ParseException) {
            null
        }
    }

    fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }
}
