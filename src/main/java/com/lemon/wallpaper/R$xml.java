/*
 * Holds integer ids of four XML resources, each sharing the 0x7f11 prefix of this type.
 */
package com.lemon.wallpaper;

public final class R$xml {
  public static final int backup_rules = 0x7f110000;

  public static final int data_extraction_rules = 0x7f110001;

  public static final int network_security_config = 0x7f110002;

  public static final int provider_paths = 0x7f110003;

  private R$xml() {}
}
