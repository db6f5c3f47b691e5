/*
 * Integer identifiers for color resources, held as public static fields that are not final.
 * Underscore-separated names group related entries, and lowercase names sit beside them.
 */
package app.res2;

public final class ColorResourceIds {

    /**
     * Each field holds an identifier to pass to resource lookup calls, not an ARGB color. Reading
     * one directly as a color would give a meaningless value.
     */
    public static int Brand_Foreground_General_c_brand_fg_on_tint = 2131099649;

    public static int Brand_Foreground_Tint_Rest = 2131099650;

    public static int Brand_Foreground_Tint_c_brand_fg_on_tint = 2131099651;

    public static int Neutral_Background_4_Rest = 2131099652;

    public static int Neutral_Foreground_1_Rest = 2131099656;

    public static int Neutral_Foreground_General_c_fg_main = 2131099659;

    public static int Neutral_Foreground_General_c_fg_sub = 2131099660;

    public static int Status_Danger_Background_c_status_err_bg_tint = 2131099664;

    public static int Status_Danger_Foreground_c_status_err_on_tint = 2131099665;

    public static int Status_Warning_Background_c_status_warning_bg_tint = 2131099667;

    public static int Status_Warning_Foreground_c_status_warning_on_tint = 2131099668;

    /**
     * Because these fields are not final, reassigning one changes it for every later reader in the
     * process.
     */
    public static int background_default_color = 2131099699;

    public static int bgColor = 2131099704;

    public static int bg_color_progress = 2131099705;

    public static int black = 2131099707;

    public static int button_disable_color = 2131099722;

    public static int colorAccent = 2131099735;

    public static int colorPrimary = 2131099736;

    public static int colorPrimaryDark = 2131099738;

    public static int default_item_color = 2131099762;

    public static int gray_text_color = 2131099809;

    public static int gray_text_color_blur = 2131099810;

    public static int gray_text_color_hint = 2131099811;

    public static int gray_text_color_light = 2131099812;

    public static int touch_color = 2131100504;

    public static int transparent = 2131100505;

    public static int transparent_haft = 2131100506;

    public static int transparent_haft_black = 2131100507;

}
