package app.ui.binding3

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import net.zallerel.driver.app.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The item layouts that adapters inflate through their view bindings hold every view the binding finds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemLayoutsTest {
    @Test
    fun everyItemLayoutBindsItsViews() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        fun view(layout: Int) = inflater.inflate(layout, parent, false)
        val bindings = listOf<() -> ViewBinding>(
            { DirectMessageInBinding.inflate(inflater, parent, false) },
            { DirectMessageOutBinding.inflate(inflater, parent, false) },
            { DirectMessageTypingBinding.inflate(inflater, parent, false) },
            { ui.RcvItemChatTimeBinding.inflate(inflater, parent, false) },
            { TransactionHistoryItemBinding.inflate(inflater, parent, false) },
            { HistoryChargingBinding.bind(view(R.layout.rv_item_history_charging)) },
            { databinding.OrderPercentItemBinding.inflate(inflater, parent, false) },
            { databinding.RvItemCameraBinding.inflate(inflater, parent, false) },
            { databinding.RvItemEmptyPromoBinding.inflate(inflater, parent, false) },
            { databinding.RvItemPromotionBinding.inflate(inflater, parent, false) },
            { databinding.RvItemRideTripOptionBinding.inflate(inflater, parent, false) },
            { databinding.RvItemWarningBinding.inflate(inflater, parent, false) },
            { databinding.RvItemTripLoadingBinding.bind(view(R.layout.rv_item_trip_loading)) },
            { databinding.RvItemTripPackageBinding.bind(view(R.layout.rv_item_trip_package)) },
            { databinding.RvItemTripNoteBinding.bind(view(R.layout.rv_item_trip_note)) },
            { CardItemBinding2.inflate(inflater, parent, false) },
            { ContentItemBinding.inflate(inflater, parent, false) },
            { LinearItemBinding2.inflate(inflater, parent, false) },
            { LinearTwoTextBinding.inflate(inflater, parent, false) },
            { ProfileItemBinding.inflate(inflater, parent, false) },
            { LinearRowBinding2.bind(view(R.layout.item_transaction_status_header)) },
            { LinearTextBinding.bind(view(R.layout.item_transaction_status_failed)) },
            { refresh.IncludeRefreshBinding.bind(view(R.layout.layout_ride_road)) },
        )
        for (make in bindings) assertNotNull(make().root)
    }
}
