package delegates

import androidx.fragment.app.Fragment
import app.ui4.FragmentProperty

/**
 * A value held for as long as the fragment's view lives ([FragmentProperty] with no factory): null
 * until the screen sets it, dropped again when the view is destroyed.
 */
fun <T> Fragment.binding(): FragmentProperty<T> = FragmentProperty(this) { null }
