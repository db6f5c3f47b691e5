package app.delegate

import androidx.fragment.app.Fragment
import app.ui4.FragmentProperty

/** A value held while the fragment's view lives ([FragmentProperty] with no factory): null before it is set and after the view is destroyed. */
fun <T> Fragment.fragmentValue(): FragmentProperty<T> = FragmentProperty(this) { null }
