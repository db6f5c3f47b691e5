package app.res2;

/**
 * Integer identifiers for view IDs used when looking up child views, such as toast, dialog button
 * and text views. The fields are mutable statics.
 */
public final class ViewIds {

    /**
     * A lookup with one of these identifiers only finds a view if the inflated layout contains a
     * view with that ID.
     */
    public static int flow_action = 2131362144;

    public static int img_close_toast = 2131362335;

    public static int iv_logo = 2131362405;

    public static int layout_toast = 2131362445;

    public static int progress_bar = 2131362686;

    public static int space = 2131362784;

    public static int text_des = 2131362848;

    public static int tvNote = 2131362900;

    public static int tv_negative = 2131362966;

    public static int tv_positive = 2131362986;

    public static int tv_title = 2131363026;

    public static int tv_value = 2131363034;

    public static int txtMessage = 2131363041;

    public static int txtTitle = 2131363042;

}
