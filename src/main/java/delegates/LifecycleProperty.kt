package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property that holds its value until the fragment's view is destroyed, then null again. */
fun <T> Fragment.lifecycleProperty(): ReadWriteProperty<Fragment, T?> = ViewLifecycleProperty()

private class ViewLifecycleProperty<T> : ReadWriteProperty<Fragment, T?>, DefaultLifecycleObserver {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        if (value != null) thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
