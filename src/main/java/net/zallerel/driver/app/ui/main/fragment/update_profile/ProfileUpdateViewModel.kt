/*
 * Turns the supplier's document stream into LiveData for the profile update screen: a header
 * title, expansion flags and recycler rows. supplierDocumentState feeds both expandMap and
 * viewItemList. viewItemList also re-runs when expandMap or textMap change, so toggling the avatar
 * section rebuilds the rows from the last loaded document. While loading, the rows are four
 * placeholders; after that they are a spacer, the avatar field row and, when expanded, the avatar
 * item.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile

import extensions.defaultSpaceSize
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import androidx.lifecycle.MutableLiveData
import extensions.orDefault
import app.ui4.setIfChanged
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileAvatarViewItem
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileFieldViewItem
import net.zallerel.driver.base.entity.SupplierDocument
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.core.queue.asSuccess
import usecase.GetSupplierDocumentAsyncUseCase
import app.base.viewmodel.BaseViewModel

class ProfileUpdateViewModel(
    private val getSupplierDocumentAsyncUseCase: GetSupplierDocumentAsyncUseCase
) : BaseViewModel() {
    /**
     * Placeholder rows that viewItemList publishes while the document state is Resource.Loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading)
    )

    /**
     * Waits until textMap has a value; a missing header key yields an empty title.
     */
    val titleInfo = mergeLiveData(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        this.value = textMap["updatedocument_header"] ?: ""
    }

    /**
     * Publishes Loading first so the list shows placeholders, then writes every Resource that the
     * repository's document flow emits through SupplierDocumentCollector.
     */
    private val supplierDocumentState = launchLiveData<Resource<SupplierDocument>> { setIfChanged(Resource.Loading)
        getSupplierDocumentAsyncUseCase.accountRepository.observeSupplierDocument(false).collect(
            SupplierDocumentCollector(
                this
            )
        )
    }

    // The avatar section starts expanded while the avatar is missing, awaiting a check or rejected.
    /** The expansion flags by section id, as the avatar toggle reads and writes them. */
    val expandState: MutableLiveData<HashMap<String, Boolean>> get() = expandMap

    private val expandMap = mergeLiveData(supplierDocumentState) {
        val value = this.value
        // Only the first successful document sets the flags; later emissions return here, so a
        // refresh does not undo the user's toggling.
        if (value != null) return@mergeLiveData
        val state = supplierDocumentState.value ?: return@mergeLiveData

        // Non-success states leave the flags unset. Example: an APPROVED avatar maps to false,
        // which is collapsed; a missing avatar has a null status and maps to true.
        state.asSuccess()?.data?.let {
            val data = HashMap<String, Boolean>().apply {
                put(
                    "ID_AVATAR", listOf(
                        null,
                        SupplierDocument.Status.NEED_CHECK,
                        SupplierDocument.Status.FAILED
                    ).contains(it.avatar?.status)
                )
            }
            setIfChanged(data)
        }
    }

    val viewItemList =
        mergeLiveData(expandMap, supplierDocumentState, textMap) {
            val textMap = textMap.value ?: return@mergeLiveData
            val state = supplierDocumentState.value ?: return@mergeLiveData
            val data = state.asSuccess()?.data
            // Loading swaps in the placeholders; any other non-success state returns without
            // publishing, which keeps the previous rows.
            if (state is Resource.Loading) {
                setIfNotEqual(loadingItems)
                return@mergeLiveData
            } else if (state !is Resource.Success) {
                return@mergeLiveData
            }

            // Maps a status to its localized label; null or any other status falls back to the
            // no-status text.
            val statusLeading = { status: SupplierDocument.Status? ->
                when (status) {
                    SupplierDocument.Status.FAILED -> textMap["updatedocument_failedstatus_text"] ?: ""
                    SupplierDocument.Status.APPROVED -> textMap["updatedocument_approvestatus_text"] ?: ""
                    SupplierDocument.Status.NEED_CHECK -> textMap["updatedocument_needcheckstatus_text"] ?: ""
                    else -> textMap["updatedocument_nostatus_text"] ?: ""
                }
            }

            val newList = mutableListOf<Any>()
            // The spacer is added even when the document has no data, so a Success with null data
            // yields a list holding only this spacer.
            newList.add(SpaceViewItem("ID_AVATAR", height = defaultSpaceSize()))
            newList.addAll(ArrayList<Any>().apply {
                data?.apply {
                    val status = avatar?.status
                    // A missing flag for the section counts as collapsed.
                    val expand = expandMap.value?.get("ID_AVATAR").orDefault(false)
                    // Expanded shows a down chevron and a background rounded only at the top,
                    // which the avatar item below continues; collapsed shows an up chevron and a
                    // fully rounded card.
                    val leadingResource =
                        if (expand) R.drawable.ic_chevron_down_on_surface_24dp else R.drawable.ic_chevron_up_on_surface_24dp
                    val leadingContainerBg =
                        if (expand) R.drawable.bg_corners_radius_top_12dp_solid_color_surface else R.drawable.bg_corners_radius_12dp_solid_color_surface
                    val leadingTitle = statusLeading(status)
                    add(
                        ProfileFieldViewItem(
                            id = "ID_AVATAR",
                            titleText = textMap["updatedocument_avatar_title"] ?: "",
                            status = status,
                            statusText = leadingTitle,
                            imageExpand = leadingResource,
                            background = leadingContainerBg
                        )
                    )


                    val trailingTitle: String = when (status) {
                        null -> textMap["updatedocument_update_btn"] ?: ""
                        else -> textMap["updatedocument_update_btn"] ?: ""
                    }

                    // The avatar item, with the photo URL, the status and the update button label,
                    // is added only while the section is expanded.
                    if (expand) {
                        add(ProfileAvatarViewItem("ID_AVATAR", avatar?.photoUrl, status, trailingTitle))
                    }
                }
            })
            this.setIfChangedWhenActive(newList)
        }
}
