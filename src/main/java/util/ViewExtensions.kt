package util

import android.view.View
import app.ui4.beginAutoTransition as beginTransitionOf

/** Starts an automatic transition of [targetViews] inside this view (the Java callers' ViewExtensionsKt). */
fun View.beginAutoTransition(vararg targetViews: View) = beginTransitionOf(*targetViews)
