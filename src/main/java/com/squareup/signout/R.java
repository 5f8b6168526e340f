package com.squareup.signout;

public final class R {
  private R() { }

  public static final class string {
    public static final int cannot_sign_out = 2131887077;

    public static final int cannot_sign_out_message = 2131887078;

    public static final int cannot_sign_out_message_open_cash_drawer_shift = 2131887079;

    public static final int cannot_sign_out_message_plural = 2131887080;

    public static final int end_cash_drawer_shift = 2131889480;

    public static final int payments = 2131892834;

    public static final int sign_out = 2131894062;

    public static final int sign_out_confirm = 2131894063;

    private string() { }
  }
}
