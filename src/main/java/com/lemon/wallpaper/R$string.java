/*
 * Holds integer ids of string resources, with type byte 0x0e. Text is obtained by resolving an id
 * against the current resources, so the same id can yield text for the active locale. The int
 * itself is only a key: printing it directly shows the number, not the text.
 */
package com.lemon.wallpaper;

public final class R$string {
  /**
   * Worked split: 0x7f0e001b is package 0x7f, type 0x0e and entry 0x1b, the lowest entry here.
   */
  public static final int ai_str_net_err_info = 0x7f0e001b;

  public static final int ai_str_net_err_title = 0x7f0e001c;

  public static final int ai_str_retry = 0x7f0e001d;

  /**
   * Entries jump from 0x1d to 0x20 at app_name.
   */
  public static final int app_name = 0x7f0e0020;

  public static final int current_language = 0x7f0e002f;

  public static final int exit_should_click_again = 0x7f0e0031;

  public static final int image_select_max_three = 0x7f0e003a;

  public static final int lemon_string_contact_format_error = 0x7f0e003c;

  public static final int lemon_string_report_upload_alter = 0x7f0e003d;

  public static final int lemon_string_report_upload_failed = 0x7f0e003e;

  public static final int lemon_string_report_upload_success = 0x7f0e003f;

  /**
   * privacy_url and protocol_url are string ids like the rest, and their text is available only
   * after a resource lookup. Entries jump from 0x3f to 0x6e here.
   */
  public static final int privacy_url = 0x7f0e006e;

  public static final int protocol_url = 0x7f0e006f;

  /**
   * Entries jump from 0x6f to 0x94 here.
   */
  public static final int str_image_report = 0x7f0e0094;

  public static final int str_submit_text = 0x7f0e0095;

  public static final int str_upload_fail = 0x7f0e0096;

  public static final int str_upload_image = 0x7f0e0097;

  public static final int str_upload_suc = 0x7f0e0098;

  public static final int string_about_us = 0x7f0e0099;

  public static final int string_agree_privacy = 0x7f0e009a;

  /**
   * string_cancel (0x9c) follows string_agree_privacy (0x9a), so entry 0x9b is not defined in this
   * class.
   */
  public static final int string_cancel = 0x7f0e009c;

  /**
   * string_cancel_collect_failed and string_cancel_collect_success sit at 0x9d and 0x9e, apart
   * from string_collect_failed and string_collect_success at 0xa2 and 0xa3; each of the four is a
   * separate id.
   */
  public static final int string_cancel_collect_failed = 0x7f0e009d;

  public static final int string_cancel_collect_success = 0x7f0e009e;

  public static final int string_category = 0x7f0e009f;

  public static final int string_click_the_hide_button = 0x7f0e00a0;

  public static final int string_collect = 0x7f0e00a1;

  public static final int string_collect_failed = 0x7f0e00a2;

  public static final int string_collect_success = 0x7f0e00a3;

  public static final int string_contact = 0x7f0e00a5;

  public static final int string_contact_hint = 0x7f0e00a6;

  public static final int string_describe_hint = 0x7f0e00a7;

  public static final int string_download = 0x7f0e00a8;

  public static final int string_download_failed = 0x7f0e00a9;

  public static final int string_download_success = 0x7f0e00aa;

  public static final int string_explore = 0x7f0e00ab;

  public static final int string_home = 0x7f0e00ac;

  public static final int string_http_error = 0x7f0e00ad;

  public static final int string_i_known = 0x7f0e00ae;

  public static final int string_image_evidence = 0x7f0e00af;

  public static final int string_info = 0x7f0e00b0;

  public static final int string_input_contact = 0x7f0e00b1;

  public static final int string_input_text_max = 0x7f0e00b2;

  public static final int string_json_parse_error = 0x7f0e00b3;

  public static final int string_mine = 0x7f0e00b4;

  public static final int string_net_quest_error = 0x7f0e00b5;

  public static final int string_net_time_out_error = 0x7f0e00b6;

  /**
   * string_net_quest_error (0xb5), string_net_time_out_error (0xb6) and string_network_error
   * (0xb7) are three distinct ids. They fall in that order because '_' has a lower code than 'w'.
   */
  public static final int string_network_error = 0x7f0e00b7;

  /**
   * Entry 0xb8 is skipped between string_network_error and string_no_more_data.
   */
  public static final int string_no_more_data = 0x7f0e00b9;

  public static final int string_page_empty = 0x7f0e00ba;

  public static final int string_personalized_recommendations = 0x7f0e00bb;

  public static final int string_personalized_recommendations_tag = 0x7f0e00bc;

  public static final int string_please_open_storage_permission = 0x7f0e00bd;

  public static final int string_please_open_storage_permission_title = 0x7f0e00be;

  public static final int string_preview = 0x7f0e00bf;

  public static final int string_privacy = 0x7f0e00c0;

  public static final int string_privacy_content = 0x7f0e00c1;

  public static final int string_protocol = 0x7f0e00c2;

  public static final int string_reject_privacy = 0x7f0e00c3;

  /**
   * Entries 0xc4 and 0xc5 are skipped before this field.
   */
  public static final int string_service_connect_error = 0x7f0e00c6;

  public static final int string_set_wallpaper = 0x7f0e00c7;

  public static final int string_set_wallpaper_failed = 0x7f0e00c8;

  public static final int string_set_wallpaper_success = 0x7f0e00c9;

  public static final int string_setting = 0x7f0e00ca;

  public static final int string_setting_all = 0x7f0e00cb;

  public static final int string_setting_desktop = 0x7f0e00cc;

  public static final int string_setting_lock_screen = 0x7f0e00cd;

  public static final int string_setting_now = 0x7f0e00ce;

  public static final int string_store_perm_info = 0x7f0e00cf;

  public static final int string_store_perm_title = 0x7f0e00d0;

  public static final int string_swipe_to_see_more = 0x7f0e00d1;

  /**
   * Entries 0xd2 and 0xd3 are skipped before this field.
   */
  public static final int string_think_about_later = 0x7f0e00d4;

  public static final int string_tips_scroll_end = 0x7f0e00d5;

  public static final int string_tv_fast_set_str = 0x7f0e00d6;

  public static final int string_wallpaper_file_exists = 0x7f0e00d7;

  public static final int string_wallpaper_info_source = 0x7f0e00d8;

  public static final int string_wallpaper_info_wallpaper_id = 0x7f0e00d9;

  public static final int string_wallpaper_source = 0x7f0e00da;

  public static final int string_wallpaper_source_msg = 0x7f0e00db;

  /**
   * This is the highest entry in the class, 0xdc.
   */
  public static final int string_welcome_app = 0x7f0e00dc;

  private R$string() {}
}
