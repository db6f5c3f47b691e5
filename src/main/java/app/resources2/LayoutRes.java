/*
 * Binds each name, grouped by prefix such as activity_, dialog_, fragment_, item_, layout_ and
 * rv_item_, to a public static int. Fields are declared in name order, and values rise strictly in
 * that same order. The fields are not final, so they are not compile-time constants: readers get
 * the current value at run time, any code in the program can overwrite one, and none can serve as
 * a switch case label.
 */
package app.resources2;

public final class LayoutRes {
  /**
   * Lowest value in the class; each of the thirteen activity_ fields after it adds exactly one,
   * ending at activity_web_view_contribute with 2131558441.
   */
  public static int activity_checkin = 2131558428;

  public static int activity_detail_noti = 2131558429;

  public static int activity_enroll = 2131558430;

  public static int activity_home = 2131558431;

  public static int activity_main = 2131558432;

  public static int activity_notification_v2 = 2131558433;

  public static int activity_order = 2131558434;

  public static int activity_parking = 2131558435;

  public static int activity_safety = 2131558436;

  public static int activity_splash = 2131558437;

  public static int activity_trip = 2131558438;

  public static int activity_wallet = 2131558439;

  public static int activity_web_view = 2131558440;

  public static int activity_web_view_contribute = 2131558441;

  /**
   * The step from activity_web_view_contribute (2131558441) to here (2131558445) is four, not one.
   * No code should work out a neighbour's value by adding an offset; read each field by its name.
   */
  public static int chat_activity = 2131558445;

  public static int chat_fragment = 2131558446;

  public static int cod_sheet = 2131558447;

  public static int custom_maker_ride_connecting = 2131558449;

  public static int custom_marker = 2131558450;

  /**
   * Starts the dialog_ group 18 above custom_marker (2131558450 to 2131558468). Inside the group
   * the steps are uneven too: 2131558474 and 2131558478 to 2131558479 belong to no field here.
   */
  public static int dialog_confirm_delete_account = 2131558468;

  public static int dialog_confirm_logout_account = 2131558469;

  public static int dialog_confirm_new_trip_connecting = 2131558470;

  public static int dialog_confirm_payment_failed = 2131558471;

  public static int dialog_confirm_share_location = 2131558472;

  public static int dialog_confirm_vertical = 2131558473;

  public static int dialog_enter_voucher_code = 2131558475;

  public static int dialog_input_customer_otp = 2131558476;

  public static int dialog_input_customer_phone = 2131558477;

  public static int dialog_notification = 2131558480;

  public static int dialog_notify_e_receipt = 2131558481;

  public static int dialog_notify_income = 2131558482;

  public static int dialog_notify_lock_dispatch_timeout = 2131558483;

  public static int dialog_permission = 2131558484;

  public static int dialog_safety_warning_sheet = 2131558485;

  public static int direct_message_in = 2131558486;

  public static int direct_message_out = 2131558487;

  public static int direct_message_typing = 2131558488;

  /**
   * Lies between direct_message_typing (2131558488) and fragment_address (2131558491) because of
   * name order. A name's place in the list therefore tells where its value lies.
   */
  public static int enroll_fragment = 2131558490;

  public static int fragment_address = 2131558491;

  public static int fragment_avatar_preview = 2131558492;

  public static int fragment_avatar_view = 2131558493;

  public static int fragment_banned = 2131558494;

  public static int fragment_blank = 2131558495;

  public static int fragment_charge_detail = 2131558496;

  public static int fragment_chose_language = 2131558497;

  public static int fragment_cod = 2131558498;

  public static int fragment_confirm_receive = 2131558499;

  public static int fragment_delete_confirm = 2131558500;

  public static int fragment_detail_method = 2131558501;

  public static int fragment_detail_notification = 2131558502;

  public static int fragment_ev_charging = 2131558503;

  public static int fragment_heat_map_detail = 2131558504;

  public static int fragment_history_ev_charging = 2131558505;

  public static int fragment_input_phone = 2131558506;

  public static int fragment_left_menu = 2131558507;

  public static int fragment_list = 2131558508;

  public static int fragment_main_nav = 2131558509;

  /**
   * Two above fragment_main_nav (2131558509 to 2131558511), so adjacent fields are not promised
   * consecutive values even within one prefix group.
   */
  public static int fragment_now = 2131558511;

  public static int fragment_on_boarding = 2131558512;

  public static int fragment_open_webview = 2131558513;

  public static int fragment_order = 2131558514;

  public static int fragment_order_history = 2131558515;

  public static int fragment_order_history_child = 2131558516;

  public static int fragment_order_qr = 2131558517;

  public static int fragment_order_qr_child = 2131558518;

  public static int fragment_order_qr_v2 = 2131558519;

  public static int fragment_otp = 2131558520;

  public static int fragment_parking_detail = 2131558521;

  public static int fragment_parking_home = 2131558522;

  public static int fragment_payment = 2131558523;

  public static int fragment_payment_qr = 2131558524;

  public static int fragment_payment_viet_qr = 2131558525;

  public static int fragment_personalize = 2131558526;

  public static int fragment_pin = 2131558527;

  public static int fragment_profile = 2131558528;

  public static int fragment_prview = 2131558529;

  public static int fragment_register = 2131558530;

  public static int fragment_scan = 2131558531;

  public static int fragment_select_method = 2131558532;

  public static int fragment_setting = 2131558533;

  public static int fragment_splash_nav = 2131558534;

  public static int fragment_status = 2131558535;

  public static int fragment_submitted = 2131558536;

  public static int fragment_transaction_detail = 2131558537;

  public static int fragment_transaction_status = 2131558538;

  public static int fragment_trip = 2131558539;

  public static int fragment_trip_cancel = 2131558540;

  public static int fragment_wallet = 2131558541;

  public static int fragment_warning_eye = 2131558542;

  public static int fragment_withdraw_wallet = 2131558543;

  /**
   * Begins the item_ group, 22 above fragment_withdraw_wallet (2131558543 to 2131558565). Only six
   * item_ fields follow, taking 2131558565 to 2131558567 and 2131558571 to 2131558573. The values
   * in between belong to no field in this class.
   */
  public static int item_addon_guide = 2131558565;

  public static int item_airport_slot = 2131558566;

  public static int item_cancel_order = 2131558567;

  public static int item_suggest_message = 2131558571;

  public static int item_transaction_status_failed = 2131558572;

  public static int item_transaction_status_header = 2131558573;

  /**
   * The twenty-one layout_ fields run from 2131558574 to 2131558595. The one value skipped is
   * 2131558589, between layout_ride_road and layout_trip_action.
   */
  public static int layout_action = 2131558574;

  public static int layout_action_horizontal = 2131558575;

  public static int layout_action_vertical = 2131558576;

  public static int layout_ata = 2131558577;

  public static int layout_chat_shimmer = 2131558578;

  public static int layout_confirm_delivery = 2131558579;

  public static int layout_ev_charging = 2131558580;

  public static int layout_header = 2131558581;

  public static int layout_header_vertical = 2131558582;

  public static int layout_item_parking_detail = 2131558583;

  public static int layout_notify_ata = 2131558584;

  public static int layout_path = 2131558585;

  public static int layout_payment = 2131558586;

  public static int layout_request_location_sheet = 2131558587;

  public static int layout_ride_road = 2131558588;

  public static int layout_trip_action = 2131558590;

  public static int layout_trip_addon = 2131558591;

  public static int layout_trip_body = 2131558592;

  public static int layout_trip_ongoing = 2131558593;

  public static int layout_trip_safety = 2131558594;

  public static int layout_trip_safety_content = 2131558595;

  /**
   * Jumps 54 from layout_trip_safety_content (2131558595), the widest step in the class. This
   * field is distinct from dialog_permission (2131558484) despite the shared words, so changing
   * one leaves the other as it was.
   */
  public static int notification_dialog_permission = 2131558649;

  public static int option_photo_sheet = 2131558663;

  public static int otp_provider_sheet = 2131558664;

  public static int popup_safety = 2131558667;

  public static int promotion_detail_fragment = 2131558668;

  public static int rating_sheet = 2131558669;

  /**
   * Spelled rcv_ rather than rv_, so a search for the rv_item_ prefix misses it. Its value,
   * 2131558670, still sits directly below rv_item_action at 2131558671.
   */
  public static int rcv_item_chat_time = 2131558670;

  /**
   * Starts the longest unbroken run in the class: the 72 rv_item_ fields take every value from
   * 2131558671 through 2131558742, each one above the field before it.
   */
  public static int rv_item_action = 2131558671;

  public static int rv_item_addon = 2131558672;

  public static int rv_item_addon_v2 = 2131558673;

  public static int rv_item_address = 2131558674;

  /**
   * Each _loading field comes right after its base name, so this pair differs by one (2131558674
   * and 2131558675). The same holds for the key_value, main_option, more, order_header,
   * setting_switch and trip_cancel pairs.
   */
  public static int rv_item_address_loading = 2131558675;

  public static int rv_item_camera = 2131558676;

  public static int rv_item_charge = 2131558677;

  public static int rv_item_charge_attr = 2131558678;

  public static int rv_item_charge_title = 2131558679;

  public static int rv_item_country = 2131558680;

  public static int rv_item_empty = 2131558681;

  public static int rv_item_empty_promo = 2131558682;

  public static int rv_item_fee = 2131558683;

  public static int rv_item_history_charging = 2131558684;

  public static int rv_item_info = 2131558685;

  public static int rv_item_input = 2131558686;

  public static int rv_item_key_value = 2131558687;

  public static int rv_item_key_value_loading = 2131558688;

  public static int rv_item_key_value_vertical = 2131558689;

  public static int rv_item_left_menu_order_percent = 2131558690;

  public static int rv_item_left_menu_rate = 2131558691;

  public static int rv_item_list = 2131558692;

  public static int rv_item_main_option = 2131558693;

  public static int rv_item_main_option_loading = 2131558694;

  public static int rv_item_more = 2131558695;

  public static int rv_item_more_loading = 2131558696;

  public static int rv_item_notification = 2131558697;

  public static int rv_item_order_distance_ata = 2131558698;

  public static int rv_item_order_distance_header = 2131558699;

  public static int rv_item_order_distance_stop = 2131558700;

  public static int rv_item_order_header = 2131558701;

  public static int rv_item_order_header_loading = 2131558702;

  public static int rv_item_order_history = 2131558703;

  public static int rv_item_order_ride_connecting = 2131558704;

  public static int rv_item_otp_provider = 2131558705;

  public static int rv_item_parking = 2131558706;

  public static int rv_item_payment_method = 2131558707;

  public static int rv_item_profile_avatar = 2131558708;

  public static int rv_item_profile_field = 2131558709;

  public static int rv_item_promotion = 2131558710;

  public static int rv_item_ride_road_header = 2131558711;

  public static int rv_item_ride_trip_header = 2131558712;

  public static int rv_item_ride_trip_option = 2131558713;

  public static int rv_item_select_method = 2131558714;

  public static int rv_item_select_option = 2131558715;

  public static int rv_item_setting_switch = 2131558716;

  public static int rv_item_setting_switch_loading = 2131558717;

  public static int rv_item_tab = 2131558718;

  public static int rv_item_title = 2131558719;

  public static int rv_item_transaction_detail_header = 2131558720;

  public static int rv_item_transaction_detail_note = 2131558721;

  public static int rv_item_transaction_history = 2131558722;

  public static int rv_item_trip_action = 2131558723;

  public static int rv_item_trip_cancel = 2131558724;

  public static int rv_item_trip_cancel_loading = 2131558725;

  public static int rv_item_trip_cash_for_sender = 2131558726;

  public static int rv_item_trip_check_box = 2131558727;

  public static int rv_item_trip_contact = 2131558728;

  public static int rv_item_trip_detail_action = 2131558729;

  public static int rv_item_trip_header = 2131558730;

  public static int rv_item_trip_loading = 2131558731;

  public static int rv_item_trip_note = 2131558732;

  public static int rv_item_trip_package = 2131558733;

  public static int rv_item_trip_payment_method = 2131558734;

  public static int rv_item_trip_pick_up = 2131558735;

  public static int rv_item_trip_rider = 2131558736;

  public static int rv_item_trip_service = 2131558737;

  public static int rv_item_trip_service_option = 2131558738;

  public static int rv_item_trip_service_price = 2131558739;

  /**
   * The _v2 name is a separate field with its own value, 2131558740, one above
   * rv_item_trip_service_price. Changing one of the two leaves the other untouched.
   */
  public static int rv_item_trip_service_price_v2 = 2131558740;

  public static int rv_item_trip_vehicle = 2131558741;

  /**
   * Closes the class with its highest value. The span from activity_checkin is 314 (2131558742
   * minus 2131558428), larger than the count of declared fields, because of the gaps between
   * groups.
   */
  public static int rv_item_warning = 2131558742;
}
