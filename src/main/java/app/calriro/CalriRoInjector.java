package app.calriro;

import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;

/** The fragment component as CalriRoFragmentBase sees it. */
public interface CalriRoInjector {
    void injectCalriRoFragment(CalriRoFragment fragment);
}
