package app.ui4

import android.view.View

/** [View.beginAutoTransition] with the scene root as first argument, the form the list collectors call. */
fun beginAutoTransition(sceneRoot: View, vararg targetViews: View) = sceneRoot.beginAutoTransition(*targetViews)
