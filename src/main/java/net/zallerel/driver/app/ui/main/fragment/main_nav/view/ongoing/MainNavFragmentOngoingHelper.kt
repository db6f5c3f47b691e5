package net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing

/** The main screen's ongoing-trips part; MainNavFragment holds one for its view's lifetime. */
class MainNavFragmentOngoingHelper
