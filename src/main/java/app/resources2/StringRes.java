/*
 * Gives each named text entry a public static int, declared in name order with values rising
 * strictly in that order. Uppercase names come first because they sort before lowercase ones.
 * Being non-final, the fields cannot be switch case labels, and any code can overwrite them at run
 * time.
 */
package app.resources2;

public final class StringRes {
  /**
   * Holds only an int, never the key text itself, so printing or logging this field shows a number
   * and not the key.
   */
  public static int CLEVER_TAB_API_KEY = 2131951616;

  public static int CLEVER_TAB_API_TOKEN = 2131951617;

  public static int app_name = 2131951646;

  public static int bike_dispatch_notification_channel_id = 2131951648;

  public static int chat_errorstatus_text = 2131951666;

  /**
   * The channel id and name take consecutive values, 2131951667 then 2131951668, because name
   * order keeps them adjacent. chat_errorstatus_text sits just below them, and the seen and sent
   * status fields just above.
   */
  public static int chat_notification_channel_id = 2131951667;

  public static int chat_notification_channel_name = 2131951668;

  public static int chat_seenstatus_text = 2131951669;

  public static int chat_sentstatus_text = 2131951670;

  public static int com_google_firebase_crashlytics_mapping_file_id = 2131951674;

  public static int country_code_default = 2131951693;

  public static int default_notification_channel_id = 2131951700;

  public static int default_notification_channel_name = 2131951701;

  public static int dispatch_notification_channel_name = 2131951703;

  public static int dispatch_notification_god_eye_id = 2131951704;

  public static int dispatch_notification_god_eye_name = 2131951705;

  public static int gcm_defaultSenderId = 2131951713;

  public static int google_api_key = 2131951714;

  public static int google_app_id = 2131951715;

  public static int google_crash_reporting_api_key = 2131951716;

  public static int google_storage_bucket = 2131951717;

  public static int heatmap_notification_channel_id = 2131951718;

  public static int heatmap_notification_channel_name = 2131951719;

  public static int hello_blank_fragment = 2131951720;

  public static int home_notification_empty = 2131951722;

  /**
   * Jumps 78 from home_notification_empty (2131951722), the widest step in this class, so no value
   * can be counted from a neighbour.
   */
  public static int map_contribute_notification_channel_id = 2131951800;

  public static int map_contribute_notification_channel_name = 2131951801;

  public static int message_service_location = 2131951824;

  public static int open_setting = 2131951894;

  public static int path_font_bold = 2131951896;

  public static int path_font_regular = 2131951897;

  public static int project_id = 2131951909;

  public static int taxi_dispatch_notification_channel_id = 2131951925;

  public static int text_big_size = 2131951927;

  public static int text_cannot_checkin_airport = 2131951928;

  public static int text_dark_theme = 2131951929;

  public static int text_localize_setting = 2131951930;

  public static int text_map_style = 2131951931;

  public static int text_personalize_font_size = 2131951932;

  public static int text_personalize_map = 2131951933;

  public static int text_quick_chat_replies = 2131951934;

  public static int text_regular_size = 2131951935;

  public static int title_service_location = 2131951936;

  public static int wallet_notification_channel_id = 2131951939;

  public static int wallet_notification_channel_name = 2131951940;
}
