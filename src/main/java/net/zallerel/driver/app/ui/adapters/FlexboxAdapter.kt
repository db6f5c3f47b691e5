/*
 * Joins the given binding adapters into one ListAdapter. Its layout manager is a
 * FlexboxLayoutManager, built from the parent's context, that lays items out in a row.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import net.zallerel.driver.base.ui.adapters.ViewItem

class FlexboxAdapter(vararg adapterItem: BindingAdapter<out ViewItem, out ViewBinding>) :
    ListAdapter(arrayOf(*adapterItem), providerLayoutManager = { parent ->
        FlexboxLayoutManager(parent.context).apply {
            flexDirection = FlexDirection.ROW
        }
    })
