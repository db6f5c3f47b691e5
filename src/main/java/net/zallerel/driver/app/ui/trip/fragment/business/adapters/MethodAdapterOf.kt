package net.zallerel.driver.app.ui.trip.fragment.business.adapters

import android.view.View

/** A [MethodAdapter] for a Java item handler (a raw Function2, as PrivoLiaSelectAction is): what it returns is ignored. */
fun MethodAdapter(onItemClick: Function2<View, MethodViewItem, Any?>): MethodAdapter {
    val click: (View, MethodViewItem) -> Unit = { view, item -> onItemClick(view, item) }
    return MethodAdapter(click)
}
