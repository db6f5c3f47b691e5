package delegates

import androidx.fragment.app.Fragment
import autoclear.autoCleared
import kotlin.properties.ReadWriteProperty

/** A fragment property that holds its value until the fragment's view is destroyed, then null again. */
fun <T : Any> Fragment.lifecycleProperty(): ReadWriteProperty<Fragment, T?> = autoCleared()
