package net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge

/** The main screen's EV charge part; MainNavFragment holds one for its view's lifetime. */
class ChargeViewImpl
