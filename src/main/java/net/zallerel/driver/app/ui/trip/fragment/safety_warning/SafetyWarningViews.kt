package net.zallerel.driver.app.ui.trip.fragment.safety_warning

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.binding3.SheetBaseBinding
import app.ui.callbacks.FunctionObserver
import net.zallerel.driver.app.model.ConfigContact

// The safety warning sheet's views under their id names. SafetyWarningBinding gets them in the generated order
// (frame_cskh, frame_sos, frame_wallet, img_handle, iv_close, ...) and hands them on to SheetBaseBinding's fields.
internal val SheetBaseBinding.ivClose: ImageView get() = icon
internal val SheetBaseBinding.frameWalletWarning: LinearLayout get() = footerLayout
internal val SheetBaseBinding.frameSosWarning: LinearLayout get() = contentLayout
internal val SheetBaseBinding.frameCskhWarning: LinearLayout get() = headerLayout

/** The contact numbers as the sheet reads them (null when the config has none). */
internal val ConfigContact.safeSOSPhone: String? get() = sosPhone
internal val ConfigContact.safeCSPhone: String? get() = csPhone

/** Observes with a compiled lambda class (a Function1), wrapped in [FunctionObserver] as the compiled code did. */
internal fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: Function1<*, *>) =
    observe(owner, FunctionObserver(onChanged))
