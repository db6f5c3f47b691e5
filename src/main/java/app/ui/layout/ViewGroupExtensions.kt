package app.ui.layout

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import app.ui4.beginTransition

/** Animates the next layout and visibility changes of [views] inside this group. */
fun ViewGroup.prepareViews(vararg views: View) = beginTransition(views, AutoTransition(), null)
