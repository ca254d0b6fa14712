/*
 * Holds integer ids for the app's themes and styles, each with the 0x7f0f prefix of this type.
 */
package com.lemon.wallpaper;

public final class R$style {
  public static final int AppDialog = 0x7f0f0008;

  public static final int AppToolBar = 0x7f0f0009;

  /**
   * Java field names cannot contain dots, so a style whose name has dots is reached here with
   * underscores in their place.
   */
  public static final int Base_Theme_LemonWallpaper = 0x7f0f0057;

  public static final int CircleStyle = 0x7f0f00e6;

  public static final int CommonDialogStyle = 0x7f0f00e7;

  public static final int DialogBottomAnimation = 0x7f0f00e8;

  public static final int LowercaseTabStyle = 0x7f0f00ea;

  public static final int RadiusDp6ImgStyle = 0x7f0f0103;

  public static final int Theme_LemonWallpaper = 0x7f0f01a5;

  public static final int Theme_SplashActivity = 0x7f0f01d7;

  public static final int home_tab_text_style = 0x7f0f02bf;

  public static final int roundImg12Style = 0x7f0f02c0;

  public static final int roundImg5Style = 0x7f0f02c1;

  public static final int roundImgBottomStyle = 0x7f0f02c2;

  public static final int roundImgDoubleStyle = 0x7f0f02c3;

  public static final int roundImgStyle = 0x7f0f02c4;

  private R$style() {}
}
