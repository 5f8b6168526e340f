package com.squareup.instantdeposit;

public final class R {
  private R() {}

  public static final class string {
    public static final int instant_deposits_by_bank_account = 2131890050;

    public static final int instant_deposits_by_debit_card = 2131890051;

    public static final int instant_deposits_success_title = 2131890077;

    private string() {}
  }
}
