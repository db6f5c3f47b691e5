package app.ui4

import androidx.fragment.app.Fragment

/**
 * A property that lives as long as [fragment]'s view: [factory] may fill it when a view is created
 * (a null result keeps the old value), and it is cleared when the view is destroyed.
 */
fun <T> fragmentProperty(fragment: Fragment, factory: () -> T? = { null }): FragmentProperty<T> =
    FragmentProperty(fragment, factory)

/** The same property for the receiving fragment; it starts empty until the fragment sets it. */
fun <T> Fragment.fragmentProperty(): FragmentProperty<T> = FragmentProperty(this) { null }
