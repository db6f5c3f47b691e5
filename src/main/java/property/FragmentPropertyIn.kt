package property

import androidx.fragment.app.Fragment
import app.ui4.FragmentProperty
import app.ui4.fragmentProperty as viewScopedProperty

/** A property that lives as long as the fragment's view; it starts empty until the fragment sets it. */
fun <T> Fragment.fragmentProperty(): FragmentProperty<T> = viewScopedProperty()
