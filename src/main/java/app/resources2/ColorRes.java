/*
 * Exposes color ids as public static int fields set from integer literals; nothing here reads or
 * combines them, so callers pass a field wherever a color id is expected. The fields are not
 * final, so each read fetches the current value, any code can reassign one, and none can serve as
 * a switch case label.
 */
package app.resources2;

/**
 * A class to hold color resource ids
 */
public final class ColorRes {

    /**
     * Values rise with the names' character order, and uppercase letters sort before lowercase, so
     * the Brand, Neutral and Status fields come first from 2131099648 upward.
     */
    public static int Brand_Background_Tint_c_brand_bg_tint = 2131099648;

    public static int Brand_Foreground_General_c_brand_fg_on_tint = 2131099649;

    public static int Brand_Foreground_Tint_Rest = 2131099650;

    public static int Brand_Foreground_Tint_c_brand_fg_on_tint = 2131099651;

    public static int Neutral_Background_4_Rest = 2131099652;

    public static int Neutral_Background_Element_c_bg_edittext = 2131099653;

    public static int Neutral_Background_Element_c_bg_element_normal = 2131099654;

    public static int Neutral_Background_General_c_bg_overlay = 2131099655;

    public static int Neutral_Foreground_1_Rest = 2131099656;

    public static int Neutral_Foreground_2_Rest = 2131099657;

    public static int Neutral_Foreground_General_c_fg_disable = 2131099658;

    public static int Neutral_Foreground_General_c_fg_main = 2131099659;

    public static int Neutral_Foreground_General_c_fg_sub = 2131099660;

    public static int Neutral_Foreground_General_c_fg_sub_on_overlay = 2131099661;

    public static int Neutral_Foreground_General_c_fg_subs = 2131099662;

    public static int Neutral_Stroke_Devider_c_stroke_devider_light = 2131099663;

    public static int Status_Danger_Background_c_status_err_bg_tint = 2131099664;

    public static int Status_Danger_Foreground_c_status_err_on_tint = 2131099665;

    public static int Status_Presence_c_status_presence_away = 2131099666;

    public static int Status_Warning_Background_c_status_warning_bg_tint = 2131099667;

    public static int Status_Warning_Foreground_c_status_warning_on_tint = 2131099668;

    /**
     * Values jump from 2131099668 to 2131099696 here, so no id between them has a field, and an id
     * cannot be found by adding an offset to a neighbour.
     */
    public static int airport_boundary_color = 2131099696;

    public static int background_default_color = 2131099699;

    public static int bgColor = 2131099704;

    public static int bg_color_progress = 2131099705;

    public static int bg_input_phone_color = 2131099706;

    public static int black = 2131099707;

    public static int body_sub_large_color = 2131099708;

    public static int body_text_color = 2131099709;

    public static int body_text_large_color = 2131099710;

    public static int bottom_nav_background_color = 2131099711;

    public static int bottom_nav_divider_color = 2131099712;

    public static int bottom_nav_unselect_color = 2131099713;

    public static int btn_bg_color = 2131099720;

    public static int btn_text_color = 2131099721;

    public static int button_disable_color = 2131099722;

    public static int colorAccent = 2131099735;

    /**
     * Shares its name with AttrRes.colorPrimary but holds 2131099736 rather than 2130968897, so
     * the class qualifier decides which id a caller gets.
     */
    public static int colorPrimary = 2131099736;

    public static int colorPrimary2 = 2131099737;

    public static int colorPrimaryDark = 2131099738;

    /**
     * Follows colorPrimaryDark because 'P' sorts before the underscore, so the camel-case names
     * take 2131099735 to 2131099738 ahead of this 2131099739.
     */
    public static int color_action_state = 2131099739;

    public static int color_button_state = 2131099740;

    public static int color_level = 2131099741;

    public static int color_on_go_home_state = 2131099742;

    public static int color_on_tab_state = 2131099743;

    public static int color_order_status_state = 2131099744;

    public static int color_safety_state = 2131099745;

    public static int color_tab_state = 2131099746;

    public static int color_text_state = 2131099747;

    public static int color_transaction_history_amount_state = 2131099748;

    public static int color_transaction_history_status_state = 2131099749;

    public static int color_transaction_status_state = 2131099750;

    public static int default_item_color = 2131099762;

    public static int gray_text_color = 2131099809;

    public static int gray_text_color_blur = 2131099810;

    public static int gray_text_color_hint = 2131099811;

    public static int gray_text_color_light = 2131099812;

    public static int grey_600_color = 2131099813;

    public static int ic_launcher_background = 2131099816;

    /**
     * Jumps from 2131099816 to 2131100249, then to 2131100490 for status_sub_color, so the spacing
     * between neighbours carries no meaning for lookups.
     */
    public static int main_gsm_color = 2131100249;

    public static int status_sub_color = 2131100490;

    public static int status_sub_returning_color = 2131100491;

    public static int text_disable_color = 2131100498;

    public static int text_error_color = 2131100499;

    public static int text_term_condition_color = 2131100500;

    public static int title_text_color = 2131100501;

    public static int touch_color = 2131100504;

    /**
     * transparent, transparent_haft and transparent_haft_black take 2131100505 to 2131100507 in a
     * row, since names sharing a prefix sort together.
     */
    public static int transparent = 2131100505;

    public static int transparent_haft = 2131100506;

    public static int transparent_haft_black = 2131100507;

    /**
     * Highest value in the class; every value is distinct, so a value found at run time maps back
     * to at most one field name here.
     */
    public static int white = 2131100510;

}
