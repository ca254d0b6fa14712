/*
 * Holds ids of three launcher icon resources of the mipmap type.
 */
package com.lemon.wallpaper;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0c0000;

  public static final int ic_launcher_foreground = 0x7f0c0001;

  public static final int ic_launcher_round = 0x7f0c0002;

  private R$mipmap() {}
}
