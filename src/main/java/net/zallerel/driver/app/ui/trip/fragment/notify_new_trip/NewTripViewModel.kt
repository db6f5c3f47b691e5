/*
 * Builds the auto-accept new-trip popup from the current order detail and a translation map. The
 * translations come from the flow returned by languageAsyncUseCase, which is collected into
 * listLanguageLive; that same LiveData also backs textMap. The caller supplies orderDetailLive.
 * The screenInfo block reads both values, picks a title key and a drawable from the vehicle type
 * and service type, and publishes the resulting ScreenInfo through setIfNotEqual.
 */
package net.zallerel.driver.app.ui.trip.fragment.notify_new_trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Vehicle
import app.resources2.DrawableRes
import usecase.LanguageAsyncUseCase

class NewTripViewModel(private val languageAsyncUseCase: LanguageAsyncUseCase) : BaseViewModel() {
    val orderDetailLive = MutableLiveData<OrderDetail>()

    private val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect { setIfNotEqual(it) }
    }

    // Rebuilt whenever the order detail or the translations change
    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(orderDetailLive, listLanguageLive) {
        // Nothing is published until an order detail has been set. A missing translation map only
        // leads to an empty title and empty button text.
        val orderDetail = orderDetailLive.value ?: return@mergeLiveData
        val languages = listLanguageLive.value ?: emptyMap()
        setIfNotEqual(
            ScreenInfo(
                title = when {
                    // Only a bike order whose service is EXPRESS_ONDEMAND gets the express text.
                    // Cars, other bike services, a null vehicle and any other type get the ride
                    // text. For example, BIKE with EXPRESS_ONDEMAND uses
                    // popup_autoacceptexpress_des.
                    orderDetail.vehicle?.type == Vehicle.Type.CAR -> {
                        languages["popup_autoacceptride_des"]
                    }
                    orderDetail.vehicle?.type == Vehicle.Type.BIKE -> {
                        if (orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND) {
                            languages["popup_autoacceptexpress_des"]
                        } else {
                            languages["popup_autoacceptride_des"]
                        }
                    }
                    else -> {
                        languages["popup_autoacceptride_des"]
                    }
                } ?: "",
                image = when {
                    // The image follows the same branches as the title. Cars get the car drawable,
                    // a bike express order gets the express drawable, and every other case,
                    // including a null vehicle, gets the bike drawable.
                    orderDetail.vehicle?.type == Vehicle.Type.CAR -> {
                        DrawableRes.img_auto_accept_ride_car
                    }
                    orderDetail.vehicle?.type == Vehicle.Type.BIKE -> {
                        if (orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND) {
                            DrawableRes.img_auto_accept_express
                        } else {
                            DrawableRes.img_auto_accept_ride_bike
                        }
                    }
                    else -> {
                        DrawableRes.img_auto_accept_ride_bike
                    }
                },
                positive = languages["popup_autoaccept_btn"] ?: ""
            )
        )
    }

    /**
     * Returns the same translation LiveData instance that feeds screenInfo.
     */
    override val textMap: MutableLiveData<Map<String, String>>
        get() = listLanguageLive

    data class ScreenInfo(
        val image: Int,
        val title: String,
        val positive: String,
    ) {
        /**
         * Two popups are equal when the image, title and positive text all match, so a rebuild
         * with unchanged content compares equal to the previous value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewTripViewModel.ScreenInfo) return false

            if (image != other.image) return false
            if (title != other.title) return false
            if (positive != other.positive) return false

            return true
        }
    }
}
