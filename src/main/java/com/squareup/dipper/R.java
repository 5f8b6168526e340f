package com.squareup.dipper;

public final class R {
  private R() {}

  public static final class string {
    public static final int secure_session_revoked_default_desc = 2131893905;

    public static final int secure_session_revoked_default_title = 2131893906;

    private string() {}
  }
}
