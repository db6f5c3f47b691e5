package app.status

/** Initializer of a lazily taken view model: [kind] 1 hands back the view model [store] holds. */
class GlobalViewModelInitializer(private val kind: Int, private val store: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? = store.value
}
