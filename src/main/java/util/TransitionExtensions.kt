package util

import android.view.View
import app.ui4.beginAutoTransition as beginTransitionOf

/** Starts an automatic transition of [targetViews] inside [root] (the Java callers' TransitionExtensionsKt). */
fun beginAutoTransition(root: View, targetViews: Array<View>) = root.beginTransitionOf(*targetViews)
