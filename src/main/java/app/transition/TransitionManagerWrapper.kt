package app.transition

import androidx.transition.Scene

/** A scene of a root view's current content: going to it animates the root's pending changes. */
typealias TransitionManagerWrapper = Scene
