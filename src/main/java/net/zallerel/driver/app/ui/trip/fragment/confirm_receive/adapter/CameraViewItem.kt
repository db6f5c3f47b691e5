package net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * One photo slot of the confirm-receive and failed-point screens: a taken or picked [image] (blank
 * while the slot is free), its button [text] and the placeholder [icon].
 */
data class CameraViewItem(
    val id: String = "",
    val image: String = "",
    val text: String = "",
    val icon: Int? = null,
    val kind: Kind = Kind.CAMERA,
) : ViewItem {

    /** CAMERA takes a photo; GALLERY picks one from the device. */
    enum class Kind { CAMERA, GALLERY }

    /** The slot's button text, as the adapter names it. */
    val caption: String get() = text

    /** The slot's kind, as the click handlers name it. */
    val type: Kind get() = kind

    override fun areItemsTheSame(): List<Any?> = listOf(id, kind)

    override val contentsCompare: List<Pair<Any?, String>?> get() =
        listOf(image to "PAYLOAD_IMAGE", text to "PAYLOAD_CAPTION")
}
