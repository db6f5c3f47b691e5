package uk

import java.util.Calendar
import java.util.Date

private fun Date.calendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** This and [other] fall on different calendar days. */
fun Date.isNotSameDay(other: Date): Boolean {
    val a = calendar()
    val b = other.calendar()
    return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)
}

/** Same day as [other], but in another minute: the time shown as HH:mm has moved on. */
fun Date.isSameDayWithInMinutes(other: Date): Boolean =
    !isNotSameDay(other) && time / 60000L != other.time / 60000L
