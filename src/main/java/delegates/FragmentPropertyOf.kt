package delegates

import androidx.fragment.app.Fragment
import app.ui4.FragmentProperty
import app.ui4.fragmentProperty as viewScopedProperty

/** [fragmentProperty] with the fragment passed in, the form the notification list declares its adapter by. */
fun <T> fragmentProperty(fragment: Fragment): FragmentProperty<T> = viewScopedProperty(fragment)
