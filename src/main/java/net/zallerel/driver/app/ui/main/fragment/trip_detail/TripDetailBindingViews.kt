package net.zallerel.driver.app.ui.main.fragment.trip_detail

import android.widget.ImageView
import app.ui.binding3.SearchListBaseBinding
import app.ui.binding3.ToolbarBinding

/* fragment_list's toolbar under the names TripDetailFragment gives it. */
internal val SearchListBaseBinding.toolbar: ToolbarBinding get() = actionInclude
internal val ToolbarBinding.btnBack: ImageView get() = ivBack
