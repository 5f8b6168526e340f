package com.squareup.help;

public final class R {

  private R() {} // No instances.

  public static final class string {
    public static final int new_word = 0x7f121561;

    public static final int troubleshooting = 0x7f122269;

    private string() {} // No instances.
  }
}
