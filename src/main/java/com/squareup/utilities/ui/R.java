package com.squareup.utilities.ui;

public final class R {
  public static final class bool {
    public static final int sq_is_extra_large_tablet = 0x7f050013;
    public static final int sq_is_large_tablet = 0x7f050014;
    public static final int sq_is_portrait = 0x7f050015;
    public static final int sq_is_tablet = 0x7f050016;

    private bool() {
    }
  }

  private R() {
  }
}
