package com.squareup.consent.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int consent_banner_spacing_small = 0x7f070143;

    private dimen() {
    }
  }

  public static final class id {
    public static final int accept_all = 0x7f0a0111;

    public static final int consent_settings = 0x7f0a0498;

    private id() {
    }
  }

  public static final class string {
    public static final int consent_banner_allow_all_label = 0x7f120690;

    public static final int consent_banner_body = 0x7f120691;

    public static final int consent_banner_header = 0x7f120692;

    public static final int consent_banner_privacy_settings_label = 0x7f120693;

    private string() {
    }
  }
}
