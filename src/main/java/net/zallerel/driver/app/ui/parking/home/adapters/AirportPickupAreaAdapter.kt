/*
 * Builds the rows for airport pickup places. createViewItem inflates item_airport_slot and binds
 * its child views by hand into an AirportPickupAreaBinding. bind then fills the texts from the
 * item and its Place, and picks the background and the visibility of the lobby text and action
 * area from isJoined and isSelected. onItemClick is handed to BindingAdapter. Clicks on the action
 * area call onClickCheckInAirport with the row root and the item.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import app.ui.adapter.BindingAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.view.setDebouncedClickListener
import app.ui.binding3.AcceptProgressBinding
import databinding.AirportPickupAreaBinding
import net.zallerel.driver.app.R
import utils.gone

class AirportPickupAreaAdapter(onItemClick: (View, AirportPickupAreaItem) -> Unit = { _, _ -> },
                               val onClickCheckInAirport: (View, AirportPickupAreaItem) -> Unit = { _, _ -> }) : BindingAdapter<AirportPickupAreaItem, AirportPickupAreaBinding>(onItemClick) {

    // Looks up every child view and fails with the name of the first missing ID.
    override fun createViewItem(parent: ViewGroup, viewType: Int): AirportPickupAreaBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_airport_slot, parent, false)
        // id is reassigned before each lookup, so when a lookup returns null, the throw at the end
        // names exactly that missing ID.
        var id = R.id.frame_action
        val frameAction = ViewBindings.findChildViewById<View>(view, id)
        if (frameAction != null) {
            val accept = AcceptProgressBinding.bind(frameAction)
            id = R.id.frame_body
            val frameBody = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (frameBody != null) {
                id = R.id.iv_number
                // iv_number is only checked for presence, because the binding keeps no reference
                // to it.
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.tvCurrentQueueSize
                    val tvCurrentQueueSize = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvCurrentQueueSize != null) {
                        id = R.id.tvInQueue
                        val tvInQueue = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvInQueue != null) {
                            id = R.id.tvLobby
                            val tvLobby = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvLobby != null) {
                                id = R.id.tvNumberCarWaiting
                                val tvNumberCarWaiting = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvNumberCarWaiting != null) {
                                    id = R.id.tvPickupSlot
                                    val tvPickupSlot = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvPickupSlot != null) {
                                        id = R.id.tvSlots
                                        val tvSlots = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvSlots != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // root must be one or this throws ClassCastException.
                                            return AirportPickupAreaBinding(view as LinearLayout, accept, frameBody,
                                                    tvCurrentQueueSize, tvInQueue, tvLobby, tvNumberCarWaiting,
                                                    tvPickupSlot, tvSlots)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: AirportPickupAreaBinding, viewType: Int, position: Int, item: AirportPickupAreaItem) {
        super.bind(binding, viewType, position, item)
        binding.run {
            // itemPort may be null. Then the pickup slot gets null text, while slot and
            // currentQueueSize show the word "null", because toString on a null receiver returns
            // "null".
            val place = item.data.itemPort
            tvPickupSlot.text = place?.name
            tvNumberCarWaiting.text = place?.slot.toString()
            tvCurrentQueueSize.text = place?.currentQueueSize.toString()
            tvLobby.text = item.textCheckedAlready
            tvInQueue.text = item.textAirportQueueSize
            tvSlots.text = item.textAirportSlots
            accept.apply {
                acceptText.apply {
                    text = item.textAction
                    // The action text is forced to white on every bind, whatever the layout sets.
                    setTextColor(Color.WHITE)
                }
                acceptView.isSelected = item.isSelected
                if (item.isJoined) {
                    tvLobby.visibility = View.VISIBLE
                } else {
                    tvLobby.visibility = View.GONE
                }
            }
            when {
                // A joined row always gets the coloured background and a visible action area,
                // whatever isSelected is.
                item.isJoined -> {
                    tvLobby.visibility = View.VISIBLE
                    frameBody.setBackgroundResource(R.drawable.bg_corners_12_brach_colors)
                    accept.root.visibility = View.VISIBLE
                }
                else -> {
                    // Not joined: the lobby text is hidden but keeps its space in the layout,
                    // unlike GONE.
                    tvLobby.visibility = View.INVISIBLE
                    // Example: isJoined=false and isSelected=false gives a gray background with
                    // the action removed; with isSelected=true the row gets the coloured
                    // background and the action shows.
                    if (item.isSelected.not()) {
                        frameBody.setBackgroundResource(R.drawable.bg_corners_12_gray)
                        accept.root.gone()
                    } else {
                        frameBody.setBackgroundResource(R.drawable.bg_corners_12_brach_colors)
                        accept.root?.visibility = View.VISIBLE
                    }
                }
            }

            // The listener is replaced on every bind, so it captures the item now in this row. The
            // view it passes is the row root, not the clicked action view.
            accept.root.setDebouncedClickListener {
                onClickCheckInAirport.invoke(root, item)
            }
        }
    }
}
