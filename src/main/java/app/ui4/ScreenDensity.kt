package app.ui4

import androidx.fragment.app.Fragment

/** The display density of this fragment's resources in pixels per dp, e.g. 3.0 on an xxhdpi screen. */
fun Fragment.screenDensity(): Float = resources.displayMetrics.density
