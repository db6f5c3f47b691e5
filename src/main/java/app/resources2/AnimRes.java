/*
 * Exposes animation ids as public static int fields: fab_close and fab_open are fixed literals,
 * while the four slide fields copy R.anim values when the class initializes.
 */
package app.resources2;

/**
 * A class to hold animation resource ids
 */
public final class AnimRes {



    public static int fab_close = 2130771996;


    public static int fab_open = 2130771997;


    /**
     * Copied once at initialization, so reassigning either side later leaves the other unchanged.
     */
    public static int slide_in_left = net.zallerel.driver.app.R.anim.slide_in_left;


    public static int slide_in_right = net.zallerel.driver.app.R.anim.slide_in_right;


    public static int slide_in_up = net.zallerel.driver.app.R.anim.slide_in_up;


    public static int slide_out_left = net.zallerel.driver.app.R.anim.slide_out_left;


    public static int slide_out_right = net.zallerel.driver.app.R.anim.slide_out_right;


    public static int slide_out_up = net.zallerel.driver.app.R.anim.slide_out_up;

}
