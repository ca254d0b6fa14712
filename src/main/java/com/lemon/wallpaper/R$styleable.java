/*
 * Pairs each custom view's attribute array with index constants. Each array lists attribute ids in
 * ascending order, and each constant gives the position of one id in it. A styled-attribute read
 * returns values in array order, so CornersConstraintLayout_corner = 1 selects element 1,
 * 0x7f03011f, which is the value of R$attr.corner.
 */
package com.lemon.wallpaper;

public final class R$styleable {
  /**
   * A one-element array; AppToolbar_with_status_bar = 0 picks its only id, R$attr.with_status_bar.
   */
  public static final int[] AppToolbar = new int[] {
    0x7f030436
  };

  public static final int AppToolbar_with_status_bar = 0;

  public static final int[] CornersConstraintLayout = new int[] {
    0x7f0300a8,
    0x7f03011f,
    0x7f030250,
    0x7f030251,
    0x7f03030b,
    0x7f03030c
  };

  /**
   * 背景颜色
   */
  public static final int CornersConstraintLayout_canvasColor = 0;

  public static final int CornersConstraintLayout_corner = 1;

  public static final int CornersConstraintLayout_leftBottomCorner = 2;

  public static final int CornersConstraintLayout_leftTopCorner = 3;

  public static final int CornersConstraintLayout_rightBottomCorner = 4;

  public static final int CornersConstraintLayout_rightTopCorner = 5;

  public static final int[] FontTextview = new int[] {
    0x7f0301af,
    0x7f030416
  };

  /**
   * 字体
   */
  public static final int FontTextview_fontRes = 0;

  public static final int FontTextview_type = 1;

  /**
   * The first two ids, 0x01010130 and 0x01010152, carry package byte 0x01 of the platform's own
   * attributes. They sort ahead of the app's 0x7f ids and so take indexes 0 and 1.
   */
  public static final int[] PinView = new int[] {
    0x01010130,
    0x01010152,
    0x7f030133,
    0x7f030134,
    0x7f0301c1,
    0x7f0301e4,
    0x7f0301e6,
    0x7f0301ee,
    0x7f0301f7,
    0x7f0301fe,
    0x7f030255,
    0x7f030258,
    0x7f030422
  };

  /**
   * view的背景，可以是selector
   */
  public static final int PinView_android_itemBackground = 0;

  public static final int PinView_android_cursorVisible = 1;

  public static final int PinView_cursorColor = 2;

  public static final int PinView_cursorWidth = 3;

  public static final int PinView_hideLineWhenFilled = 4;

  public static final int PinView_itemCount = 5;

  public static final int PinView_itemHeight = 6;

  public static final int PinView_itemRadius = 7;

  public static final int PinView_itemSpacing = 8;

  public static final int PinView_itemWidth = 9;

  public static final int PinView_lineColor = 10;

  public static final int PinView_lineWidth = 11;

  public static final int PinView_viewType = 12;

  public static final int[] PinViewTheme = new int[] {
    0x7f0302e4
  };

  public static final int PinViewTheme_pinViewStyle = 0;

  /**
   * Four ids; VideoLayout_loop = 1 reads element 1, 0x7f03026a, which is the value of R$attr.loop.
   */
  public static final int[] VideoLayout = new int[] {
    0x7f030027,
    0x7f03026a,
    0x7f030333,
    0x7f03041c
  };

  public static final int VideoLayout_adjustViewBounds = 0;

  public static final int VideoLayout_loop = 1;

  public static final int VideoLayout_sound = 2;

  public static final int VideoLayout_video_gravity = 3;

  private R$styleable() {}
}
