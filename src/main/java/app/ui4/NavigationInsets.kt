package app.ui4

import android.view.View

/** The system bars' (top, bottom) heights around [view], from its window's insets once it is attached (NavigationInsetsFlow). */
fun navigationInsetsFlow(view: View): NavigationInsetsFlow = NavigationInsetsFlow(view.viewAttachedFlow(), view)
