/*
 * A class with no members; OnGoingStateCollector stores one but never reads it.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.on_going;

public final class OnGoingHost {
}
