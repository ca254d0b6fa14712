/*
 * Holds integer ids of custom view attributes, each with type byte 0x03. R$styleable lists these
 * same values in its arrays, and the index constants there give each id's position in those
 * arrays.
 */
package com.lemon.wallpaper;

public final class R$attr {
  /**
   *  是否调整图片大小
   */
  public static final int adjustViewBounds = 0x7f030027;

  /**
   * Element 0 of R$styleable.CornersConstraintLayout holds this value, 0x7f0300a8, which is why
   * CornersConstraintLayout_canvasColor is 0.
   */
  public static final int canvasColor = 0x7f0300a8;

  public static final int corner = 0x7f03011f;

  public static final int cursorColor = 0x7f030133;

  public static final int cursorWidth = 0x7f030134;

  public static final int fontRes = 0x7f0301af;

  public static final int hideLineWhenFilled = 0x7f0301c1;

  /**
   * Appears as element 5 of R$styleable.PinView, the position that the index PinView_itemCount
   * names.
   */
  public static final int itemCount = 0x7f0301e4;

  public static final int itemHeight = 0x7f0301e6;

  public static final int itemRadius = 0x7f0301ee;

  public static final int itemSpacing = 0x7f0301f7;

  public static final int itemWidth = 0x7f0301fe;

  public static final int leftBottomCorner = 0x7f030250;

  public static final int leftTopCorner = 0x7f030251;

  public static final int lineColor = 0x7f030255;

  public static final int lineWidth = 0x7f030258;

  /**
   *  是否循环播放
   */
  public static final int loop = 0x7f03026a;

  /**
   * R$styleable.PinViewTheme is a one-element array holding only this id, so its index is 0.
   */
  public static final int pinViewStyle = 0x7f0302e4;

  public static final int rightBottomCorner = 0x7f03030b;

  public static final int rightTopCorner = 0x7f03030c;

  /**
   *  是否播放声音
   */
  public static final int sound = 0x7f030333;

  /**
   * Though named type, this is an attribute id, element 1 of R$styleable.FontTextview.
   */
  public static final int type = 0x7f030416;

  public static final int video_gravity = 0x7f03041c;

  public static final int viewType = 0x7f030422;

  public static final int with_status_bar = 0x7f030436;

  private R$attr() {}
}
