/*
 * Holds a flat table of named int identifiers as static fields of one final class with no methods,
 * so other code reads each one directly as ResourceIds.name. The values are declared in strictly
 * ascending order from 2131361851 to 2131363129, so no two fields share a number. The run has
 * gaps, so many ints inside that span belong to no field. The fields are not final, so none is a
 * compile-time constant: each read is a field load at run time, none can serve as a switch case
 * label or annotation argument, and an assignment changes the value every later reader sees.
 */
package app.resources2;

/**
 * Marked final and holding only static members, so callers never need an instance. The first read
 * of any field triggers class initialization, which runs every initializer below in declaration
 * order before that value is returned.
 */
public final class ResourceIds {

    /**
     * Smallest value in the table. The next field is one higher at 2131361852, but
     * action_global_avatarPreviewFragment jumps to 2131361856, so no field holds 2131361853
     * through 2131361855.
     */
    public static int action_confirm_delivery = 2131361851;
    public static int action_confirm_share_location = 2131361852;
    /**
     * Opens a run of 37 action_global_ fields that step by exactly one up to
     * action_global_walletActivity at 2131361892. Within that run a field's offset is its value
     * minus 2131361856; for example, action_global_cancelTripFragment gives 2131361862 −
     * 2131361856 = 6.
     */
    public static int action_global_avatarPreviewFragment = 2131361856;
    public static int action_global_avatarViewFragment = 2131361857;
    /**
     * Holds 2131361858, while privoLiaFragment further down holds 2131361970, a difference of 112.
     * Every one of the 37 action_global_ fields has a same-suffix field elsewhere in the table
     * with a different number, so a test against one never matches the other.
     */
    public static int action_global_privoLiaFragment = 2131361858;
    public static int action_global_welteNexFragment = 2131361859;
    public static int action_global_calriRoFragment = 2131361860;
    public static int action_global_businessStatusFragment = 2131361861;
    /**
     * At 2131361862 this field is 115 below cancelTripFragment at 2131361977, while the
     * privoLiaFragment pair is 112 apart. The offset changes from pair to pair, so no fixed
     * difference converts one into the other.
     */
    public static int action_global_cancelTripFragment = 2131361862;
    public static int action_global_confirmCustomerFragment = 2131361863;
    public static int action_global_confirmPaymentFailedDialog = 2131361864;
    public static int action_global_confirmReceiveFragment = 2131361865;
    public static int action_global_deleteConfirmFragment = 2131361866;
    public static int action_global_detailChargeFragment = 2131361867;
    public static int action_global_detailParkingFragment = 2131361868;
    public static int action_global_evChargeFragment = 2131361869;
    public static int action_global_eyeRejectFragment = 2131361870;
    public static int action_global_valdeVikFragment = 2131361871;
    public static int action_global_heatMapDetailFragment = 2131361872;
    public static int action_global_historyCharge = 2131361873;
    public static int action_global_homeParkingFragment = 2131361874;
    /**
     * Pairs with notificationActivity at 2131362582, which is 707 higher, so the spread within a
     * pair can reach hundreds.
     */
    public static int action_global_notificationActivity = 2131361875;
    public static int action_global_notificationDetailFragment = 2131361876;
    public static int action_global_nowFragment = 2131361877;
    public static int action_global_onGoingFragment = 2131361878;
    public static int action_global_parkingActivity = 2131361879;
    public static int action_global_paymentFragment = 2131361880;
    public static int action_global_paymentMethodFragment = 2131361881;
    public static int action_global_profileUpdateFragment = 2131361882;
    public static int action_global_promotionDetailFragment = 2131361883;
    public static int action_global_promotionFragment = 2131361884;
    public static int action_global_qrOrderFragment = 2131361885;
    public static int action_global_qrPaymentFragment = 2131361886;
    public static int action_global_scanFragment = 2131361887;
    public static int action_global_selectImageFragment = 2131361888;
    public static int action_global_updateSurchargeFragment = 2131361889;
    public static int action_global_v2QrOrderFragment = 2131361890;
    public static int action_global_vietQrPaymentFragment = 2131361891;
    /**
     * Last step of the consecutive action_global_ run. 2131361893 belongs to no field, and the
     * next field sits at 2131361894.
     */
    public static int action_global_walletActivity = 2131361892;
    /**
     * One of only two fields whose names join two fragment names with _to_. It sits at 2131361894
     * and its sibling on the next line at 2131361900, so the five values between them are
     * unassigned.
     */
    public static int action_leftMenuFragment_to_personalizeFragment = 2131361894;
    public static int action_personalizeFragment_to_personalizeFontFragment = 2131361900;
    public static int addressFragment = 2131361905;
    public static int alertIcon = 2131361908;
    public static int alertMessage = 2131361909;
    public static int amount = 2131361915;
    public static int animations = 2131361921;
    public static int avatar = 2131361933;
    /**
     * At 2131361934 this field is 78 above action_global_avatarPreviewFragment. avatarViewFragment
     * on the next line is also 78 above its action_global_ partner, because both pairs are
     * adjacent on each side.
     */
    public static int avatarPreviewFragment = 2131361934;
    public static int avatarViewFragment = 2131361935;
    public static int backToHome = 2131361937;
    /**
     * backToSplash at 2131361938 and splashActivity at 2131362792 are separate numbers despite the
     * shared word.
     */
    public static int backToSplash = 2131361938;
    public static int bannedFragment = 2131361940;
    public static int banner = 2131361941;
    public static int banner_info_application = 2131361942;
    public static int blankFragment = 2131361949;
    public static int bottomDivider = 2131361953;
    public static int bottom_sheet = 2131361956;
    public static int btnClearText = 2131361962;
    /**
     * btnContinue (2131361963) and btn_continue (2131361966) differ only in naming style yet are
     * three apart, and txtContinue at 2131363040 is a third value. A reference must use the exact
     * spelling it means, because the compiler accepts any of them.
     */
    public static int btnContinue = 2131361963;
    public static int btn_back = 2131361964;
    public static int btn_close = 2131361965;
    public static int btn_continue = 2131361966;
    public static int btn_log_out = 2131361967;
    public static int btn_rate = 2131361968;
    public static int btn_warning = 2131361969;
    /**
     * Follows btn_warning at 2131361969 with the very next value, 2131361970. Placement in this
     * list tracks the number, so a field whose name breaks the surrounding letter order, as here,
     * still sits by value.
     */
    public static int privoLiaFragment = 2131361970;
    public static int welteNexFragment = 2131361971;
    public static int calriRoFragment = 2131361972;
    public static int businessStatusFragment = 2131361973;
    /**
     * Value 2131361977 leaves 2131361974 through 2131361976 unassigned after
     * businessStatusFragment.
     */
    public static int cancelTripFragment = 2131361977;
    public static int cell = 2131361984;
    public static int center = 2131361985;
    public static int chatFragment = 2131361994;
    /**
     * First of eight fields ending in _nav_graph: chat, home, main, notification, order, parking,
     * trip and wallet. They are scattered through the value range rather than grouped, so no
     * numeric block identifies them as a set.
     */
    public static int chat_nav_graph = 2131361995;
    public static int checkbox = 2131361996;
    public static int codFragment = 2131362006;
    public static int collapsing_toolbar_layout = 2131362009;
    public static int confirmCustomerFragment = 2131362015;
    /**
     * confirmDeliveryDialog at 2131362016 is 165 above action_confirm_delivery at 2131361851.
     * Likewise, confirmShareLocationDialog is 167 above action_confirm_share_location.
     */
    public static int confirmDeliveryDialog = 2131362016;
    public static int confirmPaymentFailedDialog = 2131362017;
    public static int confirmReceiveFragment = 2131362018;
    public static int confirmShareLocationDialog = 2131362019;
    /**
     * container, parent_container (2131362654), frame_root (2131362220) and root (2131362724) are
     * four separate values; names that look alike never share a number here.
     */
    public static int container = 2131362023;
    public static int countdownTextView = 2131362031;
    public static int deleteConfirmFragment = 2131362057;
    public static int des = 2131362060;
    public static int des_chill_payment = 2131362061;
    public static int des_payment = 2131362062;
    public static int des_result = 2131362063;
    public static int des_warning = 2131362064;
    public static int detailChargeFragment = 2131362070;
    public static int detailMethodFragment = 2131362071;
    public static int detailParkingFragment = 2131362072;
    public static int divider = 2131362083;
    public static int divider_status = 2131362084;
    public static int dropdown_flag = 2131362094;
    public static int edtMessage = 2131362103;
    public static int edt_info = 2131362104;
    public static int edt_input = 2131362105;
    public static int edt_phone = 2131362106;
    public static int edt_search = 2131362107;
    public static int edt_thought = 2131362108;
    public static int edt_value = 2131362109;
    /**
     * emptyView and empty_view sit one apart, at 2131362112 and 2131362113, so a swapped reference
     * compiles and yields a neighbouring but different number. tvEmpty, tv_empty, iv_empty and
     * icEmpty are four more distinct values.
     */
    public static int emptyView = 2131362112;
    public static int empty_view = 2131362113;
    public static int evChargeFragment = 2131362120;
    public static int eyeRejectFragment = 2131362124;
    public static int valdeVikFragment = 2131362125;
    /**
     * flow_action opens a run of 12 consecutive values ending at flow_title (2131362155). It
     * starts 19 above valdeVikFragment at 2131362125, leaving 18 values unassigned between them.
     */
    public static int flow_action = 2131362144;
    public static int flow_call = 2131362145;
    public static int flow_cancel = 2131362146;
    public static int flow_chat = 2131362147;
    public static int flow_completed = 2131362148;
    public static int flow_drop_up = 2131362149;
    public static int flow_receive = 2131362150;
    public static int flow_root = 2131362151;
    public static int flow_start_now = 2131362152;
    public static int flow_support = 2131362153;
    public static int flow_text = 2131362154;
    public static int flow_title = 2131362155;
    /**
     * Opens a run of 70 fields that step by one: fragment_trip, frameAirportQueue, frameLayout and
     * 66 frame_ fields follow, ending at frame_way_point at 2131362237.
     */
    public static int fragment_main = 2131362168;
    public static int fragment_trip = 2131362169;
    public static int frameAirportQueue = 2131362170;
    public static int frameLayout = 2131362171;
    /**
     * frame_1, frame_2 and frame_3 take 2131362172 to 2131362174, so the name digit n maps to
     * 2131362171 + n; for n = 2 that gives 2131362173.
     */
    public static int frame_1 = 2131362172;
    public static int frame_2 = 2131362173;
    public static int frame_3 = 2131362174;
    public static int frame_acceptance = 2131362175;
    public static int frame_action = 2131362176;
    public static int frame_action_horizontal = 2131362177;
    public static int frame_amount_due = 2131362178;
    public static int frame_balance = 2131362179;
    public static int frame_body = 2131362180;
    public static int frame_bottom = 2131362181;
    public static int frame_calendar = 2131362182;
    public static int frame_cash_to_collect = 2131362183;
    public static int frame_check_box = 2131362184;
    public static int frame_confirm = 2131362185;
    public static int frame_content = 2131362186;
    public static int frame_cskh_warning = 2131362187;
    public static int frame_customer_paid = 2131362188;
    public static int frame_detail = 2131362189;
    public static int frame_distance = 2131362190;
    public static int frame_distance_info = 2131362191;
    public static int frame_drop_off = 2131362192;
    public static int frame_duration = 2131362193;
    public static int frame_ev_charging = 2131362194;
    public static int frame_go_down = 2131362195;
    public static int frame_go_home = 2131362196;
    public static int frame_go_home_parent = 2131362197;
    public static int frame_guide_line = 2131362198;
    public static int frame_header = 2131362199;
    public static int frame_heatmap = 2131362200;
    public static int frame_image = 2131362201;
    public static int frame_info = 2131362202;
    public static int frame_info_application = 2131362203;
    public static int frame_info_driver = 2131362204;
    public static int frame_layout_payment_method = 2131362205;
    public static int frame_loading = 2131362206;
    /**
     * frame_main (2131362207) and fragment_main (2131362168) are 39 apart. mainActivity,
     * mainNavFragment and main_nav_graph are three further values.
     */
    public static int frame_main = 2131362207;
    public static int frame_number_parking = 2131362208;
    public static int frame_on_going = 2131362209;
    public static int frame_option = 2131362210;
    public static int frame_otp = 2131362211;
    public static int frame_payment = 2131362212;
    public static int frame_percent = 2131362213;
    public static int frame_phone_country = 2131362214;
    public static int frame_pick_up = 2131362215;
    public static int frame_qr = 2131362216;
    public static int frame_rating = 2131362217;
    public static int frame_refresh = 2131362218;
    public static int frame_ride_road = 2131362219;
    public static int frame_root = 2131362220;
    public static int frame_safety_content = 2131362221;
    public static int frame_safety_start = 2131362222;
    public static int frame_safety_top = 2131362223;
    public static int frame_send = 2131362224;
    public static int frame_share_location = 2131362225;
    public static int frame_sos_warning = 2131362226;
    public static int frame_supplier = 2131362227;
    public static int frame_tool_bar = 2131362228;
    public static int frame_tooltip_order_schedule = 2131362229;
    public static int frame_trip_action = 2131362230;
    public static int frame_trip_addon = 2131362231;
    public static int frame_vehicle = 2131362232;
    public static int frame_vehicle_near = 2131362233;
    public static int frame_wallet_warning = 2131362234;
    public static int frame_waring_stag = 2131362235;
    public static int frame_warning = 2131362236;
    public static int frame_way_point = 2131362237;
    /**
     * gline_50_vertical at 2131362244 follows frame_way_point after six unassigned values.
     * guideline_top_50 (2131362262) is a separate field despite the similar name.
     */
    public static int gline_50_vertical = 2131362244;
    public static int gline_info_application = 2131362245;
    public static int gline_info_driver = 2131362246;
    public static int gline_info_horizontal = 2131362247;
    /**
     * goToDetailMethod through goToWithdrawFragment form six consecutive values, 2131362248 to
     * 2131362253. gotoSafety, spelled with a lower-case t, comes at 2131362255 after one
     * unassigned value, and references must match that exact case.
     */
    public static int goToDetailMethod = 2131362248;
    public static int goToHistory = 2131362249;
    public static int goToHistoryDetail = 2131362250;
    public static int goToMainNav = 2131362251;
    public static int goToWebView = 2131362252;
    public static int goToWithdrawFragment = 2131362253;
    public static int gotoSafety = 2131362255;
    public static int guideline_top_50 = 2131362262;
    public static int header = 2131362272;
    public static int heatMapDetailFragment = 2131362283;
    public static int historyCharge = 2131362288;
    public static int historyDetailWalletFragment = 2131362289;
    public static int historyWalletFragment = 2131362290;
    /**
     * homeActivity at 2131362292, homeParkingFragment at 2131362294 and home_nav_graph at
     * 2131362295 are three values, with 2131362293 unassigned between them.
     */
    public static int homeActivity = 2131362292;
    public static int homeParkingFragment = 2131362294;
    public static int home_nav_graph = 2131362295;
    /**
     * icCall opens a run of 21 consecutive values through icon at 2131362319, mixing camel-case ic
     * names with ic_ snake-case ones. icCall and iv_call (2131362383) are unrelated numbers.
     */
    public static int icCall = 2131362299;
    public static int icEmpty = 2131362300;
    public static int icSelected = 2131362301;
    public static int icSend = 2131362302;
    public static int icUrl = 2131362303;
    public static int ic_cskh_warning = 2131362304;
    public static int ic_customer = 2131362305;
    public static int ic_mb = 2131362306;
    public static int ic_napas = 2131362307;
    public static int ic_next_warning = 2131362308;
    public static int ic_payment = 2131362309;
    public static int ic_qr = 2131362310;
    public static int ic_read = 2131362311;
    public static int ic_sos_warning = 2131362312;
    public static int ic_type_ride_connecting = 2131362313;
    public static int ic_vehicle = 2131362314;
    public static int ic_wallet_warning = 2131362315;
    public static int ic_warning_info_app = 2131362316;
    public static int ic_warning_payment = 2131362317;
    public static int ic_warning_vehicle = 2131362318;
    public static int icon = 2131362319;
    public static int image = 2131362328;
    public static int imgCard = 2131362332;
    public static int imgUser = 2131362333;
    public static int img_banner_top = 2131362334;
    /**
     * img_flag at 2131362336 and iv_flag at 2131362398 are distinct. 2131362335, between
     * img_banner_top and img_flag, is unassigned.
     */
    public static int img_flag = 2131362336;
    public static int img_handle = 2131362337;
    public static int img_logo = 2131362338;
    public static int img_request_location = 2131362339;
    public static int incomeFragment = 2131362354;
    public static int inputPhoneFragment = 2131362357;
    public static int itemName = 2131362371;
    /**
     * ivBack (2131362373) and iv_back (2131362379) are six apart, and iv_back_global (2131362380)
     * is a third value. ivBack also starts a 63-field run that steps by one up to iv_wallet at
     * 2131362435.
     */
    public static int ivBack = 2131362373;
    public static int ivCamera = 2131362374;
    public static int ivIcon = 2131362375;
    public static int ivNotification = 2131362376;
    public static int iv_action = 2131362377;
    public static int iv_avatar = 2131362378;
    public static int iv_back = 2131362379;
    public static int iv_back_global = 2131362380;
    public static int iv_background = 2131362381;
    public static int iv_calendar = 2131362382;
    public static int iv_call = 2131362383;
    public static int iv_cancel = 2131362384;
    public static int iv_chat = 2131362385;
    public static int iv_check = 2131362386;
    public static int iv_check_box = 2131362387;
    public static int iv_chevron = 2131362388;
    public static int iv_clear = 2131362389;
    public static int iv_close = 2131362390;
    public static int iv_completed = 2131362391;
    public static int iv_count_down = 2131362392;
    public static int iv_divider = 2131362393;
    public static int iv_drop_up = 2131362394;
    public static int iv_empty = 2131362395;
    public static int iv_ev_charge = 2131362396;
    public static int iv_filter = 2131362397;
    public static int iv_flag = 2131362398;
    public static int iv_focus_my_location = 2131362399;
    public static int iv_focus_safety_warning = 2131362400;
    public static int iv_go_home = 2131362401;
    public static int iv_icon = 2131362402;
    public static int iv_image = 2131362403;
    public static int iv_image_logo = 2131362404;
    public static int iv_logo = 2131362405;
    public static int iv_menu = 2131362406;
    public static int iv_more = 2131362407;
    public static int iv_move = 2131362408;
    public static int iv_navigation = 2131362409;
    public static int iv_note = 2131362410;
    public static int iv_number = 2131362411;
    public static int iv_on_going = 2131362412;
    public static int iv_on_going_more = 2131362413;
    public static int iv_open_location = 2131362414;
    public static int iv_option = 2131362415;
    public static int iv_path = 2131362416;
    public static int iv_payment = 2131362417;
    public static int iv_pick_up = 2131362418;
    public static int iv_qr = 2131362419;
    public static int iv_receive = 2131362420;
    public static int iv_refresh = 2131362421;
    public static int iv_search = 2131362422;
    public static int iv_select = 2131362423;
    public static int iv_start_now = 2131362424;
    public static int iv_status = 2131362425;
    public static int iv_status_driver = 2131362426;
    public static int iv_stop = 2131362427;
    public static int iv_support = 2131362428;
    public static int iv_thumb = 2131362429;
    public static int iv_tip_bottom = 2131362430;
    public static int iv_tip_end = 2131362431;
    public static int iv_tooltip_header = 2131362432;
    public static int iv_tooltip_order_schedule = 2131362433;
    public static int iv_type = 2131362434;
    public static int iv_wallet = 2131362435;
    public static int label_invalid = 2131362438;
    public static int layout_action = 2131362441;
    public static int layout_ata = 2131362442;
    public static int layout_cod = 2131362443;
    public static int layout_notify_ata = 2131362444;
    /**
     * Spelled lb_ rather than lbl_. lbl_chill_payment, right after it, starts 17 consecutive lbl_
     * fields ending at lbl_vehicle at 2131362463, so a search by the lbl_ prefix misses this
     * field.
     */
    public static int lb_thought = 2131362446;
    public static int lbl_chill_payment = 2131362447;
    public static int lbl_cod = 2131362448;
    public static int lbl_cskh_warring = 2131362449;
    public static int lbl_discount = 2131362450;
    public static int lbl_info_application = 2131362451;
    public static int lbl_model_vehicle = 2131362452;
    public static int lbl_number_vehicle = 2131362453;
    public static int lbl_otp = 2131362454;
    public static int lbl_payment = 2131362455;
    public static int lbl_payment_warring = 2131362456;
    public static int lbl_permission = 2131362457;
    public static int lbl_rating = 2131362458;
    public static int lbl_sos_warring = 2131362459;
    public static int lbl_status_permission = 2131362460;
    public static int lbl_teams = 2131362461;
    public static int lbl_type_vehicle = 2131362462;
    public static int lbl_vehicle = 2131362463;
    public static int leftMenuFragment = 2131362465;
    public static int line = 2131362470;
    public static int llMessage = 2131362480;
    public static int loadingScreen = 2131362481;
    public static int mainActivity = 2131362486;
    public static int mainNavFragment = 2131362487;
    public static int main_nav_graph = 2131362488;
    /**
     * map at 2131362489 is followed by 29 unassigned values before message at 2131362519.
     */
    public static int map = 2131362489;
    public static int message = 2131362519;
    public static int message_guide = 2131362522;
    public static int model_vehicle = 2131362525;
    public static int navTitle = 2131362557;
    /**
     * nav_host_fragment (2131362559), nav_host_home_fragment (2131362561) and
     * nav_host_main_fragment (2131362562) are three separate numbers, with 2131362560 unassigned.
     * wallet_nav_host_fragment at 2131363120 is a fourth.
     */
    public static int nav_host_fragment = 2131362559;
    public static int nav_host_home_fragment = 2131362561;
    public static int nav_host_main_fragment = 2131362562;
    public static int nested_scroll_view = 2131362572;
    public static int notificationActivity = 2131362582;
    public static int notificationDetailFragment = 2131362583;
    public static int notificationListFragment = 2131362584;
    public static int notification_nav_graph = 2131362588;
    public static int nowFragment = 2131362589;
    public static int number_vehicle = 2131362591;
    public static int oder_id = 2131362592;
    public static int onBoardingFragment = 2131362596;
    public static int onGoingFragment = 2131362598;
    /**
     * openAddressFragment starts 25 consecutive values ending at open_cod_fragment (2131362624).
     * That last name uses snake case but belongs to the same unbroken run.
     */
    public static int openAddressFragment = 2131362600;
    public static int openBannedFragment = 2131362601;
    public static int openChatFragment = 2131362602;
    public static int openIncomeFragment = 2131362603;
    /**
     * openInputPhone at 2131362604 and inputPhoneFragment at 2131362357 are separate values, 247
     * apart.
     */
    public static int openInputPhone = 2131362604;
    public static int openLeftMenuFragment = 2131362605;
    public static int openMain = 2131362606;
    public static int openOnBoarding = 2131362607;
    public static int openOnGoingFragment = 2131362608;
    public static int openOrderActivity = 2131362609;
    public static int openOrderHistoryFragment = 2131362610;
    public static int openOtpFragment = 2131362611;
    public static int openOtpProviderDialog = 2131362612;
    public static int openPreviewFragment = 2131362613;
    public static int openProfileFragment = 2131362614;
    public static int openRegisterFragment = 2131362615;
    public static int openSafety = 2131362616;
    public static int openSettingFragment = 2131362617;
    public static int openStatusDriver = 2131362618;
    public static int openSubmittedFragment = 2131362619;
    public static int openTripActivity = 2131362620;
    public static int openTripDetailFragment = 2131362621;
    public static int openTripRoadFragment = 2131362622;
    public static int openWebView = 2131362623;
    /**
     * open_cod_fragment (2131362624) is 618 above codFragment (2131362006), so the two are never
     * interchangeable.
     */
    public static int open_cod_fragment = 2131362624;
    public static int orderActivity = 2131362639;
    public static int orderFragment = 2131362640;
    public static int orderHistoryFragment = 2131362641;
    public static int order_nav_graph = 2131362642;
    public static int otpFragment = 2131362643;
    public static int otpProviderFragment = 2131362644;
    public static int parent_container = 2131362654;
    public static int parkingActivity = 2131362656;
    public static int parking_nav_graph = 2131362657;
    public static int paymentFragment = 2131362661;
    public static int paymentMethodFragment = 2131362662;
    public static int payment_note = 2131362663;
    public static int permission = 2131362667;
    public static int personalizeFontFragment = 2131362671;
    public static int personalizeFragment = 2131362672;
    public static int pin_view = 2131362674;
    public static int previewViewFragment = 2131362682;
    public static int processImage = 2131362683;
    public static int profileFragment = 2131362684;
    public static int profileUpdateFragment = 2131362685;
    /**
     * progress_bar, progress_bar_close and progress_bar_close2 take 2131362686 to 2131362688.
     * progress_indicator comes at 2131362691, after two unassigned values.
     */
    public static int progress_bar = 2131362686;
    public static int progress_bar_close = 2131362687;
    public static int progress_bar_close2 = 2131362688;
    public static int progress_indicator = 2131362691;
    public static int promotionDetailFragment = 2131362692;
    public static int promotionFragment = 2131362693;
    public static int qrOrderFragment = 2131362694;
    public static int qrPaymentFragment = 2131362695;
    public static int rating_bar = 2131362698;
    /**
     * rcvMessage and rcvSuggestMessage take 2131362700 and 2131362701. recycler_view_suggest at
     * 2131362712 is a different number from rcvSuggestMessage.
     */
    public static int rcvMessage = 2131362700;
    public static int rcvSuggestMessage = 2131362701;
    public static int rcv_addon = 2131362702;
    public static int rcv_history = 2131362703;
    public static int rcv_otp = 2131362704;
    public static int rcv_voucher = 2131362705;
    /**
     * recycler_view opens five recycler_view fields at 2131362709 to 2131362713, and
     * registerFragment takes the next value, 2131362714.
     */
    public static int recycler_view = 2131362709;
    public static int recycler_view_detail = 2131362710;
    public static int recycler_view_short = 2131362711;
    public static int recycler_view_suggest = 2131362712;
    public static int recycler_view_tap = 2131362713;
    public static int registerFragment = 2131362714;
    /**
     * root, root_ride_road and root_select_method are consecutive at 2131362724 to 2131362726.
     * frame_ride_road at 2131362219 stays separate from root_ride_road.
     */
    public static int root = 2131362724;
    public static int root_ride_road = 2131362725;
    public static int root_select_method = 2131362726;
    public static int safetyActivity = 2131362732;
    public static int scanFragment = 2131362738;
    public static int scanner_view = 2131362739;
    public static int selectImageFragment = 2131362756;
    public static int settingFragment = 2131362760;
    public static int shimmerFrame = 2131362763;
    public static int space_header = 2131362788;
    public static int space_recycler_view = 2131362789;
    public static int splashActivity = 2131362792;
    public static int statusDriverFragment = 2131362813;
    public static int status_permission = 2131362815;
    public static int submittedFragment = 2131362820;
    public static int switch_button = 2131362822;
    /**
     * tab_layout at 2131362824 is followed by 33 unassigned values before time at 2131362858.
     */
    public static int tab_layout = 2131362824;
    public static int time = 2131362858;
    public static int title = 2131362862;
    public static int title_safety = 2131362864;
    public static int title_warning = 2131362866;
    public static int toastSuccessCustomView = 2131362867;
    public static int toolbar = 2131362869;
    public static int topDivider = 2131362872;
    public static int tripActivity = 2131362886;
    public static int tripDetailFragment = 2131362887;
    public static int tripRoadFragment = 2131362888;
    public static int trip_nav_graph = 2131362889;
    /**
     * tvContent opens the longest consecutive run in the table: 151 fields from 2131362890 up to
     * txtContinue at 2131363040, with no value skipped across the tv, tv_ and txtContinue names.
     */
    public static int tvContent = 2131362890;
    public static int tvCurrentQueueSize = 2131362891;
    public static int tvDate = 2131362892;
    public static int tvDevice = 2131362893;
    public static int tvDiscount = 2131362894;
    public static int tvEmpty = 2131362895;
    public static int tvExpireTime = 2131362896;
    public static int tvInQueue = 2131362897;
    public static int tvLobby = 2131362898;
    public static int tvName = 2131362899;
    public static int tvNote = 2131362900;
    public static int tvNumberCarWaiting = 2131362901;
    public static int tvNumberVoucher = 2131362902;
    public static int tvPickupSlot = 2131362903;
    public static int tvReSendMessage = 2131362904;
    public static int tvRetryTranslation = 2131362905;
    public static int tvSlots = 2131362906;
    public static int tvStatusMessage = 2131362907;
    public static int tvTime = 2131362908;
    /**
     * tvTitle (2131362909), tv_title (2131363026) and txt_title (2131363063) are three separate
     * values; with title (2131362862) and navTitle (2131362557) there are five.
     */
    public static int tvTitle = 2131362909;
    public static int tvTranslation = 2131362910;
    public static int tvTranslationNote = 2131362911;
    public static int tvUsername = 2131362912;
    public static int tvViewDetail = 2131362913;
    public static int tv_accept = 2131362914;
    public static int tv_action = 2131362915;
    public static int tv_action_update = 2131362916;
    public static int tv_address = 2131362917;
    public static int tv_amount = 2131362918;
    public static int tv_balance_content = 2131362919;
    public static int tv_balance_title = 2131362920;
    public static int tv_banned_comment = 2131362921;
    public static int tv_banned_type = 2131362922;
    public static int tv_banned_until = 2131362923;
    public static int tv_battery_title = 2131362924;
    public static int tv_battery_value = 2131362925;
    public static int tv_button = 2131362926;
    public static int tv_call = 2131362927;
    public static int tv_cancel = 2131362928;
    public static int tv_caption = 2131362929;
    public static int tv_change_payment_method = 2131362930;
    public static int tv_chat = 2131362931;
    public static int tv_check_box = 2131362932;
    public static int tv_close = 2131362933;
    public static int tv_close_2 = 2131362934;
    public static int tv_cod = 2131362935;
    public static int tv_cod_value = 2131362936;
    public static int tv_content = 2131362937;
    public static int tv_content_web = 2131362938;
    public static int tv_count_down = 2131362939;
    public static int tv_date = 2131362940;
    public static int tv_deleted = 2131362941;
    public static int tv_description = 2131362942;
    public static int tv_dess = 2131362943;
    public static int tv_discount = 2131362944;
    public static int tv_distance = 2131362945;
    public static int tv_distance_title = 2131362946;
    public static int tv_distance_value = 2131362947;
    public static int tv_drop_up = 2131362948;
    public static int tv_email = 2131362949;
    public static int tv_email_value = 2131362950;
    public static int tv_empty = 2131362951;
    public static int tv_end_time = 2131362952;
    public static int tv_error = 2131362953;
    public static int tv_expire = 2131362954;
    public static int tv_expire_date = 2131362955;
    public static int tv_favorite_destination = 2131362956;
    public static int tv_field = 2131362957;
    public static int tv_go_down = 2131362958;
    public static int tv_go_home = 2131362959;
    public static int tv_header = 2131362960;
    public static int tv_info = 2131362961;
    public static int tv_key = 2131362962;
    public static int tv_message = 2131362963;
    public static int tv_name = 2131362964;
    public static int tv_navigation = 2131362965;
    public static int tv_negative = 2131362966;
    public static int tv_note = 2131362967;
    public static int tv_number = 2131362968;
    public static int tv_number_order = 2131362969;
    public static int tv_on_going_action = 2131362970;
    public static int tv_on_going_title = 2131362971;
    public static int tv_option = 2131362972;
    /**
     * Each tv_order_*_percent field sits exactly one above its count field: cancel is 2131362973
     * and 2131362974, completed is 2131362975 and 2131362976, and receive is 2131362977 and
     * 2131362978.
     */
    public static int tv_order_cancel = 2131362973;
    public static int tv_order_cancel_percent = 2131362974;
    public static int tv_order_completed = 2131362975;
    public static int tv_order_completed_percent = 2131362976;
    public static int tv_order_receive = 2131362977;
    public static int tv_order_receive_percent = 2131362978;
    public static int tv_path = 2131362979;
    public static int tv_pay_type = 2131362980;
    public static int tv_phone_number = 2131362981;
    public static int tv_phone_number_value = 2131362982;
    public static int tv_pick_up_number = 2131362983;
    public static int tv_pick_up_title = 2131362984;
    public static int tv_pick_up_value = 2131362985;
    public static int tv_positive = 2131362986;
    public static int tv_price = 2131362987;
    public static int tv_print = 2131362988;
    public static int tv_rate = 2131362989;
    public static int tv_refresh = 2131362990;
    public static int tv_request_value = 2131362991;
    public static int tv_retry_payment = 2131362992;
    public static int tv_ride_connecting = 2131362993;
    /**
     * The ride-road labels interleave title and value: for road n the title is 2131362994 + 2(n −
     * 1) and the value is one higher, so road 3 gives title 2131362998 and value 2131362999.
     */
    public static int tv_ride_road_1_title = 2131362994;
    public static int tv_ride_road_1_value = 2131362995;
    public static int tv_ride_road_2_title = 2131362996;
    public static int tv_ride_road_2_value = 2131362997;
    public static int tv_ride_road_3_title = 2131362998;
    public static int tv_ride_road_3_value = 2131362999;
    public static int tv_rider_title = 2131363000;
    public static int tv_rider_value = 2131363001;
    public static int tv_right = 2131363002;
    public static int tv_save = 2131363003;
    public static int tv_search = 2131363004;
    public static int tv_slot = 2131363005;
    public static int tv_slot_cation = 2131363006;
    public static int tv_start_now = 2131363007;
    public static int tv_start_time = 2131363008;
    public static int tv_status = 2131363009;
    public static int tv_stop_number = 2131363010;
    public static int tv_stop_title = 2131363011;
    public static int tv_stop_value = 2131363012;
    public static int tv_supplier_action = 2131363013;
    public static int tv_supplier_title = 2131363014;
    public static int tv_support = 2131363015;
    public static int tv_tab = 2131363016;
    public static int tv_text = 2131363017;
    public static int tv_text_caption = 2131363018;
    public static int tv_text_caption_warning = 2131363019;
    public static int tv_text_sub = 2131363020;
    /**
     * tv_time (2131363021), tvTime (2131362908) and time (2131362858) are distinct. The tv_time_
     * title and value fields follow at 2131363023 and 2131363024, after tv_time_count_down.
     */
    public static int tv_time = 2131363021;
    public static int tv_time_count_down = 2131363022;
    public static int tv_time_title = 2131363023;
    public static int tv_time_value = 2131363024;
    public static int tv_timer = 2131363025;
    public static int tv_title = 2131363026;
    public static int tv_tooltip_body = 2131363027;
    public static int tv_tooltip_order_schedule_info = 2131363028;
    public static int tv_tooltip_order_schedule_title = 2131363029;
    public static int tv_total_income = 2131363030;
    public static int tv_total_income_value = 2131363031;
    public static int tv_transaction_id = 2131363032;
    public static int tv_type = 2131363033;
    public static int tv_value = 2131363034;
    public static int tv_vehicle = 2131363035;
    public static int tv_vehicle_value = 2131363036;
    public static int tv_version_app = 2131363037;
    public static int tv_waiting_order_schedule = 2131363038;
    public static int tv_watt = 2131363039;
    /**
     * Closes the 151-value run started at tvContent. 2131363041 and 2131363042 are unassigned
     * before txt_allow_location.
     */
    public static int txtContinue = 2131363040;
    public static int txt_allow_location = 2131363043;
    public static int txt_amount = 2131363044;
    public static int txt_camera = 2131363045;
    public static int txt_cancel = 2131363046;
    public static int txt_content = 2131363047;
    public static int txt_country_calling_code = 2131363048;
    public static int txt_des = 2131363049;
    public static int txt_des_cod = 2131363050;
    public static int txt_enter_location = 2131363051;
    public static int txt_err_location = 2131363052;
    public static int txt_error = 2131363053;
    public static int txt_info_err = 2131363054;
    public static int txt_library = 2131363055;
    public static int txt_login = 2131363056;
    public static int txt_name = 2131363057;
    public static int txt_phone_code = 2131363058;
    public static int txt_read_term_condition = 2131363059;
    public static int txt_remember = 2131363060;
    public static int txt_signup = 2131363061;
    public static int txt_terms_apply = 2131363062;
    public static int txt_title = 2131363063;
    public static int txt_wallet_err = 2131363064;
    public static int txt_warning = 2131363065;
    /**
     * updateSurchargeFragment at 2131363070 lies 1181 above action_global_updateSurchargeFragment
     * (2131361889). 2131363071 is unassigned before v2QrOrderFragment.
     */
    public static int updateSurchargeFragment = 2131363070;
    public static int v2QrOrderFragment = 2131363072;
    /**
     * vRefresh (2131363073) and v_refresh (2131363091) are 18 apart, and iv_refresh, tv_refresh
     * and frame_refresh are further separate values.
     */
    public static int vRefresh = 2131363073;
    public static int v_accept = 2131363074;
    public static int v_anchor = 2131363075;
    public static int v_background = 2131363076;
    public static int v_background_action = 2131363077;
    public static int v_bottom = 2131363078;
    public static int v_calendar = 2131363079;
    public static int v_call_cancel = 2131363080;
    public static int v_center = 2131363081;
    public static int v_chat_call = 2131363082;
    public static int v_end = 2131363083;
    public static int v_header = 2131363084;
    public static int v_line = 2131363085;
    /**
     * v_loading_0 and v_loading_1 take 2131363086 and 2131363087, so the suffix digit d maps to
     * 2131363086 + d.
     */
    public static int v_loading_0 = 2131363086;
    public static int v_loading_1 = 2131363087;
    public static int v_navigation = 2131363088;
    public static int v_on_going = 2131363089;
    public static int v_progress = 2131363090;
    public static int v_refresh = 2131363091;
    public static int v_status = 2131363092;
    public static int v_top = 2131363093;
    /**
     * The value_ fields, from 2131363094 to 2131363098, are separate from the tv_ fields with
     * similar names; value_price is 108 above tv_price (2131362987).
     */
    public static int value_end_time = 2131363094;
    public static int value_price = 2131363095;
    public static int value_start_time = 2131363096;
    public static int value_transaction_id = 2131363097;
    public static int value_watt = 2131363098;
    public static int vehicle = 2131363099;
    public static int vietQrPaymentFragment = 2131363102;
    public static int view = 2131363103;
    /**
     * view1 and view_2 use different separators yet sit at 2131363104 and 2131363106, with viewBtn
     * between them. 2131363107 is unassigned before view_pager.
     */
    public static int view1 = 2131363104;
    public static int viewBtn = 2131363105;
    public static int view_2 = 2131363106;
    public static int view_pager = 2131363108;
    public static int view_ride = 2131363109;
    /**
     * walletActivity at 2131363117 follows view_ride after seven unassigned values and is 1225
     * above action_global_walletActivity.
     */
    public static int walletActivity = 2131363117;
    public static int walletFragment = 2131363118;
    public static int wallet_nav_graph = 2131363119;
    public static int wallet_nav_host_fragment = 2131363120;
    public static int web_view = 2131363121;
    public static int web_view_add_payment = 2131363122;
    /**
     * Highest value, 2131363129, after six unassigned values starting at 2131363123. From the
     * lowest field to this one the span holds 1279 values, of which 664 are fields and 615 are
     * not.
     */
    public static int withdrawFragment = 2131363129;
}
