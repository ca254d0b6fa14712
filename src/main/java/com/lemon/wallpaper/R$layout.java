/*
 * Holds integer ids of layout resources, with type byte 0x0b, which are the keys passed to inflate
 * a view tree or to set an activity's content. The id chooses the XML layout, and views inside it
 * are then found through R$id values, so the two classes must be used together and never swapped.
 */
package com.lemon.wallpaper;

public final class R$layout {
  /**
   * Worked split: 0x7f0b001c gives package 0x7f, type 0x0b and entry 0x1c.
   */
  public static final int activity_about_us = 0x7f0b001c;

  public static final int activity_image_report = 0x7f0b001d;

  public static final int activity_main = 0x7f0b001e;

  /**
   * Entries jump from 0x1e to 0x23 between activity_main and activity_setting.
   */
  public static final int activity_setting = 0x7f0b0023;

  public static final int activity_splash = 0x7f0b0024;

  public static final int activity_wallpaper_detail = 0x7f0b0025;

  public static final int activity_web_client = 0x7f0b0026;

  /**
   * Entries jump from 0x26 to 0x37 here.
   */
  public static final int dialog_confirm_cancel = 0x7f0b0037;

  public static final int dialog_privacy = 0x7f0b0038;

  public static final int dialog_setting_wallpaper = 0x7f0b0039;

  public static final int frag_explore = 0x7f0b003a;

  public static final int frag_home = 0x7f0b003b;

  public static final int frag_mine = 0x7f0b003c;

  public static final int frag_wallpaper_layout = 0x7f0b003d;

  public static final int fragment_mine_collect_layout = 0x7f0b003e;

  public static final int fragment_mine_download_layout = 0x7f0b003f;

  /**
   * Entry 0x43 follows 0x3f, so entries 0x40 to 0x42 are not defined in this class.
   */
  public static final int fragment_wallpaper_detail = 0x7f0b0043;

  public static final int item_mine_img_layout = 0x7f0b0044;

  public static final int item_wallpaper_detail_layout = 0x7f0b0045;

  public static final int layout_empty = 0x7f0b0047;

  public static final int layout_home_tab_item = 0x7f0b004a;

  public static final int layout_item_category_popup = 0x7f0b004b;

  public static final int layout_item_explore = 0x7f0b004c;

  public static final int layout_item_sub_explore = 0x7f0b004d;

  public static final int layout_item_wallpaper = 0x7f0b004e;

  public static final int layout_item_wallpaper_sub = 0x7f0b004f;

  public static final int layout_item_wallpaper_top = 0x7f0b0050;

  public static final int layout_net_err = 0x7f0b0051;

  public static final int layout_popup_window_category_list = 0x7f0b0052;

  public static final int layout_toolbar = 0x7f0b0055;

  public static final int lemon_layout_refresh_header = 0x7f0b0056;

  public static final int lemon_tab_item_layout = 0x7f0b0057;

  public static final int lemon_upload_pic_item = 0x7f0b0058;

  public static final int loading_dialog_layout = 0x7f0b0059;

  /**
   * Entries jump from 0x59 to 0x92 here.
   */
  public static final int wallpaper_detail_guide_layout = 0x7f0b0092;

  public static final int wallpaper_detail_options_bottom_layout = 0x7f0b0093;

  public static final int wallpaper_info_dialog_layout = 0x7f0b0094;

  public static final int wallpaper_source_dialog_layout = 0x7f0b0095;

  private R$layout() {}
}
