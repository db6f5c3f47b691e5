@file:JvmName("g_2")

package com.google.android.material.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import androidx.navigation.fragment.NavHostFragment
import ui.u0_2
import j6.NavController
import ol.b_2

/**
 * Split the progress into two sub-progress, a and b. Progress a goes from 1 to 0 and
 * finishes at 0.5. Progress b goes from 0 to 1 and starts at 0.5.
 *
 * @param progress The total progress
 * @param returnValue receives the two values: a and b
 */
fun a(progress: Float, returnValue: FloatArray) {
    // Example: 0.25 gives a=0.5, b=0; 0.75 gives a=0, b=0.5. At exactly 0.5 both are 0.
    if (progress <= 0.5f) {
        returnValue[0] = 1f - progress * 2
        returnValue[1] = 0f
    } else {
        returnValue[0] = 0f
        returnValue[1] = progress * 2 - 1f
    }
}

fun Fragment.b(): NavController {
    var findFragment: Fragment? = this
    // Checks each fragment and its o().x, then moves on through J until null.
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.l0
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
        }
        val primaryNavFragment =
            findFragment.o().x
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.l0
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
        }
        findFragment = findFragment.J
    }

    // Try looking for one associated with the view instead, if applicable
    this.T?.let { view ->
        return u0_2.e(view)
    }

    // Try looking for one associated with the Fragment's containing Dialog,
    // if applicable
    if (this is i_2) {
        // The dialog or its window may be absent, so each step is null-checked before the decor
        // view is used.
        val dialog = this.w0
        if (dialog != null) {
            val decorView = dialog.window?.decorView
            if (decorView != null) {
                return u0_2.e(decorView)
            }
        }
    }

    throw IllegalStateException("Fragment $this does not have a NavController set")
}

fun <T> c(array: Array<T>): b_2<T> = b_2(array)
