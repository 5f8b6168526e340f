package com.squareup.checkoutflow.settings.paymentsounds.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int payment_sound_settings_root = 0x7f0a0eaf;

    public static final int payment_sound_settings_screen = 0x7f0a0eb0;

    private id() {}
  }

  public static final class layout {
    public static final int payment_sound_settings = 0x7f0d04e9;

    private layout() {}
  }

  public static final class string {
    public static final int payment_sounds_allow_card_network_sounds_description = 0x7f121a2c;

    public static final int payment_sounds_allow_card_network_sounds_option = 0x7f121a2d;

    public static final int payment_sounds_title = 0x7f121a31;

    private string() {}
  }
}
