package utils

import android.view.View

/** Animates the next layout change of [targets] under [root] (util.beginAutoTransition). */
fun beginAutoTransition(root: View, vararg targets: View) = util.beginAutoTransition(root, arrayOf(*targets))
