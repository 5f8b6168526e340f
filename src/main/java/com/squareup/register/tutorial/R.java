package com.squareup.register.tutorial;

public final class R {

  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int tutorial_fp_exit_content = 2131894904;
    public static final int tutorial_fp_exit_continue = 2131894905;
    public static final int tutorial_fp_exit_end = 2131894906;
    public static final int tutorial_fp_exit_title = 2131894907;
  }
}
