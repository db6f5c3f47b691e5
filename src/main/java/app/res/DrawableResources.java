/*
 * Holds named int values for drawable resources as public static fields, with no methods. The
 * values ascend in declaration order and are unique, but they fall in several separate runs with
 * unused numbers between them.
 */
package app.res;

/**
 * As in AnimatorResources, these fields are static but not final. Reads therefore happen at run
 * time, and an assignment anywhere changes the value for every reader. Because the runs have gaps,
 * a value should be reached by its field name; offset arithmetic from a neighbouring field can
 * land on a number that no field holds.
 */
public final class DrawableResources {

    /**
     * The first run holds 79 consecutive values, from 2131230833 here to 2131230911 at
     * abc_vector_test. Inside this run an offset works: abc_btn_check_material, three fields
     * below, is 2131230833 + 3 = 2131230836.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230833;
    public static int abc_action_bar_item_background_material = 2131230834;
    public static int abc_btn_borderless_material = 2131230835;
    public static int abc_btn_check_material = 2131230836;
    public static int abc_btn_check_material_anim = 2131230837;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230838;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230839;
    public static int abc_btn_colored_material = 2131230840;
    public static int abc_btn_default_mtrl_shape = 2131230841;
    public static int abc_btn_radio_material = 2131230842;
    public static int abc_btn_radio_material_anim = 2131230843;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230844;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230845;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230846;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230847;
    public static int abc_cab_background_internal_bg = 2131230848;
    public static int abc_cab_background_top_material = 2131230849;
    public static int abc_cab_background_top_mtrl_alpha = 2131230850;
    public static int abc_control_background_material = 2131230851;
    public static int abc_dialog_material_background = 2131230852;
    public static int abc_edit_text_material = 2131230853;
    public static int abc_ic_ab_back_material = 2131230854;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230855;
    public static int abc_ic_clear_material = 2131230856;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230857;
    public static int abc_ic_go_search_api_material = 2131230858;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230859;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230860;
    public static int abc_ic_menu_overflow_material = 2131230861;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230862;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230863;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230864;
    public static int abc_ic_search_api_material = 2131230865;
    public static int abc_ic_voice_search_api_material = 2131230866;
    public static int abc_item_background_holo_dark = 2131230867;
    public static int abc_item_background_holo_light = 2131230868;
    public static int abc_list_divider_material = 2131230869;
    public static int abc_list_divider_mtrl_alpha = 2131230870;
    public static int abc_list_focused_holo = 2131230871;
    public static int abc_list_longpressed_holo = 2131230872;
    public static int abc_list_pressed_holo_dark = 2131230873;
    public static int abc_list_pressed_holo_light = 2131230874;
    public static int abc_list_selector_background_transition_holo_dark = 2131230875;
    public static int abc_list_selector_background_transition_holo_light = 2131230876;
    public static int abc_list_selector_disabled_holo_dark = 2131230877;
    public static int abc_list_selector_disabled_holo_light = 2131230878;
    public static int abc_list_selector_holo_dark = 2131230879;
    public static int abc_list_selector_holo_light = 2131230880;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230881;
    public static int abc_popup_background_mtrl_mult = 2131230882;
    public static int abc_ratingbar_indicator_material = 2131230883;
    public static int abc_ratingbar_material = 2131230884;
    public static int abc_ratingbar_small_material = 2131230885;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230886;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230887;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230888;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230889;
    public static int abc_scrubber_track_mtrl_alpha = 2131230890;
    public static int abc_seekbar_thumb_material = 2131230891;
    public static int abc_seekbar_tick_mark_material = 2131230892;
    public static int abc_seekbar_track_material = 2131230893;
    public static int abc_spinner_mtrl_am_alpha = 2131230894;
    public static int abc_spinner_textfield_background_material = 2131230895;
    public static int abc_star_black_48dp = 2131230896;
    public static int abc_star_half_black_48dp = 2131230897;
    public static int abc_switch_thumb_material = 2131230898;
    public static int abc_switch_track_mtrl_alpha = 2131230899;
    public static int abc_tab_indicator_material = 2131230900;
    public static int abc_tab_indicator_mtrl_alpha = 2131230901;
    public static int abc_text_cursor_material = 2131230902;
    public static int abc_text_select_handle_left_mtrl = 2131230903;
    public static int abc_text_select_handle_middle_mtrl = 2131230904;
    public static int abc_text_select_handle_right_mtrl = 2131230905;
    public static int abc_textfield_activated_mtrl_alpha = 2131230906;
    public static int abc_textfield_default_mtrl_alpha = 2131230907;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230908;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230909;
    public static int abc_textfield_search_material = 2131230910;
    /**
     * This field ends the first run. 2131230911 + 1 = 2131230912 belongs to no field in the class,
     * because the next declared value is 2131230916.
     */
    public static int abc_vector_test = 2131230911;
    /**
     * The run resumes after four unused values, 2131230912 through 2131230915. These two fields
     * are consecutive, 2131230916 and 2131230917.
     */
    public static int avd_hide_password = 2131230916;
    public static int avd_show_password = 2131230917;
    /**
     * After a jump from 2131230917, eight consecutive values run from 2131231028 to 2131231035.
     * Each btn_checkbox_ or btn_radio_ state entry is followed directly by the entry whose name
     * adds the transition to the other state.
     */
    public static int btn_checkbox_checked_mtrl = 2131231028;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231029;
    public static int btn_checkbox_unchecked_mtrl = 2131231030;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231031;
    public static int btn_radio_off_mtrl = 2131231032;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231033;
    public static int btn_radio_on_mtrl = 2131231034;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231035;
    /**
     * This field jumps from 2131231035 to 2131231071 and starts five consecutive design_ values
     * that end at 2131231075.
     */
    public static int design_fab_background = 2131231071;
    public static int design_ic_visibility = 2131231072;
    public static int design_ic_visibility_off = 2131231073;
    public static int design_password_eye = 2131231074;
    public static int design_snackbar_background = 2131231075;
    /**
     * This field stands alone at 2131231084; the next field jumps to 2131231119. So the ic_ fields
     * here do not share one contiguous range.
     */
    public static int ic_arrow_back_black_24 = 2131231084;
    public static int ic_clear_black_24 = 2131231119;
    /**
     * These two values are adjacent, 2131231119 and 2131231120, but the following field jumps to
     * 2131231163.
     */
    public static int ic_clock_black_24dp = 2131231120;
    public static int ic_keyboard_black_24dp = 2131231163;
    /**
     * Three consecutive values, 2131231171 to 2131231173, cover the ic_m3_chip_ fields. The four
     * ic_mtrl_ fields below resume at 2131231181 and run to 2131231184.
     */
    public static int ic_m3_chip_check = 2131231171;
    public static int ic_m3_chip_checked_circle = 2131231172;
    public static int ic_m3_chip_close = 2131231173;
    public static int ic_mtrl_checked_circle = 2131231181;
    public static int ic_mtrl_chip_checked_black = 2131231182;
    public static int ic_mtrl_chip_checked_circle = 2131231183;
    public static int ic_mtrl_chip_close_circle = 2131231184;
    /**
     * This field stands alone at 2131231217, between 2131231184 before it and 2131231334 after it.
     */
    public static int ic_search_black_24 = 2131231217;
    /**
     * Eleven consecutive m3_ values run from 2131231334 to 2131231344. m3_tabs_line_indicator, the
     * ninth field, holds 2131231334 + 8 = 2131231342.
     */
    public static int m3_avd_hide_password = 2131231334;
    public static int m3_avd_show_password = 2131231335;
    public static int m3_bottom_sheet_drag_handle = 2131231336;
    public static int m3_password_eye = 2131231337;
    public static int m3_popupmenu_background_overlay = 2131231338;
    public static int m3_radiobutton_ripple = 2131231339;
    public static int m3_selection_control_ripple = 2131231340;
    public static int m3_tabs_background = 2131231341;
    public static int m3_tabs_line_indicator = 2131231342;
    public static int m3_tabs_rounded_line_indicator = 2131231343;
    public static int m3_tabs_transparent_background = 2131231344;
    /**
     * This field skips 2131231345 and 2131231346 and starts the longest run: 56 consecutive values
     * from 2131231347 to 2131231402 at notification_icon_background.
     */
    public static int material_cursor_drawable = 2131231347;
    public static int material_ic_calendar_black_24dp = 2131231348;
    public static int material_ic_clear_black_24dp = 2131231349;
    public static int material_ic_edit_black_24dp = 2131231350;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231351;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231352;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231353;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231354;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231355;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231356;
    public static int mtrl_bottomsheet_drag_handle = 2131231357;
    /**
     * The ten mtrl_checkbox_button fields hold 2131231358 through 2131231367 in order. Their
     * position inside the run gives each one's value, e.g. mtrl_checkbox_button_icon is the third
     * field, so it holds 2131231360.
     */
    public static int mtrl_checkbox_button = 2131231358;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231359;
    public static int mtrl_checkbox_button_icon = 2131231360;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231361;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231362;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231363;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231364;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231365;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231366;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231367;
    public static int mtrl_dialog_background = 2131231368;
    public static int mtrl_dropdown_arrow = 2131231369;
    public static int mtrl_ic_arrow_drop_down = 2131231370;
    public static int mtrl_ic_arrow_drop_up = 2131231371;
    public static int mtrl_ic_cancel = 2131231372;
    public static int mtrl_ic_check_mark = 2131231373;
    public static int mtrl_ic_checkbox_checked = 2131231374;
    public static int mtrl_ic_checkbox_unchecked = 2131231375;
    public static int mtrl_ic_error = 2131231376;
    public static int mtrl_ic_indeterminate = 2131231377;
    public static int mtrl_navigation_bar_item_background = 2131231378;
    public static int mtrl_popupmenu_background = 2131231379;
    public static int mtrl_popupmenu_background_overlay = 2131231380;
    /**
     * The ten mtrl_switch_thumb fields hold 2131231381 through 2131231390. They are followed
     * directly by the two mtrl_switch_track fields at 2131231391 and 2131231392.
     */
    public static int mtrl_switch_thumb = 2131231381;
    public static int mtrl_switch_thumb_checked = 2131231382;
    public static int mtrl_switch_thumb_checked_pressed = 2131231383;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231384;
    public static int mtrl_switch_thumb_pressed = 2131231385;
    public static int mtrl_switch_thumb_pressed_checked = 2131231386;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231387;
    public static int mtrl_switch_thumb_unchecked = 2131231388;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231389;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231390;
    public static int mtrl_switch_track = 2131231391;
    public static int mtrl_switch_track_decoration = 2131231392;
    public static int mtrl_tabs_default_indicator = 2131231393;
    public static int navigation_empty_icon = 2131231394;
    public static int notification_action_background = 2131231395;
    public static int notification_bg = 2131231396;
    public static int notification_bg_low = 2131231397;
    public static int notification_bg_low_normal = 2131231398;
    public static int notification_bg_low_pressed = 2131231399;
    public static int notification_bg_normal = 2131231400;
    public static int notification_bg_normal_pressed = 2131231401;
    public static int notification_icon_background = 2131231402;
    /**
     * 2131231403 is skipped here. So notification_template_icon_bg is 2131231404, two above
     * notification_icon_background, and this short run ends at 2131231407.
     */
    public static int notification_template_icon_bg = 2131231404;
    public static int notification_template_icon_low_bg = 2131231405;
    public static int notification_tile_bg = 2131231406;
    public static int notify_panel_notification_icon_bg = 2131231407;
    /**
     * After twelve unused values, 2131231408 through 2131231419, the final run of three begins at
     * 2131231420.
     */
    public static int test_level_drawable = 2131231420;
    public static int tooltip_frame_dark = 2131231421;
    /**
     * This field holds the highest value, 2131231422. The 180 fields cover 2131230833 to
     * 2131231422, a span of 590 numbers, so 410 numbers in that range belong to no field here.
     */
    public static int tooltip_frame_light = 2131231422;
}
