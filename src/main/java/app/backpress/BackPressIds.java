/*
 * Holds two mutable static int ids, one per named resource.
 */
package app.backpress;

public final class BackPressIds {

    public static int report_drawn = 2131362715;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363112;

}
