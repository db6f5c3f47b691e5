package animation

import android.view.View
import android.view.ViewGroup
import app.ui4.beginAutoTransition

/** Animates the next layout change of [root] (its lists' new rows), of [views] only: the app's auto transition. */
fun animateViews(root: ViewGroup, views: Array<View>) = root.beginAutoTransition(*views)
