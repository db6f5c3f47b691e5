package net.zallerel.driver.app.ui.trip.fragment.confirm_customer

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.ui.binding3.ToolbarBinding
import app.ui.callbacks.FunctionObserver

/** The header's back button (iv_back) under the name the confirm-customer screen uses. */
internal val ToolbarBinding.button: ImageView get() = ivBack

/** Observes with one of the R8-merged lambda classes (a Function1), wrapped in [FunctionObserver] as the compiled code did. */
internal fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: Function1<*, *>) =
    observe(owner, FunctionObserver(onChanged))
