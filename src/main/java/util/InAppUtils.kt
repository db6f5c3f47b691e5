package util

import android.view.LayoutInflater
import android.view.ViewGroup

/** Inflater helpers for adapters that build their bindings by hand. */
object InAppUtils {
    /** The inflater of the parent's context; the name only labels the argument. */
    fun layoutInflater(parent: ViewGroup, name: String): LayoutInflater = LayoutInflater.from(parent.context)
}
