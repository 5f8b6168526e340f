package com.squareup.capital.flexloan;

public final class R {
  private R() { }

  public static final class string {
    public static final int square_capital = 0x7f122025;

    private string() { }
  }
}
