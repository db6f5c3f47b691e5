package app.res2;

/**
 * Integer identifiers for drawable resources used as backgrounds, icons and toast styles, kept as
 * mutable public static fields.
 */
public final class DrawableIds {

    /**
     * Each value must go through a resource lookup to get a drawable. Since the field is not
     * final, it can be reassigned at runtime.
     */
    public static int app_icon = 2131230914;

    public static int bg_button_negative = 2131230941;

    public static int bg_button_primary = 2131230942;

    public static int bg_button_primary_base = 2131230943;

    public static int bg_corners_radius_12dp_solid_color_surface = 2131230957;

    public static int bg_corners_radius_12dp_solid_color_surface_stroke_width_1dp_color_divider = 2131230958;

    public static int bg_corners_radius_8dp_solid_color_surface = 2131230980;

    public static int bg_rec_border_line = 2131231007;

    public static int bg_rec_default_button = 2131231008;

    public static int bg_splash = 2131231016;

    /**
     * The four toast background identifiers sit next to each other, one per toast kind named in
     * the field.
     */
    public static int bg_toast_error = 2131231020;

    public static int bg_toast_info = 2131231021;

    public static int bg_toast_success = 2131231022;

    public static int bg_toast_warning = 2131231023;

    public static int ic_launcher_background = 2131231164;

    public static int ic_x_black_24 = 2131231248;

}
