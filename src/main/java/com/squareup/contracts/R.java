package com.squareup.contracts;

public final class R {
  private R() {}

  public static final class string {
    public static final int contract_status_signed = 2131887828;

    public static final int contract_status_unsigned = 2131887829;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Contracts_SuccessfulStatus = 2131952258;

    private style() {}
  }
}
