package com.squareup.gatekeeper.impl;

public final class R {

  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int spacing_large = 2131166939;

    public static final int spacing_medium = 2131166940;

    public static final int spacing_small = 2131166941;
  }

  public static final class id {
    private id() {
    }

    public static final int gatekeeper_dialog_message = 2131364119;

    public static final int gatekeeper_dialog_negative_button = 2131364120;

    public static final int gatekeeper_dialog_neutral_button = 2131364121;

    public static final int gatekeeper_dialog_positive_button = 2131364122;

    public static final int gatekeeper_dialog_root = 2131364123;

    public static final int gatekeeper_dialog_title = 2131364124;
  }
}
