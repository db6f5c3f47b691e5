/*
 * Derives the go-home banner state from one order detail. Three merged LiveData read the status,
 * whether the current path is absent or a return path, and the driver lock time in milliseconds.
 * goHomeInfo then combines them with textMap into a GoHomeInfo. It re-checks once a second while
 * its coroutine is active, so the banner switches between locked, scheduled and home-back states
 * as the clock passes the lock time.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.go_home

import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui4.getDimen12
import app.ui4.getDimen16
import app.ui4.mergeLiveData
import extensions.orDefault
import app.ui4.setIfNotEqual
import app.trip.items.boldFirstMatch
import app.trip.items.getOrderTimeMillis
import app.trip.items.isOrderInFuture
import app.trip.items.isOrderToday
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import app.resources2.DrawableRes
import app.resources2.StyleRes
import app.base.viewmodel.BaseViewModel

class GoHomeViewModel : BaseViewModel() {
    /**
     * isLock holds the inverse of the locked state, and textSelected is true only in the scheduled
     * state.
     */
    data class GoHomeInfo(
        val alpha: Float,
        val text: CharSequence,
        val textStyle: Int,
        val textSelected: Boolean,
        val textPaddingEnd: Int,
        val textPaddingStart: Int,
        val image: Int,
        val background: Int,
        val width: Int,
        val paddingVertical: Int,
        val paddingHorizontal: Int,
        val isLock: Boolean
    )

    val orderDetail = MutableLiveData<OrderDetail>()
    val orderStatus = mergeLiveData(orderDetail) {
        val value = orderDetail.value ?: return@mergeLiveData
        setIfNotEqual(value.status)
    }
    val isPathReturn = mergeLiveData(orderDetail) {
        val detail = orderDetail.value ?: return@mergeLiveData
        val value = detail.currentPath
        // A missing current path counts as a return path, so the banner can still show when there
        // is no path.
        setIfNotEqual(value == null || value.type == Path.Type.RETURN)
    }
    val driverLockTime = mergeLiveData(orderDetail) {
        val value = orderDetail.value ?: return@mergeLiveData
        // A missing or non-numeric lock time becomes 0, which always compares as already past.
        val timeInSecond = orDefault(0L, value.driverLockTime?.toLongOrNull())
        // Converts seconds to milliseconds, for example 90 becomes 90000, so it can be compared
        // with System.currentTimeMillis().
        val time = timeInSecond * 1000
        setIfNotEqual(time)
    }
    val goHomeInfo = mergeLiveData(orderStatus, isPathReturn, driverLockTime, textMap) {
        // Every input must have a value, so nothing is emitted until all five do, and the loop
        // keeps using these captured values.
        val orderStatus = this@GoHomeViewModel.orderStatus.value ?: return@mergeLiveData
        val orderDetail = this@GoHomeViewModel.orderDetail.value ?: return@mergeLiveData
        val isPathReturn = this@GoHomeViewModel.isPathReturn.value ?: return@mergeLiveData
        val driverLockTime = this@GoHomeViewModel.driverLockTime.value ?: return@mergeLiveData
        val textMap = this@GoHomeViewModel.textMap.value ?: return@mergeLiveData
        // Re-evaluated every second so the lock state follows the current time.
        while (coroutineContext.isActive) {
            // Locked only while the order is ASSIGNED and the lock time is still ahead, so a lock
            // time 5000 ms in the future stays locked for about five ticks and then flips.
            val isFutureLocked =
                orderStatus == OrderDetail.Status.ASSIGNED && driverLockTime > System.currentTimeMillis()
            // Requiring not-locked means the two flags are never both true.
            val isFutureUnlocked = !isFutureLocked && orderDetail.isOrderInFuture()
            // The banner is fully transparent only when none of the three conditions hold.
            val alpha = if (isPathReturn || isFutureLocked || isFutureUnlocked) 1f else 0f
            // For an order later today, {time} is replaced with HH:mm and that substring is
            // bolded.
            val text = if (isFutureUnlocked && orderDetail.isOrderToday()) {
                val textFormat = textMap["intrip_schedulingtoday_banner"].orEmpty()
                textFormat.replace("{time}",
                    DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString())
                    .boldFirstMatch(
                        DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString()
                    )
            } else if (isFutureUnlocked) {
                // Other future orders fill both {time} and {date}, with the date as dd/MM/yyyy,
                // and then bold the first match of each.
                val textFormat = textMap["intrip_scheduling_banner"].orEmpty()
                textFormat.replace("{time}",
                    DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString())
                    .replace("{date}",
                        DateFormat.format("dd/MM/yyyy", orderDetail.getOrderTimeMillis()).toString())
                    .boldFirstMatch(
                        DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString()
                    ).boldFirstMatch(
                        DateFormat.format("dd/MM/yyyy",
                            orderDetail.getOrderTimeMillis()).toString()
                    )
            } else {
                // The locked and return-path states use the home-back text, and a missing key
                // gives an empty string.
                textMap["intrip_homeback_btn"].orEmpty()
            }
            // The scheduled state uses a clock icon, full width and inner padding, while the other
            // states keep a wrap-content home button.
            val image =
                if (isFutureUnlocked) DrawableRes.ic_clock_on_surface_24dp else DrawableRes.ic_home_on_surface_24dp
            val background =
                if (isFutureUnlocked) DrawableRes.bg_corners_radius_12dp_solid_color_on_surface else DrawableRes.bg_corners_radius_150dp_solid_color_surface
            val textStyle =
                if (isFutureUnlocked) StyleRes.Text_Body_Medium else StyleRes.Text_Body_Medium_Bold
            val textPaddingEnd = if (isFutureUnlocked) 0 else getDimen16()
            // The text padding sits on the start side in the scheduled state and on the end side
            // otherwise.
            val textPaddingStart = if (isFutureUnlocked) getDimen16() else 0
            val width = if (isFutureUnlocked) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
            val paddingVertical = if (isFutureUnlocked) getDimen12() else 0
            val paddingHorizontal = if (isFutureUnlocked) getDimen16() else 0
            val isLock = !isFutureLocked
            setIfNotEqual(
                GoHomeInfo(
                    alpha,
                    text,
                    textStyle,
                    isFutureUnlocked,
                    textPaddingEnd,
                    textPaddingStart,
                    image,
                    background,
                    width,
                    paddingVertical,
                    paddingHorizontal,
                    isLock
                )
            )
            // One-second tick, and the loop stops once the coroutine is no longer active.
            delay(1000)
        }
    }
}
