/*
 * Builds the add-on list and the collapse guide for the trip screen. viewItems combines
 * orderDetail, textMap and a remotely fetched list of disabled add-on names, and writes addonCount
 * as a side effect. guideLine reads addonCount with collapsed and isGuideHidden, so it stays unset
 * until viewItems has stored a count at least once.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.add_on

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui4.getDimen8
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.model.DisableAddonsConfig
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter.AddonViewItemV2
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.resources2.DrawableRes
import app.core.queue.getSuccess
import app.config.usecase.CheckCountryUseCase
import app.base.viewmodel.BaseViewModel

class AddOnViewModel(
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    data class GuideLine(
        @JvmField
        val textGuide: String,
        @JvmField
        val isShow: Boolean
    )

    val orderDetail = MutableLiveData<OrderDetail>()

    val addonCount = MutableLiveData<Int>()

    @JvmField
    val collapsed = MutableLiveData(true)

    /**
     * Requests the "disable_addons" config as DisableAddonsConfig and publishes its group names,
     * or an empty list when a result is not a success. Until the first result arrives, the value
     * is null, and the filter below treats every add-on as enabled.
     */
    private val disabledAddons: LiveData<List<String>> = launchLiveData {
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("disable_addons"),
            DisableAddonsConfig::class.java
        ).collect { res ->
            setIfNotEqual(res.getSuccess()?.data?.groupNames.orEmpty())
        }

    }

    /**
     * Needs both textMap and orderDetail; disabledAddons may still be unset.
     */
    val viewItems: LiveData<List<ViewItem>> = mergeLiveData(
        orderDetail,
        textMap,
        disabledAddons
    ) {
        val textMap = textMap.value ?: return@mergeLiveData
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val addOns = arrayListOf<ViewItem>()

        // Return and round-trip paths list no add-on groups and leave addonCount at its previous
        // value.
        if (orderDetail.currentPath?.type != Path.Type.RETURN && orderDetail.currentPath?.type != Path.Type.ROUND_TRIP) {
            orderDetail.service?.addonGroups?.let { orderAddons ->
                var listAddon = orderAddons

                // DOOR2DOOR is kept only when the current path's addon has a non-null isD2d.
                if (orderDetail.currentPath?.addon?.isD2d == null) {
                    listAddon =
                        listAddon.filter { it.name != "DOOR2DOOR" }
                }

                // Drop-off paths also hide BULKY, CASH_ON_DELIVERY and COD_COLLECTION, applied as
                // three successive filters.
                if (orderDetail.currentPath?.type == Path.Type.DROP_OFF) {
                    listAddon =
                        listAddon.filter { it.name != "BULKY" }
                }

                if (orderDetail.currentPath?.type == Path.Type.DROP_OFF) {
                    listAddon =
                        listAddon.filter { it.name != "CASH_ON_DELIVERY" }
                }

                if (orderDetail.currentPath?.type == Path.Type.DROP_OFF) {
                    listAddon =
                        listAddon.filter { it.name != "COD_COLLECTION" }
                }

                // Matching is on the group name, while the item displays displayName.
                val finalList = listAddon.filter { addon ->
                    disabledAddons.value.orEmpty().contains(addon.name).not()
                }

                addOns.addAll(finalList.map {
                    AddonViewItemV2(
                        it.displayName.orEmpty(),
                        it.iconUrl.orEmpty()
                    )
                })

                // Counts only add-on group items, not the stop-point item or the spacer.
                addonCount.value = finalList.size
            }
        }

        // Counts every path whose typeStr differs from the pick-up value. For example, one pick-up
        // and two drop-offs give 2, which adds an item with "{stoppoints}" replaced by "2"; a
        // single drop-off adds none. A missing text key yields an empty label.
        val stopPoint =
            orderDetail.path.filter { it.typeStr != Path.Type.PICK_UP.value }.size

        if (stopPoint >= 2) {
            val textPoint = (textMap["intrip_multistoppoints_text"]
                ?: "").replace(
                "{stoppoints}",
                stopPoint.toString()
            )

            val item = AddonViewItemV2(
                textPoint,
                DrawableRes.img_location
            )

            addOns.add(item)
        }

        // The spacer is appended only after at least one item, so an empty list stays empty.
        if (addOns.isNotEmpty()) {
            addOns.add(SpaceViewItem("", height = getDimen8()))
        }

        setIfNotEqual(addOns)

    }

    @JvmField
    val isGuideHidden = MutableLiveData<Boolean>(true)

    val guideLine: LiveData<GuideLine> = mergeLiveData(
        textMap,
        orderDetail,
        addonCount,
        collapsed,
        isGuideHidden
    ) {
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        val addonCount = addonCount.value ?: return@mergeLiveData

        val orderType = orderDetail.service?.type?.value
        val text = textMap["intrip_addoncollapse_text"].orEmpty()
        val isShow =
            if (orderType == Service.Type.EXPRESS_ONDEMAND.value) {
                // Shown only for EXPRESS_ONDEMAND services with at least two group items, while
                // collapsed is true or null and isGuideHidden is true or null. For example, a
                // count of 2 with both flags true shows the guide; setting isGuideHidden to false
                // hides it.
                addonCount > 1 && (collapsed.value ?: true) && isGuideHidden.value != false
            } else false

        setIfNotEqual(
            GuideLine(
                text,
                isShow
            )
        )
    }
}
