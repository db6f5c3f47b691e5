package app.resources2;

/**
 * A class to hold animation resource ids
 */
public final class AnimRes {



    /**
     * Packed as 0x7F01001C; fab_open is next at 0x7F01001D, then ids jump to slide_in_left.
     */
    public static int fab_close = 2130771996;


    public static int fab_open = 2130771997;


    public static int slide_in_left = 2130772018;


    public static int slide_in_right = 2130772019;


    public static int slide_in_up = 2130772020;


    public static int slide_out_left = 2130772021;


    public static int slide_out_right = 2130772022;


    public static int slide_out_up = 2130772023;

}
