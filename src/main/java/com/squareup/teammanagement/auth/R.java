package com.squareup.teammanagement.auth;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int enter_passcode_admin_header = 2131889488;
    public static final int enter_passcode_header = 2131889489;
    public static final int enter_passcode_owner_header = 2131889490;
    public static final int use_passcode_or_badge_admin_header = 2131895148;
    public static final int use_passcode_or_badge_header = 2131895149;
    public static final int use_passcode_or_badge_owner_header = 2131895150;

    private string() {
    }
  }
}
