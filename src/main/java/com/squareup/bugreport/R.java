package com.squareup.bugreport;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int bug_report_description = 0x7f12027f;
    public static final int bug_report_name = 0x7f120280;
    public static final int bug_report_title = 0x7f120281;
  }

  public static final class layout {
    private layout() {}

    public static final int bug_report_dialog_input = 0x7f0d00b1;
  }

  public static final class id {
    private id() {}

    public static final int bug_reporter_description = 0x7f0a02f4;
    public static final int bug_reporter_name = 0x7f0a02f5;
    public static final int bug_reporter_summary = 0x7f0a02f6;
  }
}
