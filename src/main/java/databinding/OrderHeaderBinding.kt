/*
 * Holds the head views of an order offer, handed in already found: the close and type icons, the
 * stop-list RecyclerView, the income and COD labels with their values, and two spacer views.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The head of an order offer (rv_item_order_header): type, total income, COD and the stop list.
 */
class OrderHeaderBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val ivType: ImageView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val spaceHeader: View,
    @JvmField val tvCod: TextView,
    @JvmField val tvCodValue: TextView,
    @JvmField val tvTotalIncome: TextView,
    @JvmField val tvTotalIncomeValue: TextView,
    @JvmField val tvType: TextView,
    @JvmField val vCenter: View,
) : ViewBinding {
    /**
     * Returns the root as a ConstraintLayout, narrowing ViewBinding's View type.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
