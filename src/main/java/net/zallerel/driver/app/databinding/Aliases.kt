package net.zallerel.driver.app.databinding

// The names under which screens know these bindings; each layout has one binding class.

/** fragment_delete_confirm */
typealias FragmentDeleteConfirmBinding = app.ui.binding3.RequestThoughtBindingBase

/** fragment_select_method */
typealias FragmentSelectMethodBinding = app.ui.binding3.RecyclerBaseBinding2

/** layout_action, the action button include */
typealias LayoutActionBinding = app.ui.binding3.AcceptProgressBinding
