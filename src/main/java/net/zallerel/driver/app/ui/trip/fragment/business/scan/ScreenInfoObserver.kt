package net.zallerel.driver.app.ui.trip.fragment.business.scan

/** The scanner screen's caption observer, under the name the screen uses. */
typealias ScreenInfoObserver = CalriRoTextUpdater
