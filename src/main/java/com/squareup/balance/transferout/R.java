package com.squareup.balance.transferout;

/** Resources for the Transfer Out flow. */
public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int deposit_to_bank = 2131888736;
  }
}
