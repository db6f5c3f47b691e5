package delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds its value through a WeakReference, so a view or adapter kept in a fragment field does not
 * outlive its screen: it reads null once the value has been collected.
 */
class WeakValue<T>(initial: T? = null) : ReadWriteProperty<Any?, T?> {
    private var reference = WeakReference(initial)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

fun <T> weak(initial: T? = null): WeakValue<T> = WeakValue(initial)
