package app.res2;

/**
 * Integer identifiers for layout resources: dialog, list item and toast layouts. The fields are
 * mutable statics.
 */
public final class LayoutIds {

    /**
     * These are passed to inflation calls, and a reassigned value changes which layout later
     * callers inflate.
     */
    public static int dialog_confirm = 2131558467;

    public static int dialog_confirm_vertical_base = 2131558474;

    public static int dialog_load_has_des = 2131558478;

    public static int dialog_loading = 2131558479;

    public static int item_load_more = 2131558568;

    public static int item_loading = 2131558569;

    public static int item_space = 2131558570;

    public static int layout_toast_dialog = 2131558589;

}
