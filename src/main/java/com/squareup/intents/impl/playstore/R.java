package com.squareup.intents.impl.playstore;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int play_store_link = 2131892907;

    public static final int play_store_package_name_for_review = 2131892908;
  }
}
