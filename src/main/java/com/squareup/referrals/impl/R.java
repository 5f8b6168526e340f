package com.squareup.referrals.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int referrals_notification_content = 2131893469;

    public static final int referrals_notification_title = 2131893470;
  }
}
