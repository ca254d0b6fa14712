/*
 * Holds integer ids naming the two dialog animation resources.
 */
package com.lemon.wallpaper;

public final class R$anim {
  public static final int dialog_bottom_in = 0x7f01001f;

  public static final int dialog_bottom_out = 0x7f010020;

  private R$anim() {}
}
