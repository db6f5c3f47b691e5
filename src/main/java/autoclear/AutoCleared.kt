package autoclear

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import delegates.AutoClearedValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** [AutoClearedValue] for the fragment passed in, the form TripDetailFragment calls. */
fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)

/** For a nullable property: it reads null while the fragment has no view, instead of throwing. */
fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T?> = NullableAutoClearedValue(this)

/** Holds a value until the fragment's view is destroyed, then drops it to null. */
class NullableAutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T?> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
