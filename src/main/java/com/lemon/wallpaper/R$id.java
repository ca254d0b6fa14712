/*
 * Holds integer ids with type byte 0x08 that name views and other id entries. Passing one to
 * findViewById returns the matching view in the current hierarchy, or null when no view has that
 * id. A layout change that drops an id therefore shows up as null at run time rather than as a
 * compile error. Each name has exactly one value, so two layouts that use the same name share the
 * same id.
 */
package com.lemon.wallpaper;

public final class R$id {
  /**
   * Worked split: 0x7f080013 is package 0x7f, type 0x08 and entry 0x13, the lowest entry in this
   * class.
   */
  public static final int aboutUsIvBack = 0x7f080013;

  public static final int aboutUsVersionName = 0x7f080014;

  public static final int about_us_status_view = 0x7f080015;

  /**
   * Entries jump from 0x15 to 0x4e at this field.
   */
  public static final int activity_wallpaper_detail_fcv = 0x7f08004e;

  public static final int add_image = 0x7f080050;

  public static final int agree = 0x7f080051;

  public static final int ai_toolbar_back = 0x7f080052;

  public static final int ai_toolbar_title = 0x7f080053;

  public static final int animate = 0x7f080059;

  public static final int bgView = 0x7f08006b;

  public static final int bottomOptions = 0x7f08006e;

  /**
   * centerCrop (0x7b) and centerInside (0x7c) are adjacent only because their names sort together.
   */
  public static final int centerCrop = 0x7f08007b;

  public static final int centerInside = 0x7f08007c;

  public static final int childRecyclerView = 0x7f080084;

  public static final int cl_upload_img = 0x7f08008b;

  public static final int contact = 0x7f080095;

  public static final int contact_are_tag = 0x7f080096;

  public static final int contact_hint = 0x7f080097;

  public static final int content = 0x7f080099;

  public static final int content_view = 0x7f08009b;

  public static final int describe = 0x7f0800aa;

  public static final int divider1 = 0x7f0800b7;

  public static final int divider2 = 0x7f0800b8;

  public static final int emptyRoot = 0x7f0800c8;

  public static final int end = 0x7f0800c9;

  public static final int exploreGroup = 0x7f0800cf;

  public static final int exploreRecyclerView = 0x7f0800d0;

  public static final int exploreRefresh = 0x7f0800d1;

  public static final int fitXY = 0x7f0800d9;

  public static final int homeTabLayout = 0x7f0800f1;

  public static final int homeViewPager = 0x7f0800f2;

  public static final int image_are_tag = 0x7f0800fb;

  public static final int image_limit_hint = 0x7f0800fd;

  public static final int includeEmpty = 0x7f0800ff;

  public static final int includeNetErr = 0x7f080100;

  public static final int item_wallpaper_detail_iv = 0x7f080107;

  public static final int ivEmpty = 0x7f080108;

  public static final int ivHomeCategory = 0x7f080109;

  public static final int ivMainBg = 0x7f08010a;

  public static final int ivNetErr = 0x7f08010b;

  public static final int iv_add = 0x7f08010c;

  public static final int iv_app_logo = 0x7f08010d;

  public static final int iv_upload_img = 0x7f08010f;

  public static final int iv_upload_img_del = 0x7f080110;

  /**
   * left, right, start and end are plain ids here: 0x7f080116, 0x7f080196, 0x7f0801e6 and
   * 0x7f0800c9, ordered only by name sorting.
   */
  public static final int left = 0x7f080116;

  /**
   * Same name as R$dimen.line (0x7f060123) but a different value; the two cannot stand in for each
   * other.
   */
  public static final int line = 0x7f080118;

  public static final int llPopupContain = 0x7f08011e;

  public static final int loadLottieView = 0x7f08011f;

  public static final int lottie_animate = 0x7f080120;

  /**
   * lw_click_debounce_action and ts_click_debounce_action are distinct ids, 0x7f080122 and
   * 0x7f080238, though their names differ only in the prefix.
   */
  public static final int lw_click_debounce_action = 0x7f080122;

  public static final int lw_click_timestamp = 0x7f080123;

  public static final int lw_window_inset_keyboard_area_consumer = 0x7f080124;

  /**
   * mainTabLayout (0x125), homeTabLayout (0xf1) and mineTabLayout (0x13c) are three different ids;
   * a lookup with the wrong one gets a different view or null.
   */
  public static final int mainTabLayout = 0x7f080125;

  public static final int message = 0x7f08012c;

  /**
   * The mineCollect ids run from 0x12e to 0x132 and the mineDownload ids from 0x133 to 0x137, one
   * id per name.
   */
  public static final int mineCollectEmpty = 0x7f08012e;

  public static final int mineCollectError = 0x7f08012f;

  public static final int mineCollectLoading = 0x7f080130;

  public static final int mineCollectRv = 0x7f080131;

  public static final int mineCollectSrl = 0x7f080132;

  public static final int mineDownloadEmpty = 0x7f080133;

  public static final int mineDownloadError = 0x7f080134;

  public static final int mineDownloadLoading = 0x7f080135;

  public static final int mineDownloadRv = 0x7f080136;

  public static final int mineDownloadSrl = 0x7f080137;

  public static final int mineImgIvWallpaper = 0x7f080138;

  public static final int mineImgTvName = 0x7f080139;

  public static final int mineIvSetting = 0x7f08013a;

  public static final int mineStatusView = 0x7f08013b;

  public static final int mineTabLayout = 0x7f08013c;

  public static final int mineTopBar = 0x7f08013d;

  public static final int mineVp2 = 0x7f08013e;

  /**
   * Entries jump from 0x13e to 0x161 here.
   */
  public static final int netErrContainer = 0x7f080161;

  public static final int none = 0x7f080169;

  public static final int personImg = 0x7f08017f;

  public static final int personName = 0x7f080180;

  public static final int popupRecyclerView = 0x7f080183;

  public static final int progress = 0x7f080187;

  public static final int rectangle = 0x7f08018c;

  /**
   * recyclerView (0x18e), recycler_view (0x190) and childRecyclerView (0x84) are different values.
   * Names that look alike still map to separate ints, so the exact name used in a layout decides
   * which id a lookup needs.
   */
  public static final int recyclerView = 0x7f08018e;

  public static final int recyclerViewTopWallpaper = 0x7f08018f;

  public static final int recycler_view = 0x7f080190;

  public static final int refreshLayout = 0x7f080191;

  public static final int reject = 0x7f080192;

  public static final int right = 0x7f080196;

  /**
   * Entries jump from 0x196 to 0x1b2 at this field.
   */
  public static final int settingAll = 0x7f0801b2;

  public static final int settingDesktop = 0x7f0801b3;

  public static final int settingIvBack = 0x7f0801b4;

  public static final int settingIvSwitch = 0x7f0801b5;

  public static final int settingLockScreen = 0x7f0801b6;

  public static final int settingTvAboutUs = 0x7f0801b7;

  public static final int settingWallpaperCancel = 0x7f0801b8;

  public static final int settingWallpaperRoot = 0x7f0801b9;

  public static final int setting_line = 0x7f0801ba;

  public static final int setting_status_view = 0x7f0801bb;

  public static final int setting_top_bar = 0x7f0801bc;

  public static final int setting_tv_personalized_recommendations = 0x7f0801bd;

  /**
   * Entries jump from 0x1bd to 0x1e6 here.
   */
  public static final int start = 0x7f0801e6;

  public static final int subDecorateView = 0x7f0801f3;

  public static final int subImage = 0x7f0801f4;

  public static final int subName = 0x7f0801f5;

  public static final int tabText = 0x7f0801fa;

  public static final int tab_image = 0x7f0801fc;

  public static final int tab_title = 0x7f080201;

  public static final int text_num = 0x7f08021d;

  public static final int thumb = 0x7f080225;

  public static final int title = 0x7f080227;

  public static final int toolbar = 0x7f08022b;

  /**
   * Entries jump from 0x22b to 0x238 here.
   */
  public static final int ts_click_debounce_action = 0x7f080238;

  public static final int ts_click_timestamp = 0x7f080239;

  public static final int ts_window_inset_keyboard_area_consumer = 0x7f08023a;

  /**
   * tvCategoryName through tvWallpaperName come before tv_about_us_title because uppercase letters
   * have lower character codes than '_'.
   */
  public static final int tvCategoryName = 0x7f08023b;

  public static final int tvEmpty = 0x7f08023c;

  public static final int tvNetErrInfo = 0x7f08023d;

  public static final int tvNetErrRetry = 0x7f08023e;

  public static final int tvNetErrTitle = 0x7f08023f;

  public static final int tvWallpaperCount = 0x7f080240;

  public static final int tvWallpaperName = 0x7f080241;

  public static final int tv_about_us_title = 0x7f080242;

  public static final int tv_add = 0x7f080243;

  public static final int tv_privacy_policy = 0x7f080244;

  public static final int tv_setting_title = 0x7f080245;

  public static final int tv_user_protocol = 0x7f080246;

  public static final int upload = 0x7f08024b;

  public static final int upload_image = 0x7f08024c;

  public static final int upload_image_del = 0x7f08024d;

  public static final int viewpager = 0x7f080257;

  /**
   * The wallPaperDetail ids (0x25a to 0x25d) sort ahead of the wallpaperDetail ids (0x25e onward)
   * because 'P' has a lower code than 'p'. The mixed case is part of each name and must be matched
   * exactly.
   */
  public static final int wallPaperDetailGuideRoot = 0x7f08025a;

  public static final int wallPaperDetailLeftLottie = 0x7f08025b;

  public static final int wallPaperDetailLottieRight = 0x7f08025c;

  public static final int wallPaperDetailOptionsRoot = 0x7f08025d;

  public static final int wallpaperDetailGuide = 0x7f08025e;

  public static final int wallpaperDetailIvPreviewTag = 0x7f08025f;

  public static final int wallpaperDetailRefreshLayout = 0x7f080260;

  public static final int wallpaperDetailTvCollect = 0x7f080261;

  public static final int wallpaperDetailTvDownload = 0x7f080262;

  public static final int wallpaperDetailTvInfo = 0x7f080263;

  public static final int wallpaperDetailTvPreview = 0x7f080264;

  public static final int wallpaperDetailTvSetWallpaper = 0x7f080265;

  public static final int wallpaperHorizontalSmoothRefreshLayout = 0x7f080266;

  public static final int wallpaperImg = 0x7f080267;

  public static final int wallpaperIvBack = 0x7f080268;

  public static final int wallpaperMask = 0x7f080269;

  public static final int wallpaperTopArea = 0x7f08026a;

  public static final int wallpaperTvTitleNum = 0x7f08026b;

  /**
   * wallpaperVp2 (0x26c) and wallpaperVp2Horizontal (0x26d) are separate ids; the shorter name
   * sorts first because it is a prefix of the longer one.
   */
  public static final int wallpaperVp2 = 0x7f08026c;

  public static final int wallpaperVp2Horizontal = 0x7f08026d;

  public static final int wallpaper_detail_status_bar = 0x7f08026e;

  public static final int wallpaper_info_iv_avatar = 0x7f08026f;

  public static final int wallpaper_info_iv_copyright = 0x7f080270;

  public static final int wallpaper_info_iv_report = 0x7f080271;

  public static final int wallpaper_info_tv_name = 0x7f080272;

  public static final int wallpaper_info_tv_source = 0x7f080273;

  public static final int wallpaper_info_tv_wallpaper_id = 0x7f080274;

  public static final int wallpaper_source_tv_known = 0x7f080275;

  public static final int wallpaper_source_tv_msg = 0x7f080276;

  public static final int wallpaper_source_tv_title = 0x7f080277;

  public static final int wallpaper_v_line = 0x7f080278;

  /**
   * This is the highest entry in the class, 0x279.
   */
  public static final int web_content = 0x7f080279;

  private R$id() {}
}
