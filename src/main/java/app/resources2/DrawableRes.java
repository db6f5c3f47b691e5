/*
 * Exposes drawable ids as public static int fields, each set from an integer literal when the
 * class initializes; no method here reads them, so callers pass a field wherever a drawable id is
 * wanted. Values rise with the character-by-character order of the field names, from 2131230915 to
 * 2131231417, and no value repeats. Because the fields are not final, each read goes through the
 * class at run time, any code can overwrite a value, and none can be used as a switch case label.
 */
package app.resources2;

/**
 * A class to hold drawable resource ids
 */
public final class DrawableRes {

    /**
     * Lowest value in the class; it sits above ColorRes's top value of 2131100510, so no drawable
     * id shown here equals a color id shown there.
     */
    public static int avatar_default = 2131230915;

    public static int background_direct_message_in = 2131230918;

    public static int background_direct_message_out = 2131230919;

    /**
     * bg_boder_8_input_edt precedes bg_border_100_gray because 'd' sorts before 'r' at their first
     * differing character, and their values run 2131230920 then 2131230921 in step.
     */
    public static int bg_boder_8_input_edt = 2131230920;

    public static int bg_border_100_gray = 2131230921;

    public static int bg_border_12_element_normal = 2131230922;

    public static int bg_border_12_element_normal_warning = 2131230923;

    public static int bg_border_12_shim = 2131230924;

    public static int bg_border_8_c_bg_element_normal = 2131230925;

    public static int bg_border_blue = 2131230926;

    public static int bg_border_bottom_blue = 2131230927;

    public static int bg_border_input_chat = 2131230928;

    public static int bg_border_input_phone = 2131230929;

    public static int bg_border_input_phone_active = 2131230930;

    public static int bg_border_white = 2131230931;

    public static int bg_bottom_sheet = 2131230932;

    public static int bg_btn_continue_active = 2131230933;

    public static int bg_btn_continue_disable = 2131230934;

    public static int bg_btn_continue_inactive = 2131230935;

    public static int bg_btn_continue_state = 2131230936;

    public static int bg_btn_dialog = 2131230937;

    public static int bg_button_error = 2131230938;

    public static int bg_button_face_stage = 2131230939;

    public static int bg_button_green = 2131230940;

    public static int bg_button_negative = 2131230941;

    public static int bg_button_primary = 2131230942;

    /**
     * Holds 2131230944 although bg_button_primary holds 2131230942; 2131230943 has no field, so
     * consecutive names do not always get consecutive values.
     */
    public static int bg_button_state = 2131230944;

    public static int bg_button_yellow = 2131230945;

    public static int bg_charge_slot_state = 2131230946;

    public static int bg_checkbox_state = 2131230947;

    public static int bg_circle_dot = 2131230948;

    /**
     * The underscore sorts before lowercase letters, so bg_corners_12_brach_colors and
     * bg_corners_12_gray (2131230949, 2131230950) precede the bg_corners_12dp_ field at
     * 2131230951.
     */
    public static int bg_corners_12_brach_colors = 2131230949;

    public static int bg_corners_12_gray = 2131230950;

    public static int bg_corners_12dp_solid_color_surface_variant_stroke_dot_line_width_1dp_divider_color = 2131230951;

    public static int bg_corners_4dp_stroke_width_1dp_color_error = 2131230952;

    public static int bg_corners_radius_12dp_solid_color_error_variant = 2131230953;

    public static int bg_corners_radius_12dp_solid_color_error_variant_stroke_width_1dp_color_error = 2131230954;

    public static int bg_corners_radius_12dp_solid_color_on_surface = 2131230955;

    public static int bg_corners_radius_12dp_solid_color_primary = 2131230956;

    public static int bg_corners_radius_12dp_solid_color_surface = 2131230957;

    public static int bg_corners_radius_12dp_solid_color_surface_stroke_width_1dp_color_divider = 2131230958;

    public static int bg_corners_radius_12dp_solid_color_surface_stroke_width_1dp_color_error = 2131230959;

    public static int bg_corners_radius_12dp_solid_color_surface_variant = 2131230960;

    public static int bg_corners_radius_12dp_solid_color_warning_variant = 2131230961;

    public static int bg_corners_radius_12dp_stroke_width_1dp_dash_4dp_color_surface_variant = 2131230962;

    /**
     * The 150dp group follows every 12dp field because '5' sorts after '2' in the second digit,
     * giving 2131230963 after 2131230962.
     */
    public static int bg_corners_radius_150dp_color_blue = 2131230963;

    public static int bg_corners_radius_150dp_solid_color_on_surface = 2131230964;

    public static int bg_corners_radius_150dp_solid_color_primary = 2131230965;

    public static int bg_corners_radius_150dp_solid_color_surface = 2131230966;

    public static int bg_corners_radius_150dp_solid_color_surface_variant = 2131230967;

    public static int bg_corners_radius_150dp_solid_color_tab_state = 2131230968;

    public static int bg_corners_radius_150dp_solid_color_warning = 2131230969;

    /**
     * The 4dp group comes after 150dp because '4' sorts after '1', not by numeric size, and it
     * starts at 2131230970.
     */
    public static int bg_corners_radius_4dp_solid_color_in_progress = 2131230970;

    public static int bg_corners_radius_4dp_solid_color_primary = 2131230971;

    public static int bg_corners_radius_4dp_solid_color_surface = 2131230972;

    public static int bg_corners_radius_4dp_solid_color_surface_stroke_width_1dp_color_divider = 2131230973;

    public static int bg_corners_radius_4dp_solid_color_surface_variant = 2131230974;

    public static int bg_corners_radius_4dp_solid_color_warning_variant = 2131230975;

    public static int bg_corners_radius_8dp_level = 2131230976;

    public static int bg_corners_radius_8dp_solid_color_gray = 2131230977;

    public static int bg_corners_radius_8dp_solid_color_on_surface_variant = 2131230978;

    public static int bg_corners_radius_8dp_solid_color_primary = 2131230979;

    /**
     * The previous field holds 2131230979 and this one 2131230981, so 2131230980 has no field in
     * this class.
     */
    public static int bg_corners_radius_8dp_solid_color_surface_stroke_width_1dp_color_divider_above = 2131230981;

    public static int bg_corners_radius_8dp_solid_color_surface_stroke_width_1dp_color_divider_under = 2131230982;

    public static int bg_corners_radius_8dp_solid_color_surface_variant = 2131230983;

    public static int bg_corners_radius_8dp_solid_color_warning_variant = 2131230984;

    /**
     * Names with bottom, solid and top after radius follow the sized groups because letters sort
     * after digits, running from 2131230985 here to 2131230992 for the last top variant.
     */
    public static int bg_corners_radius_bottom_12dp_solid_color_surface = 2131230985;

    public static int bg_corners_radius_bottom_12dp_solid_color_surface_stroke_width_1dp_color_divider = 2131230986;

    public static int bg_corners_radius_bottom_12dp_solid_color_surface_variant = 2131230987;

    public static int bg_corners_radius_solid_color_warning_variant = 2131230988;

    public static int bg_corners_radius_top_12dp_solid_color_primary = 2131230989;

    public static int bg_corners_radius_top_12dp_solid_color_primary_variant = 2131230990;

    public static int bg_corners_radius_top_12dp_solid_color_surface = 2131230991;

    public static int bg_corners_radius_top_12dp_solid_color_surface_stroke_width_1dp_color_divider = 2131230992;

    public static int bg_edittext_state = 2131230993;

    public static int bg_faceid = 2131230994;

    public static int bg_field_profile_status_state = 2131230995;

    public static int bg_gradiant_inqueue = 2131230996;

    public static int bg_input_phone_none = 2131230997;

    public static int bg_input_phone_state = 2131230998;

    public static int bg_item_state = 2131230999;

    public static int bg_line_dot_horizontal = 2131231000;

    public static int bg_line_dot_vertical = 2131231001;

    public static int bg_line_horizontal = 2131231002;

    public static int bg_loading = 2131231003;

    public static int bg_note_warning = 2131231004;

    public static int bg_order_status_state = 2131231005;

    public static int bg_pin_view = 2131231006;

    /**
     * Jumps from 2131231006 for bg_pin_view to 2131231009 here, leaving 2131231007 and 2131231008
     * without fields.
     */
    public static int bg_ride_trip_option_state = 2131231009;

    public static int bg_round_gray = 2131231010;

    public static int bg_safety_state = 2131231011;

    public static int bg_solid_color_surface = 2131231012;

    public static int bg_solid_color_surface_stroke_width_1dp_left_right_color_divider = 2131231013;

    public static int bg_solid_color_surface_variant = 2131231014;

    public static int bg_solid_divider = 2131231015;

    /**
     * Takes 2131231017 after bg_solid_divider at 2131231015, so 2131231016 has no field.
     */
    public static int bg_square_checkbox_state = 2131231017;

    public static int bg_start_now_state = 2131231018;

    public static int bg_tab_item = 2131231019;

    /**
     * After bg_tab_item at 2131231019 the next value is 2131231024, so four ids in between have no
     * field in this class.
     */
    public static int bg_transaction_status_state = 2131231024;

    public static int bg_vehicle = 2131231025;

    public static int bg_white_left_rounded_12 = 2131231026;

    public static int bg_white_right_rounded_12 = 2131231027;

    /**
     * Holds 2131231036 after bg_white_right_rounded_12 at 2131231027, leaving eight values without
     * fields; it is a DrawableRes field and is distinct from ColorRes.color_button_state.
     */
    public static int color_btn_state = 2131231036;

    public static int color_cusor = 2131231037;

    /**
     * Holds 2131231070 after color_cusor at 2131231037, a difference of 33 with no field in
     * between.
     */
    public static int custom_rating = 2131231070;

    /**
     * dismiss_progindicator at 2131231076 and empty_message at 2131231078 each follow unassigned
     * values: five before the first and one before the second.
     */
    public static int dismiss_progindicator = 2131231076;

    public static int empty_message = 2131231078;

    /**
     * Starts the ic_ run at 2131231081; ic_add_photo_surface_variant_24dp precedes
     * ic_address_on_surface_variant_24dp because the underscore after 'add' sorts before 'r'.
     */
    public static int ic_add_photo_surface_variant_24dp = 2131231081;

    public static int ic_address_on_surface_variant_24dp = 2131231082;

    public static int ic_app_splash_playstore = 2131231083;

    /**
     * ic_app_splash_playstore at 2131231083 and this field at 2131231085 bracket 2131231084, which
     * has no field.
     */
    public static int ic_arrowleft_black = 2131231085;

    public static int ic_back_24 = 2131231086;

    public static int ic_back_black = 2131231087;

    public static int ic_back_on_surface_24dp = 2131231088;

    public static int ic_back_white_on_surface_24dp = 2131231089;

    public static int ic_banned = 2131231090;

    public static int ic_banner_wallet = 2131231091;

    public static int ic_calendar_on_surface_24dp = 2131231092;

    public static int ic_call_20 = 2131231093;

    /**
     * ic_call_20 holds 2131231093 and this field 2131231100, so six values between them have no
     * field; the digit '2' also puts ic_call_20 before ic_call_primary_24dp.
     */
    public static int ic_call_primary_24dp = 2131231100;

    public static int ic_camera_chat = 2131231101;

    public static int ic_camera_color_surface_variant_24dp = 2131231102;

    public static int ic_camera_on_surface_24dp = 2131231103;

    public static int ic_charge_on_surface_24dp = 2131231104;

    public static int ic_charge_primary_24dp = 2131231105;

    public static int ic_charge_state = 2131231106;

    public static int ic_chat = 2131231107;

    public static int ic_chat_primary_24dp = 2131231108;

    public static int ic_check_on_surface_24dp = 2131231109;

    public static int ic_check_primary_24dp = 2131231110;

    public static int ic_checkbox = 2131231111;

    public static int ic_checkbox_checked = 2131231112;

    public static int ic_checkbox_false = 2131231113;

    public static int ic_checkbox_true_false = 2131231114;

    public static int ic_checkbox_unchecked = 2131231115;

    public static int ic_checked = 2131231116;

    public static int ic_chevron_down_on_surface_24dp = 2131231117;

    public static int ic_chevron_up_on_surface_24dp = 2131231118;

    /**
     * ic_chevron_up_on_surface_24dp holds 2131231118 and this field 2131231121, so the two values
     * between have no field.
     */
    public static int ic_clock_on_surface_24dp = 2131231121;

    /**
     * Comes before ic_close_20 and the other ic_close_ names because a name that is a prefix of
     * another sorts first, giving 2131231122 then 2131231123.
     */
    public static int ic_close = 2131231122;

    public static int ic_close_20 = 2131231123;

    public static int ic_close_circle_on_surface_variant_24dp = 2131231124;

    public static int ic_close_error_24dp = 2131231125;

    public static int ic_close_on_surface_24dp = 2131231126;

    public static int ic_close_on_surface_variant_24dp = 2131231127;

    public static int ic_close_primary_24dp = 2131231128;

    public static int ic_close_surface_24dp = 2131231129;

    public static int ic_cloud_off_black_24dp = 2131231130;

    public static int ic_cloud_off_black_48dp = 2131231131;

    /**
     * Four values, 2131231132 through 2131231135, lie between ic_cloud_off_black_48dp and this
     * field with no field of their own.
     */
    public static int ic_copy_on_surface_24dp = 2131231136;

    public static int ic_customer_share = 2131231137;

    public static int ic_customers_waiting = 2131231138;

    public static int ic_delete_24 = 2131231139;

    public static int ic_delete_24_red = 2131231140;

    public static int ic_delete_on_surface_variant_24dp = 2131231141;

    public static int ic_dismiss = 2131231142;

    public static int ic_document_on_surface_24dp = 2131231143;

    public static int ic_door = 2131231144;

    public static int ic_door_arrow_right = 2131231145;

    public static int ic_dot = 2131231146;

    public static int ic_down = 2131231147;

    public static int ic_explore_light_blue_800_24dp = 2131231148;

    public static int ic_favorite_light_blue_800_24dp = 2131231149;

    public static int ic_filter_on_surface_24dp = 2131231150;

    public static int ic_flag = 2131231151;

    public static int ic_focus_location_on_surface_24dp = 2131231152;

    public static int ic_gift = 2131231153;

    public static int ic_gift_incentive = 2131231154;

    public static int ic_go_down_24dp_on_primary = 2131231155;

    public static int ic_handle = 2131231156;

    public static int ic_history_on_surface_24dp = 2131231157;

    public static int ic_home_on_surface_24dp = 2131231158;

    public static int ic_image_add_on_surface_24dp = 2131231159;

    public static int ic_income_on_surface_24dp = 2131231160;

    public static int ic_increase_surge_multiplier = 2131231161;

    public static int ic_info_on_surface_24dp = 2131231162;

    /**
     * Jumps from 2131231162 to 2131231165; ColorRes.ic_launcher_background is a separate field in
     * another class and holds a different value, 2131099816.
     */
    public static int ic_launcher_foreground = 2131231165;

    public static int ic_like = 2131231166;

    public static int ic_location_on_surface_variant_24dp = 2131231167;

    /**
     * ic_location_on_surface_variant_24dp, ic_location_permission and ic_location_primary_24dp
     * take 2131231167 to 2131231169 in that order, as 'o' sorts before 'p' and 'e' before 'r'.
     */
    public static int ic_location_permission = 2131231168;

    public static int ic_location_primary_24dp = 2131231169;

    public static int ic_logo = 2131231170;

    /**
     * ic_logo holds 2131231170 and ic_mb 2131231174, leaving three values without a field.
     */
    public static int ic_mb = 2131231174;

    public static int ic_member_warn = 2131231175;

    public static int ic_menu_on_surface_24dp = 2131231176;

    public static int ic_money_add = 2131231177;

    public static int ic_more_on_primary_24dp = 2131231178;

    public static int ic_more_on_surface_24dp = 2131231179;

    public static int ic_more_primary_24dp = 2131231180;

    /**
     * Jumps from 2131231180 to 2131231185, so four values sit between ic_more_primary_24dp and
     * this field.
     */
    public static int ic_napas = 2131231185;

    public static int ic_navigation_on_primary_24dp = 2131231186;

    public static int ic_next = 2131231187;

    public static int ic_next_arrow = 2131231188;

    public static int ic_next_warning = 2131231189;

    public static int ic_note_on_surface_24dp = 2131231190;

    public static int ic_package_size_on_surface_24dp = 2131231191;

    public static int ic_package_type_on_surface_24dp = 2131231192;

    public static int ic_package_weight_on_surface_24dp = 2131231193;

    public static int ic_parking_on_surface_24dp = 2131231194;

    public static int ic_payment = 2131231195;

    public static int ic_people_swap_primary_24dp = 2131231196;

    public static int ic_personalize_custom_chatting = 2131231197;

    public static int ic_personalize_font = 2131231198;

    public static int ic_personalize_map = 2131231199;

    public static int ic_phone_warn = 2131231200;

    public static int ic_pos_on_surface_variant_24dp = 2131231201;

    public static int ic_power_state_on_primary_24dp = 2131231202;

    public static int ic_qr_code_on_surface_variant_24dp = 2131231203;

    public static int ic_radio_primary = 2131231204;

    public static int ic_radio_primary_checked = 2131231205;

    public static int ic_radio_primary_unchecked = 2131231206;

    public static int ic_refresh_on_primary_24dp = 2131231207;

    public static int ic_refresh_on_surface_24dp = 2131231208;

    public static int ic_report_on_surface_24dp = 2131231209;

    public static int ic_request_location = 2131231210;

    public static int ic_request_location_sheet = 2131231211;

    public static int ic_resend = 2131231212;

    public static int ic_retry = 2131231213;

    public static int ic_ride_connecting = 2131231214;

    public static int ic_safety_state = 2131231215;

    public static int ic_safety_warn = 2131231216;

    /**
     * ic_safety_warn holds 2131231216 and this field 2131231218, so 2131231217 has no field.
     */
    public static int ic_search_on_surface_variant_24dp = 2131231218;

    public static int ic_seleced = 2131231219;

    public static int ic_send = 2131231220;

    public static int ic_setting_demo = 2131231221;

    public static int ic_setting_personalize = 2131231222;

    public static int ic_share_primary_21 = 2131231223;

    public static int ic_splash = 2131231224;

    public static int ic_star = 2131231225;

    public static int ic_start_off = 2131231226;

    public static int ic_start_on = 2131231227;

    public static int ic_status_err = 2131231228;

    public static int ic_status_success = 2131231229;

    public static int ic_support_on_surface_24dp = 2131231230;

    public static int ic_support_primary_24dp = 2131231231;

    public static int ic_swap_primary_24dp = 2131231232;

    public static int ic_tick = 2131231233;

    public static int ic_tick_custome = 2131231234;

    public static int ic_timer_on_surface_24dp = 2131231235;

    public static int ic_tip_warning_variant_24dp = 2131231236;

    public static int ic_unselect = 2131231237;

    public static int ic_up_right_on_surface_24dp = 2131231238;

    public static int ic_viet_qr = 2131231239;

    public static int ic_vn = 2131231240;

    public static int ic_voucher_divider = 2131231241;

    public static int ic_wallet_on_surface_24dp = 2131231242;

    public static int ic_warning = 2131231243;

    public static int ic_warning_device = 2131231244;

    public static int ic_warning_error_24dp = 2131231245;

    public static int ic_warning_warning_24dp = 2131231246;

    public static int ic_warning_yellow = 2131231247;

    /**
     * Every ic_ name comes before the icon_ names since the underscore sorts before 'o'; this
     * value, 2131231250, follows ic_warning_yellow at 2131231247, leaving two values unassigned.
     */
    public static int icon_dow = 2131231250;

    public static int icon_promotion = 2131231251;

    /**
     * Precedes every img_ field because 'ima' sorts before 'img', and holds 2131231252, one below
     * img_arrow_wrap_small.
     */
    public static int image_placeholder = 2131231252;

    public static int img_arrow_wrap_small = 2131231253;

    public static int img_auto_accept_express = 2131231254;

    public static int img_auto_accept_ride_bike = 2131231255;

    public static int img_auto_accept_ride_car = 2131231256;

    public static int img_avatar_blank = 2131231257;

    public static int img_avatar_default = 2131231258;

    public static int img_banner_voucher = 2131231259;

    public static int img_bike = 2131231260;

    public static int img_cancel_order = 2131231261;

    public static int img_car = 2131231262;

    public static int img_car_parking_small = 2131231263;

    public static int img_car_small = 2131231264;

    public static int img_charge_not_enough_balance = 2131231265;

    public static int img_charge_qr_code = 2131231266;

    public static int img_charge_start = 2131231267;

    public static int img_charge_unplug = 2131231268;

    public static int img_charging = 2131231269;

    public static int img_chat = 2131231270;

    public static int img_clock = 2131231271;

    public static int img_completed = 2131231272;

    public static int img_door_to_door = 2131231273;

    public static int img_empty_notification = 2131231274;

    public static int img_empty_search = 2131231275;

    public static int img_empty_service = 2131231276;

    public static int img_empty_voucher = 2131231277;

    public static int img_error = 2131231278;

    public static int img_ev_charging = 2131231279;

    public static int img_history_empty = 2131231280;

    public static int img_income_bike = 2131231281;

    public static int img_income_car = 2131231282;

    public static int img_location = 2131231283;

    public static int img_logo = 2131231284;

    public static int img_marker_bike = 2131231285;

    public static int img_marker_car = 2131231286;

    public static int img_marker_car_luxury = 2131231287;

    public static int img_marker_charge = 2131231288;

    public static int img_marker_charge_forcus = 2131231289;

    public static int img_marker_dropup_1 = 2131231290;

    /**
     * Sits between img_marker_dropup_1 and img_marker_dropup_2 because names compare character by
     * character, so its value 2131231291 is one above _1 (2131231290) and one below _2
     * (2131231292); the numeric suffix does not give the order of the values.
     */
    public static int img_marker_dropup_10 = 2131231291;

    public static int img_marker_dropup_2 = 2131231292;

    public static int img_marker_dropup_3 = 2131231293;

    public static int img_marker_dropup_4 = 2131231294;

    public static int img_marker_dropup_5 = 2131231295;

    public static int img_marker_dropup_6 = 2131231296;

    public static int img_marker_dropup_7 = 2131231297;

    public static int img_marker_dropup_8 = 2131231298;

    public static int img_marker_dropup_9 = 2131231299;

    /**
     * Follows img_marker_dropup_9 at 2131231299, closing a run of ten numbered dropup values that
     * starts at 2131231290.
     */
    public static int img_marker_my_location = 2131231300;

    public static int img_marker_normal = 2131231301;

    public static int img_marker_packing = 2131231302;

    public static int img_marker_parking_focus = 2131231303;

    public static int img_marker_pick_up = 2131231304;

    public static int img_notification = 2131231305;

    public static int img_notification_large = 2131231306;

    public static int img_notification_system = 2131231307;

    public static int img_over_quota_favorite_destination = 2131231308;

    public static int img_parking_charge_24dp = 2131231309;

    public static int img_permission_camera = 2131231310;

    public static int img_receive = 2131231311;

    public static int img_ride_connecting_bike = 2131231312;

    public static int img_ride_connecting_car = 2131231313;

    public static int img_ride_connecting_express = 2131231314;

    public static int img_square = 2131231315;

    public static int img_star = 2131231316;

    public static int img_status_find_trip = 2131231317;

    public static int img_status_offline = 2131231318;

    /**
     * img_status_find_trip, img_status_offline and img_status_online run 2131231317 to 2131231319:
     * 'f' sorts before 'o', and 'of' before 'on'.
     */
    public static int img_status_online = 2131231319;

    public static int img_stop = 2131231320;

    public static int img_stop_first = 2131231321;

    public static int img_stop_none = 2131231322;

    public static int img_stop_way = 2131231323;

    public static int img_submitted = 2131231324;

    public static int img_succes = 2131231325;

    public static int img_timer_small = 2131231326;

    public static int img_tip_dow = 2131231327;

    public static int img_tip_end = 2131231328;

    public static int img_tip_right = 2131231329;

    public static int img_tooltip_anchor = 2131231330;

    public static int img_top_up = 2131231331;

    public static int img_wallet_history = 2131231332;

    public static int img_withdraw = 2131231333;

    /**
     * After img_withdraw at 2131231333 the values resume at 2131231345, so eleven values have no
     * field here.
     */
    public static int main_bottom_navigation_color = 2131231345;

    public static int map_background = 2131231346;

    /**
     * Holds 2131231416 after map_background's 2131231346, a difference of 70 with no field in
     * between.
     */
    public static int star_empty = 2131231416;

    /**
     * Highest value in the class; it is one above star_empty because 'f' follows 'e' after the
     * shared 'star_' prefix.
     */
    public static int star_fill = 2131231417;

}
