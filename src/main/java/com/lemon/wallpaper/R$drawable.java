/*
 * Holds integer ids for drawable resources, with type byte 0x07, the keys used to load icons,
 * backgrounds and shapes. Fields are ordered by the character codes of their names, and the ids
 * climb with that order from 0x56 to 0xf6, with gaps along the way.
 */
package com.lemon.wallpaper;

public final class R$drawable {
  /**
   * Worked split: 0x7f070056 gives package 0x7f, type 0x07 and entry 0x56, the smallest entry
   * here.
   */
  public static final int ai_icon_net_err = 0x7f070056;

  public static final int bg_dialog_upload_white_wait = 0x7f07005a;

  public static final int bg_edit_grey = 0x7f07005b;

  public static final int bg_shape_item_normal = 0x7f07005c;

  public static final int bg_wallpaper_detail_bottom = 0x7f07005d;

  public static final int bg_white_radius_10 = 0x7f07005e;

  public static final int bg_white_radius_8 = 0x7f07005f;

  public static final int bg_write_top_radius_8 = 0x7f070060;

  /**
   * Entries jump from 0x61 to 0x6c after this field.
   */
  public static final int bt_theme_radius = 0x7f070061;

  public static final int button_grey_radius_bg = 0x7f07006c;

  public static final int button_yellow_radius_bg = 0x7f07006d;

  public static final int ic_back_black = 0x7f070077;

  public static final int ic_collect_add = 0x7f07007e;

  /**
   * This id is not R$color.ic_launcher_background (0x7f0500ab); choosing the class decides which
   * resource type is loaded.
   */
  public static final int ic_launcher_background = 0x7f07007f;

  /**
   * R$mipmap.ic_launcher_foreground has the same name but the value 0x7f0c0001, so loading one in
   * place of the other gives a different resource.
   */
  public static final int ic_launcher_foreground = 0x7f070080;

  public static final int ic_lw_right_allow_black = 0x7f070081;

  public static final int ic_set_off = 0x7f070086;

  public static final int ic_set_on = 0x7f070087;

  public static final int ic_setting = 0x7f070088;

  public static final int ic_splash_bottom = 0x7f070089;

  public static final int ic_splash_logo = 0x7f07008a;

  public static final int ic_wallpaper_detail_collect_removed = 0x7f07008b;

  public static final int ic_wallpaper_detail_download = 0x7f07008c;

  public static final int ic_wallpaper_detail_info = 0x7f07008d;

  public static final int ic_wallpaper_detail_preview = 0x7f07008e;

  public static final int ic_wallpaper_detail_set_wallpaper = 0x7f07008f;

  public static final int ic_wallpaper_info_copyright = 0x7f070090;

  public static final int ic_wallpaper_info_tort = 0x7f070091;

  public static final int ic_write_back = 0x7f070092;

  public static final int img_wallpaper_detail_preview_tag = 0x7f070094;

  public static final int lemon_category_popup_normal = 0x7f070097;

  public static final int lemon_category_popup_sel = 0x7f070098;

  /**
   * The three lemon_category_popup_ fields hold consecutive entries 0x97, 0x98 and 0x99 only
   * because their names sort together; nothing ties adjacent ids, so never compute one from
   * another.
   */
  public static final int lemon_category_popup_state = 0x7f070099;

  public static final int lemon_icon_default_person = 0x7f07009a;

  public static final int lemon_icon_del = 0x7f07009b;

  public static final int lemon_icon_empty_img = 0x7f07009c;

  public static final int lemon_icon_home_category = 0x7f07009d;

  public static final int lemon_shape_category_bg = 0x7f07009e;

  public static final int lemon_tab_explore_normal = 0x7f07009f;

  public static final int lemon_tab_explore_select = 0x7f0700a0;

  public static final int lemon_tab_explore_selector = 0x7f0700a1;

  public static final int lemon_tab_home_normal = 0x7f0700a2;

  public static final int lemon_tab_home_select = 0x7f0700a3;

  public static final int lemon_tab_home_selector = 0x7f0700a4;

  public static final int lemon_tab_layout_indicator = 0x7f0700a5;

  public static final int lemon_tab_mine_normal = 0x7f0700a6;

  public static final int lemon_tab_mine_select = 0x7f0700a7;

  public static final int lemon_tab_mine_selector = 0x7f0700a8;

  /**
   * Entries jump from 0xa8 to 0xc4 here.
   */
  public static final int mw_main_tab_bg = 0x7f0700c4;

  public static final int mw_placeholder_color_01 = 0x7f0700c5;

  public static final int mw_placeholder_color_02 = 0x7f0700c6;

  public static final int mw_placeholder_color_03 = 0x7f0700c7;

  public static final int mw_placeholder_color_04 = 0x7f0700c8;

  public static final int mw_placeholder_color_05 = 0x7f0700c9;

  public static final int mw_placeholder_color_06 = 0x7f0700ca;

  /**
   * placeholder_color_01 to _06 (0xd8 to 0xdd) and mw_placeholder_color_01 to _06 (0xc5 to 0xca)
   * are two separate sets of six ids.
   */
  public static final int placeholder_color_01 = 0x7f0700d8;

  public static final int placeholder_color_02 = 0x7f0700d9;

  public static final int placeholder_color_03 = 0x7f0700da;

  public static final int placeholder_color_04 = 0x7f0700db;

  public static final int placeholder_color_05 = 0x7f0700dc;

  public static final int placeholder_color_06 = 0x7f0700dd;

  public static final int shape_main_bg = 0x7f0700e6;

  public static final int shape_wallpaper_mask = 0x7f0700e7;

  public static final int splash_screen_bg = 0x7f0700e8;

  public static final int transparent_bg = 0x7f0700f2;

  public static final int upload_add_image_bg = 0x7f0700f3;

  public static final int upload_pic_add = 0x7f0700f4;

  public static final int wallpaper_detail_top_bg = 0x7f0700f5;

  public static final int web_loading_progress = 0x7f0700f6;

  /**
   * The private constructor keeps the holder from being instantiated outside the class; only its
   * static fields are meant for use.
   */
  private R$drawable() {}
}
