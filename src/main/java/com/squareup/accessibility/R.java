package com.squareup.accessibility;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int accessibility_scrubber_setup = 2131362107;
  }

  public static final class string {
    private string() {}

    public static final int accessibility_scrubber_default_content_description = 2131886134;
  }
}
