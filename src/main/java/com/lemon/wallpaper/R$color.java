/*
 * Holds integer ids for the app's color resources, each built from package byte 0x7f, type byte
 * 0x05 and a 16-bit entry index. An id is passed to a resource lookup to get the actual color; the
 * id itself is not a color value, and using it where an ARGB int is expected would paint with the
 * id's bits. These fields are static final constants, so code that uses them keeps a copy of the
 * value made at compile time, and a changed id takes effect only after those callers are rebuilt.
 */
package com.lemon.wallpaper;

public final class R$color {
  /**
   * Worked split: 0x7f050021 gives package 0x7f, type 0x05 and entry 0x0021, the lowest entry in
   * this class.
   */
  public static final int bg_grey_FF = 0x7f050021;

  public static final int bg_shadow_end = 0x7f050022;

  public static final int bg_shadow_start = 0x7f050023;

  public static final int bg_text_shadow = 0x7f050024;

  public static final int bg_yellow_CB = 0x7f050025;

  public static final int bg_yellow_FE = 0x7f050026;

  public static final int black = 0x7f050027;

  /**
   * The field value is the id 0x7f050038 and holds no color; whatever the name suggests, the color
   * comes only from the resource lookup.
   */
  public static final int color_00000000 = 0x7f050038;

  public static final int color_00_black = 0x7f050039;

  public static final int color_1776FF = 0x7f05003a;

  public static final int color_1A1A1A = 0x7f05003b;

  public static final int color_201B4A = 0x7f05003c;

  public static final int color_20_black = 0x7f05003d;

  public static final int color_242924 = 0x7f05003e;

  public static final int color_3C3C4C = 0x7f05003f;

  public static final int color_40_black = 0x7f050040;

  public static final int color_4D000000 = 0x7f050041;

  public static final int color_545465 = 0x7f050042;

  public static final int color_66000000 = 0x7f050043;

  public static final int color_7E74A6 = 0x7f050044;

  public static final int color_807E74A6 = 0x7f050045;

  public static final int color_8566FF = 0x7f050046;

  public static final int color_99000000 = 0x7f050047;

  public static final int color_A6ADBE = 0x7f050048;

  public static final int color_C966FE = 0x7f050049;

  public static final int color_D0E6DD = 0x7f05004a;

  public static final int color_DAE6C3 = 0x7f05004b;

  public static final int color_DFCFE9 = 0x7f05004c;

  public static final int color_E02020 = 0x7f05004d;

  public static final int color_E0DEEA = 0x7f05004e;

  public static final int color_E8D1C5 = 0x7f05004f;

  public static final int color_E9D4BC = 0x7f050050;

  public static final int color_EBEAFF = 0x7f050051;

  public static final int color_ECECEC = 0x7f050052;

  public static final int color_EDEDED = 0x7f050053;

  public static final int color_F2C524 = 0x7f050054;

  public static final int color_F2EACB = 0x7f050055;

  public static final int color_F2F3F8 = 0x7f050056;

  public static final int color_F3BB6E = 0x7f050057;

  public static final int color_F7F7F7 = 0x7f050058;

  public static final int color_F8974A = 0x7f050059;

  public static final int color_F8DCAA = 0x7f05005a;

  public static final int color_FABA00 = 0x7f05005b;

  public static final int color_FAFAF9 = 0x7f05005c;

  /**
   * color_FF201B4A (0x7f05005d) and color_201B4A (0x7f05003c) are separate entries with separate
   * ids, so switching one name for the other picks a different resource.
   */
  public static final int color_FF201B4A = 0x7f05005d;

  public static final int color_FF33322D = 0x7f05005e;

  public static final int color_FF4D4D4D = 0x7f05005f;

  public static final int color_FF7E74A6 = 0x7f050060;

  public static final int color_FF808080 = 0x7f050061;

  public static final int color_FFA8A8A8 = 0x7f050062;

  public static final int color_FFB3B3B3 = 0x7f050063;

  public static final int color_FFD6CCFF = 0x7f050064;

  public static final int color_FFE6E6E6 = 0x7f050065;

  public static final int color_FFEBEAFF = 0x7f050066;

  public static final int color_FFECECEC = 0x7f050067;

  public static final int color_FFEDEDED = 0x7f050068;

  public static final int color_FFF1C3 = 0x7f050069;

  public static final int color_FFF2C524 = 0x7f05006a;

  public static final int color_FFF2E2A9 = 0x7f05006b;

  public static final int color_FFF2EACB = 0x7f05006c;

  public static final int color_FFF7F7F7 = 0x7f05006d;

  public static final int color_FFF82581 = 0x7f05006e;

  public static final int color_FFF82680 = 0x7f05006f;

  public static final int color_FFF9F7FF = 0x7f050070;

  public static final int color_FFFAEDDB = 0x7f050071;

  public static final int color_FFFAFAF9 = 0x7f050072;

  public static final int color_FFFDE1FC = 0x7f050073;

  public static final int color_FFFFEBA2 = 0x7f050074;

  public static final int color_ccf2f2f1 = 0x7f050075;

  public static final int color_f0f0f0 = 0x7f050076;

  public static final int color_page_bg = 0x7f050077;

  /**
   * Entries jump from 0x77 to 0xaa here, so the number of fields cannot be worked out from the
   * highest entry index.
   */
  public static final int home_tab_text_color = 0x7f0500aa;

  /**
   * Shares its name with R$drawable.ic_launcher_background (0x7f07007f) but is a different id of a
   * different type, so the two are not interchangeable.
   */
  public static final int ic_launcher_background = 0x7f0500ab;

  public static final int line_grey = 0x7f0500ac;

  public static final int line_grey_CE = 0x7f0500ad;

  public static final int line_grey_E5 = 0x7f0500ae;

  public static final int line_grey_E6 = 0x7f0500af;

  /**
   * The entry index jumps again here, from 0xaf to 0x103.
   */
  public static final int mw_color_tab_text = 0x7f050103;

  public static final int navigation_dark = 0x7f050104;

  public static final int navigation_light = 0x7f050105;

  public static final int page_background = 0x7f050108;

  public static final int splash_bg = 0x7f050119;

  public static final int text_black = 0x7f050123;

  public static final int text_black_4A = 0x7f050124;

  public static final int text_grey_33 = 0x7f050127;

  public static final int text_grey_66 = 0x7f050129;

  public static final int text_grey_99 = 0x7f05012b;

  public static final int text_grey_A6 = 0x7f05012c;

  public static final int text_grey_B3 = 0x7f05012d;

  public static final int text_red_81 = 0x7f05012f;

  public static final int text_yellow_24 = 0x7f050131;

  public static final int theme_color = 0x7f050132;

  public static final int theme_end = 0x7f050133;

  public static final int theme_start = 0x7f050134;

  public static final int transparent = 0x7f050137;

  /**
   * White is the highest entry, 0x138. Fields run in ascending id order, which follows the names
   * sorted by character code, so uppercase sorts before lowercase, as color_FFFFEBA2 (0x74) before
   * color_ccf2f2f1 (0x75) shows.
   */
  public static final int white = 0x7f050138;

  /**
   * The private constructor keeps this constant holder from being instantiated outside the class.
   */
  private R$color() {}
}
