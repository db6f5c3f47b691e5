package net.zallerel.driver.app.ui.parking.detail_charge

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding3.AbstractMapSheetBinding

// The charge detail sheet's views by their layout ids (fragment_charge_detail). AbstractMapSheetBinding's own
// field names follow its constructor's parameter names, which DataBinderMapperImpl fills in id order:
// iv_back goes to focusMyLocationIcon and iv_focus_my_location to backIcon.
val AbstractMapSheetBinding.frameBody: LinearLayout get() = linearLayout
val AbstractMapSheetBinding.ivBack: ImageView get() = focusMyLocationIcon
val AbstractMapSheetBinding.ivFocusMyLocation: ImageView get() = backIcon
val AbstractMapSheetBinding.vLoading0: View get() = loadingView0
val AbstractMapSheetBinding.vLoading1: View get() = loadingView1
