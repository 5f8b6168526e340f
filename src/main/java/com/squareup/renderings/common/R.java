package com.squareup.renderings.common;

public final class R {
  private R() {}

  public static final class layout {
    private layout() {}

    public static final int renderings_loading = 2131559727;
  }

  public static final class id {
    private id() {}

    public static final int loading_spinner = 2131364681;
  }

  public static final class dimen {
    private dimen() {}

    public static final int loading_spinner_size = 2131165884;
  }
}
