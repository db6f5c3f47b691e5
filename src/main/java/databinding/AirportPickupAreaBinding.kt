/*
 * Holds the views of one airport pick-up area row, handed in already found: the root, a nested
 * accept-progress binding, and the queue, lobby and slot text views. Nothing here looks up or sets
 * a view.
 */
package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding3.AcceptProgressBinding

/**
 * An airport pick-up area (item_airport_slot): its queue figures and the join action.
 */
class AirportPickupAreaBinding(
    private val rootView: LinearLayout,
    @JvmField val accept: AcceptProgressBinding,
    @JvmField val frameBody: LinearLayout,
    @JvmField val tvCurrentQueueSize: TextView,
    @JvmField val tvInQueue: TextView,
    @JvmField val tvLobby: TextView,
    @JvmField val tvNumberCarWaiting: TextView,
    @JvmField val tvPickupSlot: TextView,
    @JvmField val tvSlots: TextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View root to LinearLayout, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
