/*
 * Holds integer ids for dimension resources, with type byte 0x06. An id is resolved through the
 * resources to a size; the int here is only the key and must not be used as a length. The 131
 * ai_dp_ entries fill 0x52 through 0xd4 with no gap and run in character order of the names, not
 * numeric order, which is why ai_dp_100 directly follows ai_dp_10.
 */
package com.lemon.wallpaper;

public final class R$dimen {
  /**
   * Worked split: 0x7f060052 is package 0x7f, type 0x06 and entry 0x0052, the first of the ai_dp_
   * run.
   */
  public static final int ai_dp_1 = 0x7f060052;

  public static final int ai_dp_10 = 0x7f060053;

  /**
   * ai_dp_100 sits right after ai_dp_10 because a shorter name that is a prefix of a longer one
   * sorts first. It comes before ai_dp_102 because the names first differ at the last character,
   * and '0' precedes '2'.
   */
  public static final int ai_dp_100 = 0x7f060054;

  public static final int ai_dp_102 = 0x7f060055;

  public static final int ai_dp_104 = 0x7f060056;

  public static final int ai_dp_105 = 0x7f060057;

  public static final int ai_dp_106 = 0x7f060058;

  /**
   * ai_dp_11 comes after ai_dp_106 because comparison stops at the first differing character, '1'
   * against '0'.
   */
  public static final int ai_dp_11 = 0x7f060059;

  public static final int ai_dp_110 = 0x7f06005a;

  public static final int ai_dp_116 = 0x7f06005b;

  public static final int ai_dp_118 = 0x7f06005c;

  public static final int ai_dp_12 = 0x7f06005d;

  public static final int ai_dp_120 = 0x7f06005e;

  public static final int ai_dp_124 = 0x7f06005f;

  public static final int ai_dp_126 = 0x7f060060;

  public static final int ai_dp_127 = 0x7f060061;

  public static final int ai_dp_129 = 0x7f060062;

  public static final int ai_dp_13 = 0x7f060063;

  public static final int ai_dp_130 = 0x7f060064;

  public static final int ai_dp_137 = 0x7f060065;

  public static final int ai_dp_14 = 0x7f060066;

  public static final int ai_dp_140 = 0x7f060067;

  public static final int ai_dp_142 = 0x7f060068;

  public static final int ai_dp_146 = 0x7f060069;

  public static final int ai_dp_15 = 0x7f06006a;

  public static final int ai_dp_150 = 0x7f06006b;

  public static final int ai_dp_152 = 0x7f06006c;

  public static final int ai_dp_156 = 0x7f06006d;

  public static final int ai_dp_16 = 0x7f06006e;

  public static final int ai_dp_160 = 0x7f06006f;

  public static final int ai_dp_166 = 0x7f060070;

  public static final int ai_dp_17 = 0x7f060071;

  public static final int ai_dp_18 = 0x7f060072;

  public static final int ai_dp_180 = 0x7f060073;

  public static final int ai_dp_182 = 0x7f060074;

  public static final int ai_dp_186 = 0x7f060075;

  public static final int ai_dp_187 = 0x7f060076;

  public static final int ai_dp_188 = 0x7f060077;

  public static final int ai_dp_19 = 0x7f060078;

  /**
   * ai_dp_1_5 follows ai_dp_19 because '_' has a higher character code than any digit; a lookup
   * for it resolves the id 0x7f060079.
   */
  public static final int ai_dp_1_5 = 0x7f060079;

  /**
   * ai_dp_2 at 0x7a starts the names whose first digit is 2, one step after ai_dp_1_5.
   */
  public static final int ai_dp_2 = 0x7f06007a;

  public static final int ai_dp_20 = 0x7f06007b;

  public static final int ai_dp_200 = 0x7f06007c;

  public static final int ai_dp_204 = 0x7f06007d;

  public static final int ai_dp_209 = 0x7f06007e;

  public static final int ai_dp_21 = 0x7f06007f;

  public static final int ai_dp_213 = 0x7f060080;

  public static final int ai_dp_215 = 0x7f060081;

  public static final int ai_dp_22 = 0x7f060082;

  public static final int ai_dp_220 = 0x7f060083;

  public static final int ai_dp_228 = 0x7f060084;

  public static final int ai_dp_23 = 0x7f060085;

  public static final int ai_dp_230 = 0x7f060086;

  public static final int ai_dp_233 = 0x7f060087;

  public static final int ai_dp_238 = 0x7f060088;

  public static final int ai_dp_24 = 0x7f060089;

  public static final int ai_dp_240 = 0x7f06008a;

  public static final int ai_dp_25 = 0x7f06008b;

  public static final int ai_dp_255 = 0x7f06008c;

  public static final int ai_dp_26 = 0x7f06008d;

  public static final int ai_dp_268 = 0x7f06008e;

  public static final int ai_dp_27 = 0x7f06008f;

  public static final int ai_dp_28 = 0x7f060090;

  public static final int ai_dp_280 = 0x7f060091;

  public static final int ai_dp_282 = 0x7f060092;

  public static final int ai_dp_283 = 0x7f060093;

  public static final int ai_dp_29 = 0x7f060094;

  public static final int ai_dp_290 = 0x7f060095;

  public static final int ai_dp_295 = 0x7f060096;

  /**
   * ai_dp_3 at 0x97 follows ai_dp_295 and precedes ai_dp_30, again because a name that is a prefix
   * of another sorts first.
   */
  public static final int ai_dp_3 = 0x7f060097;

  public static final int ai_dp_30 = 0x7f060098;

  public static final int ai_dp_300 = 0x7f060099;

  public static final int ai_dp_31 = 0x7f06009a;

  public static final int ai_dp_311 = 0x7f06009b;

  public static final int ai_dp_32 = 0x7f06009c;

  public static final int ai_dp_33 = 0x7f06009d;

  public static final int ai_dp_34 = 0x7f06009e;

  public static final int ai_dp_35 = 0x7f06009f;

  public static final int ai_dp_36 = 0x7f0600a0;

  public static final int ai_dp_37 = 0x7f0600a1;

  public static final int ai_dp_38 = 0x7f0600a2;

  /**
   * ai_dp_382 falls between ai_dp_38 and ai_dp_39, showing again that the numbers in these names
   * are not sorted as numbers.
   */
  public static final int ai_dp_382 = 0x7f0600a3;

  public static final int ai_dp_39 = 0x7f0600a4;

  public static final int ai_dp_4 = 0x7f0600a5;

  public static final int ai_dp_40 = 0x7f0600a6;

  public static final int ai_dp_41 = 0x7f0600a7;

  public static final int ai_dp_42 = 0x7f0600a8;

  public static final int ai_dp_43 = 0x7f0600a9;

  public static final int ai_dp_44 = 0x7f0600aa;

  public static final int ai_dp_45 = 0x7f0600ab;

  public static final int ai_dp_46 = 0x7f0600ac;

  public static final int ai_dp_47 = 0x7f0600ad;

  public static final int ai_dp_48 = 0x7f0600ae;

  public static final int ai_dp_49 = 0x7f0600af;

  public static final int ai_dp_5 = 0x7f0600b0;

  public static final int ai_dp_50 = 0x7f0600b1;

  public static final int ai_dp_51 = 0x7f0600b2;

  public static final int ai_dp_52 = 0x7f0600b3;

  public static final int ai_dp_53 = 0x7f0600b4;

  public static final int ai_dp_54 = 0x7f0600b5;

  public static final int ai_dp_55 = 0x7f0600b6;

  public static final int ai_dp_56 = 0x7f0600b7;

  public static final int ai_dp_57 = 0x7f0600b8;

  public static final int ai_dp_58 = 0x7f0600b9;

  public static final int ai_dp_59 = 0x7f0600ba;

  public static final int ai_dp_6 = 0x7f0600bb;

  public static final int ai_dp_60 = 0x7f0600bc;

  public static final int ai_dp_61 = 0x7f0600bd;

  public static final int ai_dp_62 = 0x7f0600be;

  public static final int ai_dp_63 = 0x7f0600bf;

  public static final int ai_dp_64 = 0x7f0600c0;

  public static final int ai_dp_65 = 0x7f0600c1;

  public static final int ai_dp_66 = 0x7f0600c2;

  public static final int ai_dp_67 = 0x7f0600c3;

  public static final int ai_dp_68 = 0x7f0600c4;

  public static final int ai_dp_69 = 0x7f0600c5;

  public static final int ai_dp_7 = 0x7f0600c6;

  public static final int ai_dp_70 = 0x7f0600c7;

  public static final int ai_dp_74 = 0x7f0600c8;

  public static final int ai_dp_76 = 0x7f0600c9;

  public static final int ai_dp_77 = 0x7f0600ca;

  public static final int ai_dp_79 = 0x7f0600cb;

  public static final int ai_dp_8 = 0x7f0600cc;

  public static final int ai_dp_80 = 0x7f0600cd;

  public static final int ai_dp_82 = 0x7f0600ce;

  public static final int ai_dp_85 = 0x7f0600cf;

  public static final int ai_dp_89 = 0x7f0600d0;

  public static final int ai_dp_9 = 0x7f0600d1;

  public static final int ai_dp_90 = 0x7f0600d2;

  public static final int ai_dp_96 = 0x7f0600d3;

  public static final int ai_dp_98 = 0x7f0600d4;

  /**
   * button_height at 0x7f0600d6 is two entries past the last ai_dp_ id, 0xd4, so entry 0xd5 is not
   * defined in this class.
   */
  public static final int button_height = 0x7f0600d6;

  /**
   * Ids jump from 0xd6 to 0x112 here; entry indexes are not dense, so never compute one id from a
   * neighbour.
   */
  public static final int dp_135 = 0x7f060112;

  public static final int dp_185 = 0x7f060113;

  public static final int dp_264 = 0x7f060114;

  public static final int home_navigation_height = 0x7f06011f;

  /**
   * R$id.line has the same name but the value 0x7f080118, so each must be taken from its own
   * class.
   */
  public static final int line = 0x7f060123;

  /**
   * The pin_view_ entries run from 0x1fc to 0x200. The PinView attributes in R$styleable are
   * separate ids of attribute type 0x03, not these dimension ids.
   */
  public static final int pin_view_cursor_width = 0x7f0601fc;

  public static final int pin_view_item_line_width = 0x7f0601fd;

  public static final int pin_view_item_radius = 0x7f0601fe;

  public static final int pin_view_item_size = 0x7f0601ff;

  public static final int pin_view_item_spacing = 0x7f060200;

  /**
   * Entry 0x202 is skipped between status_bar_default_height and tool_bar_height.
   */
  public static final int status_bar_default_height = 0x7f060201;

  public static final int tool_bar_height = 0x7f060203;

  public static final int tool_bar_height_large = 0x7f060204;

  private R$dimen() {}
}
