/*
 * Builds the ride-connecting popup's image and texts from an order and the driver's translations.
 * The translations come from languageLive, which collects LanguageAsyncUseCase, and are also
 * exposed as the base class's textMap. screenInfoLive recomputes when either the order or the
 * translations change. It picks text keys and an image from the vehicle and service types.
 */
package net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.resources2.DrawableRes
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Vehicle
import language.LanguageAsyncUseCase

class NewObvoViaViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase
) : BaseViewModel() {
    /**
     * screenInfoLive yields nothing until this holds an order.
     */
    val orderDetailLive = MediatorLiveData<OrderDetail>()

    /**
     * The driver's translations, again whenever they change.
     */
    val languageLive = launchLiveData {
        languageAsyncUseCase().collect {
            setIfNotEqual(it)
        }
    }

    /**
     * Exposes the same live translations as the base view model's text map.
     */
    override val textMap: MutableLiveData<Map<String, String>>
        get() = languageLive

    val screenInfoLive = mergeLiveData(orderDetailLive, languageLive) {
        val orderDetail = orderDetailLive.value ?: return@mergeLiveData
        // Without translations every text is empty, but the image is still chosen.
        val textMap = languageLive.value ?: emptyMap()
        val title = textMap["popup_rideconnectingride_title"].orEmpty()
        // The text rule here and in desImage: CAR uses the ride keys, and BIKE with
        // EXPRESS_ONDEMAND uses the express keys. Anything else, including a null vehicle or
        // service, also uses the ride keys.
        val des = when {
            orderDetail.vehicle?.type == Vehicle.Type.CAR -> textMap["popup_rideconnectingride_des"]
            orderDetail.vehicle?.type == Vehicle.Type.BIKE && orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND -> textMap["popup_rideconnectingexpress_des"]
            else -> textMap["popup_rideconnectingride_des"]
        }
        val desImage = when {
            orderDetail.vehicle?.type == Vehicle.Type.CAR -> textMap["popup_rideconnectingride_pin"]
            orderDetail.vehicle?.type == Vehicle.Type.BIKE && orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND -> textMap["popup_rideconnectingexpress_pin"]
            else -> textMap["popup_rideconnectingride_pin"]
        }
        // Unlike the texts, the fallback image is the bike one. So a bike with a non-express
        // service shows ride text with the bike image, and a CAR shows the car image.
        val image = when {
            orderDetail.vehicle?.type == Vehicle.Type.CAR -> DrawableRes.img_ride_connecting_car
            orderDetail.vehicle?.type == Vehicle.Type.BIKE && orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND -> DrawableRes.img_ride_connecting_express
            else -> DrawableRes.img_ride_connecting_bike
        }
        val positive = textMap["popup_obvovia_btn"].orEmpty()

        val screenInfo = ScreenInfo(
            title = title,
            des = des.orEmpty(),
            positive = positive,
            desImage = desImage.orEmpty(),
            image = image
        )
        setIfNotEqual(screenInfo)
    }

    data class ScreenInfo(
        val image: Int,
        val desImage: String,
        val title: String,
        val des: String,
        val positive: String
    )
}
