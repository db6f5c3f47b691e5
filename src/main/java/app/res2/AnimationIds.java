/*
 * Integer resource identifiers for animations. Some are literals and some are copied from the
 * app's R.anim. The fields are mutable statics.
 */
package app.res2;

public final class AnimationIds {

    /**
     * The fields are not final, so any code can reassign them, and readers see whatever value was
     * set last.
     */
    public static int fab_close = 2130771996;
    public static int fab_open = 2130771997;
    public static int slide_in_left = net.zallerel.driver.app.R.anim.slide_in_left;
    public static int slide_in_right = net.zallerel.driver.app.R.anim.slide_in_right;
    public static int slide_in_up = 2130772020;
    public static int slide_out_left = net.zallerel.driver.app.R.anim.slide_out_left;
    public static int slide_out_right = net.zallerel.driver.app.R.anim.slide_out_right;
    public static int slide_out_up = 2130772023;

}
