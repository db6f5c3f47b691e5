package delegates

import androidx.fragment.app.Fragment

/** [AutoClearedValue] under the name PromotionFragment calls it by: held while the fragment's view lives. */
fun <T : Any> Fragment.androidDelegate(): AutoClearedValue<T> = AutoClearedValue(this)
